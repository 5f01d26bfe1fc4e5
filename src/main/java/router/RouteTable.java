/*
 * The paths the code navigates to, each keyed exactly as the code writes it (spaces included),
 * with the kind of its target and the target's class name. A class is loaded the first time its
 * path is used, so a target that is not in the build only fails that navigation.
 */
package router;

import android.util.Log;

import java.util.Map;

/**
 * Fills the map RouteNavigator looks paths up in: load puts one Route per path, and each Route
 * pairs a Kind with a class name. The name becomes a Class only when resolve is first called, from
 * navigation, Postcard.prepare or Postcard.getDestination. RouteNavigator.init clears its map
 * before calling load, then navigation resolves the target and chooses how to open it from the
 * route's kind. A resolved class is cached in its Route, so later lookups skip Class.forName,
 * while a failed load leaves nothing cached.
 */
final class RouteTable {

    /**
     * RouteNavigator switches on this: ACTIVITY is started with an Intent, FRAGMENT gives a new
     * instance with the postcard's extras as arguments, and PROVIDER gives one cached service per
     * path.
     */
    enum Kind {
        ACTIVITY, FRAGMENT, PROVIDER
    }

    static final class Route {
        final Kind kind;
        final String className;
        /**
         * Null until resolve loads the class; it is read and written only inside the synchronized
         * resolve, so callers on different threads do not load it twice.
         */
        private Class<?> target;

        Route(Kind kind, String className) {
            this.kind = kind;
            this.className = className;
        }

        /**
         * The target class, or null when it cannot be loaded.
         */
        synchronized Class<?> resolve() {
            // Only a successful load is stored, so a class missing from the build makes every call
            // retry Class.forName, log again and return null. Class.forName also runs the class's
            // static initialisation, which is the cost Postcard.prepare moves ahead of the first
            // navigation.
            if (target == null) {
                try {
                    target = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    Log.w("RouteTable", "class not found: " + className);
                }
            }
            return target;
        }
    }

    private RouteTable() {
    }

