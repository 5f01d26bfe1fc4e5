/*
 * Reads the camera's abilities through PlayHelper and stores the results. PTZ, zoom-focus and
 * siren visibility go back through the caller's Ref holders, and light abilities go into the
 * view's fields. Call it before isNoShowMore, which reads those fields and the siren flag.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.content.Context
import com.android.dhsdk.play.camera.inner.Camera
import com.mm.android.playmodule.helper.PlayHelper
import kotlin.jvm.internal.Ref

suspend fun PlayBottomControlViewHorNew.applyDeviceAbilities(
    context: Context,
    camera: Camera,
    isShowPtz: Ref.BooleanRef,
    isShowZoomFocus: Ref.BooleanRef,
    isShowSiren: Ref.BooleanRef
) {
    isShowPtz.element = PlayHelper.hasAnyPtzAbility(
        context,
        camera
    )

    // Zoom-focus shows only when the camera has it and lacks any PTZ ability, so the two are never
    // both shown.
    isShowZoomFocus.element = PlayHelper.hasCameraAbility(
        context,
        camera,
        "ZoomFocus"
    ) && !PlayHelper.hasAnyPtzAbility(context, camera)
    hasSuperWhiteLightAbility = PlayHelper.hasCameraAbility(
        context,
        camera,
        "SuperWhiteLight"
    )
    hasWhiteLightAbility =
        PlayHelper.hasCameraAbility(
            context,
            camera,
            "WhiteLight"
        ) || PlayHelper.hasCameraAbility(
            context,
            camera,
            "ChnWhiteLight"
        )
    hasSearchLightAbility =
        PlayHelper.hasCameraAbility(context, camera, "SearchLight")
    // SearchLight also counts here, so a camera with only a search light still shows the siren.
    isShowSiren.element = PlayHelper.hasCameraAbility(
        context,
        camera,
        "SearchLight"
    ) || PlayHelper.hasCameraAbility(
        context,
        camera,
        "Siren"
    ) || PlayHelper.hasCameraAbility(context, camera, "ChnSiren")
}
