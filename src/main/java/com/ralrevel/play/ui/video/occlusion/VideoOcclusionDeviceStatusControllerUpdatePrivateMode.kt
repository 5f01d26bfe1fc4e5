/*
 * Maps the privacy flag to a device status event: privacyOpen when true, privacyClose when false,
 * emitted through the view model.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.bean.DeviceStatusFlow

suspend fun VideoOcclusionDeviceStatusController.updatePrivateMode(isPrivate: Boolean) {
    // 界面进入隐私模式
    if (isPrivate) {
        videoPlayViewModel.emitDeviceStatus(DeviceStatusFlow.privacyOpen)
    } else {
        videoPlayViewModel.emitDeviceStatus(DeviceStatusFlow.privacyClose)
    }
}
