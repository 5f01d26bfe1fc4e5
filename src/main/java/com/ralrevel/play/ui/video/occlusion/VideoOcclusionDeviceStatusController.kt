/*
 * Wakes sleeping devices and serves as the receiver for extension functions that pass deletion and
 * privacy status on to the view model. Each wake clears the entity's sleep flag, marks it WILLWAKE
 * and clears the sleeping flag on its player window.
 */
package com.ralrevel.play.ui.video.occlusion

import android.content.Context
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.constant.DevicePlayerStatus
import com.ralrevel.play.bean.DevicePlayEntity

// 这里只做最小化的：唤醒、设备删除/隐私状态透传
class VideoOcclusionDeviceStatusController(
    val videoPlayViewModel: VideoOcclusionViewModel,
    private val context: Context
) {

    /**
     * A window wake also turns on auto-play and notifies the play manager of the change;
     * playSingle runs even when no entity matches winIndex.
     */
    fun wakeWindow(winIndex: Int) {
        val currentEntity = videoPlayViewModel.devicePlayEntities.find { entity ->
            entity.winIndex == winIndex
        }
        currentEntity?.let {
            it.isSleepMode = false
            it.deviceWindowStatus = DevicePlayerStatus.WILLWAKE.key
            videoPlayViewModel.updateCameraAutoPlay(it, true)
            videoPlayViewModel.playManager.getPlayerWindowInfo(it.winIndex)?.let { win -> win.isSleeping = false }
            videoPlayViewModel.playManager.notifyPlayInfoBeanChange(it.winIndex)
        }
        videoPlayViewModel.playManager.playSingle(winIndex)
    }

    fun wakeCurrentDevice() {
        val entity = videoPlayViewModel.currentEntity ?: return
        // Entities that are not in sleep mode are left untouched, and this path starts no
        // playback.
        if (!entity.isSleepMode) return
        entity.isSleepMode = false
        entity.deviceWindowStatus = DevicePlayerStatus.WILLWAKE.key
        videoPlayViewModel.playManager.getPlayerWindowInfo(entity.winIndex)?.let { it.isSleeping = false }
    }

    fun handleDeviceEntity(devicePlayEntity: DevicePlayEntity) {
    }

    fun handleKeyError(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
    }
}
