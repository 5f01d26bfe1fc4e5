/*
 * Switches the entity's current channel open through the player API and reports the outcome
 * through refs: result receives the API's boolean.
 */
package com.ralrevel.play.ui.viewmodel

import com.talberel.base.business.BusinessException
import com.fendarel.RouterManager
import com.ralrevel.play.bean.DevicePlayEntity
import kotlin.jvm.internal.Ref
import app.resources4.StringIds

private suspend fun MultiWindowPreviewViewModel.switchAudioOpen(
    result: Ref.BooleanRef, entity: DevicePlayEntity, errorMessage: Ref.ObjectRef<String>
) {
    // Any other BusinessException code is swallowed and leaves both refs unchanged, so callers
    // keep seeing their prior values.
    try {
        result.element = RouterManager.smbPlayerApi.switchChannelOpen(
            deviceEntity = entity.deviceEntity,
            channelEntity = entity.currentChannel,
            open = true
        )
    } catch (e: BusinessException) {
        // Error code "4" is reported to the user as a forbidden operation.
        if (e.errorCode == "4") {
            errorMessage.element = getStringOrEmpty(StringIds.mobile_common_bec_common_forbidden)
        }
    }
}
