/*
 * Closes the activity through the view model, passing the given deletion status.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.constant.DevicePlayerStatus

/**
 * 更新设备删除状态
 */
suspend fun VideoOcclusionDeviceStatusController.updateDeviceDeletedStatus(delete: DevicePlayerStatus) {
    videoPlayViewModel.emitCloseActivity(true, delete)
}
