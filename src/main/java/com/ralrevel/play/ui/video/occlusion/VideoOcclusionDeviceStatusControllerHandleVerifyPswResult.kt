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
    // A null entity makes both strings the text "null".
    val sn = currentDevicePlayEntity?.deviceId.toString()
    val psw = currentDevicePlayEntity?.verifyPassword.toString()
    RouterProviders.playProvider.savePassword(sn, psw)
    PlayPwdCache.savePassword(sn, psw)
}
