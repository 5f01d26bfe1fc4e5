/*
 * Saves a verified password under its device ID, first through the play provider, then in
 * PlayPwdCache.
 */
package com.ralrevel.play.ui.video.occlusion

import com.fendarel.RouterProviders
import com.ralrevel.play.bean.DevicePlayEntity
import app.play.PlayPwdCache

/**
 * 校验结果
 */
suspend fun VideoOcclusionDeviceStatusController.handleVerifyPswResult(
    currentDevicePlayEntity: DevicePlayEntity?
) {
    // A null entity, device ID or password saves nothing.
    val sn = currentDevicePlayEntity?.deviceId?.toString() ?: return
    val psw = currentDevicePlayEntity?.verifyPassword?.toString() ?: return
    RouterProviders.playProvider.savePassword(sn, psw)
    PlayPwdCache.savePassword(sn, psw)
}
