/*
 * Decides whether to hide the more-functions entry. It returns true only when the camera lacks
 * CloseCamera and has no light or siren ability, using values set by applyDeviceAbilities.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.content.Context
import com.android.dhsdk.play.camera.inner.Camera
import com.mm.android.playmodule.helper.PlayHelper
import kotlin.jvm.internal.Ref

suspend fun PlayBottomControlViewHorNew.isNoShowMore(
    context: Context,
    camera: Camera,
    isShowSiren: Ref.BooleanRef
): Boolean {
    return !PlayHelper.hasCameraAbility(
        context,
        camera,
        "CloseCamera"
    ) && !hasSearchLightAbility && !hasWhiteLightAbility && !hasSuperWhiteLightAbility && !isShowSiren.element
}