    /**
     * Keys are matched with String.equals through the HashMap, and put replaces an earlier entry,
     * so a path written twice keeps its last class. The map is expected to be empty, which init
     * ensures by clearing it first.
     */
    static void load(Map<String, Route> routes) {
        activity(routes, "/AlarmGatewayModule/activity/DeviceGateWayAddShareDCloudActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceGateWayAddShareDCloudActivity");
        // The space after "activity/" is part of the key:
        // build("/DMSSPlayModule/activity/DoorCallingActivity") without it finds no route, and
        // navigation logs the miss and returns null.
        activity(routes, "/DMSSPlayModule/activity/ DoorCallingActivity", "com.mm.android.playmodule.preview.door.DoorCallingActivity");
        activity(routes, "/DMSSPlayModule/activity/ DetectAreaPlayActivity", "com.mm.android.playmodule.p_areadetect.DetectAreaPlayActivity");
        activity(routes, "/DMSSPlayModule/activity/ DMSSFilePlayActivity", "com.mm.android.playphone.pfile.DMSSFilePlayActivity");
        activity(routes, "/DMSSPlayModule/activity/ PersonMotionAreaActivity", "com.mm.android.playmodule.p_areadetect.PersonMotionAreaActivity");
        activity(routes, "/DeviceModule/activity/ DeviceFunctionCombineActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity");
        activity(routes, "/DeviceModule/activity/AboutDBConfigActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell.AboutDBConfigActivity");
        activity(routes, "/DeviceModule/activity/AscHomeActivity", "com.mm.android.devicemodule.devicemanager_phone.p_webasc.AscHomeActivity");
        activity(routes, "/DeviceModule/activity/BlueCardHomeActivity", "com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardHomeActivity");
        activity(routes, "/DeviceModule/activity/BlueCardRegisterCodeActivity", "com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardRegisterCodeActivity");
        activity(routes, "/DeviceModule/activity/BlueCardSelectOpenWayActivity", "com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardSelectOpenWayActivity");
        activity(routes, "/DeviceModule/activity/CaptureActivity", "com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity");
        activity(routes, "/DeviceModule/activity/DDNSConfigActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns.DDNSConfigActivity");
        activity(routes, "/DeviceModule/activity/DeviceFunctionPirDetectionActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionPirDetectionActivity");
        activity(routes, "/DeviceModule/activity/DeviceSimCardInfoActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceSimCardInfoActivity");
        activity(routes, "/DeviceModule/activity/DeviceWiFiInfoActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceWiFiInfoActivity");
        activity(routes, "/DeviceModule/activity/FillLightSettingActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.FillLightSettingActivity");
        activity(routes, "/DeviceModule/activity/ForceUpgradeActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.ForceUpgradeActivity");
        activity(routes, "/DeviceModule/activity/OcclusionSettingActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.OcclusionSettingActivity");
        activity(routes, "/DeviceModule/activity/ShareHomeActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity");
        activity(routes, "/DeviceModule/activity/StorageManagerActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
        activity(routes, "/DeviceModule/activity/UPnPConfigActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigActivity");
        activity(routes, "/DeviceModule/activity/WideDynamicSettingActivity", "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.WideDynamicSettingActivity");
        activity(routes, "/MainModule/activity/ FagActivity", "com.mm.android.direct.gdmssphone.FaqActvivity");
        activity(routes, "/MainModule/activity/AccountUpgradeActivity", "com.mm.android.phone.main.AccountUpgradeActivity");
        // Two paths may name the same class, as this one and "/app/activity/MainActivity" do; each
        // gets its own Route and resolves on its own, and both start the same activity.
        activity(routes, "/MainModule/activity/CCTVMainActivityPath", "com.mm.android.phone.main.CCTVMainActivity");
        activity(routes, "/MainModule/activity/DrawerUniSettingActivityPath", "com.mm.android.phone.kotlin.DrawerUniSettingActivity");
        activity(routes, "/MainModule/activity/FeedbackActivity", "com.mm.android.phone.help.FeedbackActivity");
        activity(routes, "/MainModule/activity/WebViewActivity", "com.mm.android.base.views.WebViewActivity");
        activity(routes, "/MessageModule/activity/PersonalMessageShareChannelDetailActivity", "com.mm.android.messagemodule.ui.activity.PersonalMessageShareChannelDetailActivity");
        activity(routes, "/UserModule/activity/AccountBindingActivity", "com.mm.android.usermodule.accountBinding.AccountBindingActivity");
        activity(routes, "/UserModule/activity/AccountVerificationActivity", "com.mm.android.usermodule.verify.AccountVerificationActivity");
        activity(routes, "/UserModule/activity/LoginActivity", "com.mm.android.usermodule.login.LoginActivity");
        activity(routes, "/UserModule/activity/SignUpActivity", "com.mm.android.usermodule.signup.SignUpActivity");
        activity(routes, "/UserModule/activity/VerificationCodeActivity", "com.mm.android.usermodule.verify.VerificationCodeActivity");
        activity(routes, "/app/activity/MainActivity", "com.mm.android.phone.main.CCTVMainActivity");
        activity(routes, "/commonModule/activity/RegionSelectActivity", "com.mm.android.base.views.CountrySelectActivity");
        activity(routes, "/deviceOffline/helper", "com.ralrevel.home.ui.fragment.DeviceOfflineHelperActivity");
        activity(routes, "/deviceaddmodule/activity/AddDeviceActivity", "com.mm.android.deviceaddphone.AddDeviceActivity");
        activity(routes, "/deviceaddmodule/activity/PirGuideActivity", "com.mm.android.deviceaddphone.p_guide.PirGuideActivity");
        activity(routes, "/deviceaddmodule/activity/SolarEnergyGuideActivity", "com.mm.android.deviceaddphone.p_guide.SolarEnergyGuideActivity");
        activity(routes, "/moduleGroup/groupManager", "com.ralrevel.home.ui.activity.GroupManagerActivity");
        activity(routes, "/play/multiWindowPreview", "com.ralrevel.play.ui.activity.MultiWindowPreviewActivity");
        activity(routes, "/play/video/occlusion", "com.ralrevel.play.ui.video.occlusion.VideoOcclusionActivity");
        activity(routes, "/play/videoCut", "com.ralrevel.play.ui.playback.videocut.PlaybackVideoCutActivity");
        activity(routes, "/playModule/activity/MessagePlayBackAndPreviewActivity", "com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity");
        // The V2 path resolves to the same activity as the path above it, so callers of either get
        // the same screen with whatever extras they put in.
        activity(routes, "/playModule/activity/MessagePlayBackAndPreviewActivityV2", "com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity");
        activity(routes, "/playModule/activity/VthHomeActivity", "com.mm.android.playmodule.preview.vth.activity.VTHHomeActivity");

        // A provider class is created through its no-argument constructor on first navigation. If
        // it implements FeatureFlags, its init is called with the application context before it is
        // cached.
        provider(routes, "/app_bridge/module/provider", "com.mm.android.provider.DmssAppBridge");
        provider(routes, "/device_add/module/provider", "com.mm.android.deviceaddbase.provider.DmssDeviceAddProvider");
        provider(routes, "/device_home/module/provider", "com.ralrevel.home.router.HomeProvider");
        provider(routes, "/home/module/provider", "app.provider2.AppProviderImpl");
        provider(routes, "/device_multi_window_play/module/provider", "app.devicecontrol.MultiWindowPlayProvider");
        provider(routes, "/device_play/module/provider", "app.play.base.SmbPlayManager");
        provider(routes, "/device_smb_add/module/provider", "app.sydato.SmbAddSydaTo");
        // These two paths name the same class, but RouteNavigator caches services by path, so each
        // path gets its own separately created instance.
        provider(routes, "/dialog/module/provider", "com.mm.android.provider.DmssDialogProvider");
        provider(routes, "/config/module/provider", "com.mm.android.provider.DmssDialogProvider");
        provider(routes, "/h5/module/provider", "device.bridge.DeviceNavigationBridge");
        provider(routes, "/moduleSpace/event", "app.scene.HomeTabService");
        provider(routes, "/project/config", "com.mm.android.provider.FeatureFlagProvider");
        provider(routes, "/request/params/provider", "com.mm.android.provider.DcloudProvider");
        provider(routes, "/user/service", "app.scene.AccountService");
    }

    /**
     * Each helper wraps the name in a new Route, so nothing is loaded here; a bad class name shows
     * up only when its path is first navigated to.
     */
    private static void activity(Map<String, Route> routes, String path, String className) {
        routes.put(path, new Route(Kind.ACTIVITY, className));
    }

    /**
     * A FRAGMENT route gives a fresh instance on every navigation, and the extras are set as its
     * arguments when it is either kind of Fragment.
     */
    private static void fragment(Map<String, Route> routes, String path, String className) {
        routes.put(path, new Route(Kind.FRAGMENT, className));
    }

    /**
     * For a PROVIDER route the path, not the class, is the cache key in RouteNavigator.services,
     * so the service lives as long as the navigator holds it.
     */
    private static void provider(Map<String, Route> routes, String path, String className) {
        routes.put(path, new Route(Kind.PROVIDER, className));
    }
}
