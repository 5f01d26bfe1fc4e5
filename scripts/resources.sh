#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): puts each unpacked AAR's classes.jar into
# target/classes, links src/main/res with the AARs' res through Debian's aapt (v1) against the
# API 29 framework-res.apk, writes the R classes and the resource apk, and the test_config.properties
# through which Robolectric loads them.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
APP_PACKAGE=com.mm.android.direct.gdmssphone
# The packages whose R the code imports (the app's own modules).
R_PACKAGES=com.mm.android.mobilecommon:com.mm.android.devicemodule:com.mm.android.deviceaddmoudle:com.mm.android.usermodule:com.mm.android.playmodule:com.mm.android.playphone:com.mm.android.alarmgatewaymodule:com.mm.android.common:com.ralrevel.add_device:com.ralrevel.common:com.ralrevel.home:com.ralrevel.play:com.ui:app.ids:app.resources2:app.resources4:res:resources:resource:homeres:mobilecommon:app:app.deviceadd:app.resources:com.mm.android.deviceaddphone:com.mm.android.playphone.views:commonres:design

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for aar in "$T"/aar-files/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  # aapt v1 knows <item type="id">, not the <id> tag that newer AARs write
  [ -d "$dir/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml
done
stamp="$T/classes/.aar-classes"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar" -mindepth 1 -maxdepth 1 -newer "$stamp" | head -1)" ]; then
  for jar in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  touch "$stamp"
fi
# Classes compiled by an earlier build go: only what the list names now may resolve a reference.
find "$T/classes" -newer "$stamp" -name '*.class' -delete

res_args=(-S "$ROOT/src/main/res")
packages=$R_PACKAGES
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --non-constant-id --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$ROOT/src/main/assets" \
  --custom-package "$APP_PACKAGE" --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
