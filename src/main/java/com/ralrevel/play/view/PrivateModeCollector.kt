/*
 * Applies the string result of a privacy-mode switch to a device and its player window. The
 * loading indicator is hidden first, whatever the result. Only the exact string "true" counts as
 * success. On success, the stored device's privacy status is set, an event is reported, and the
 * window is flagged and then stopped or replayed. Null or any other value shows an
 * operation-failed toast.
 */
package com.ralrevel.play.view

import app.resources4.StringIds
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.fendarel.RouterManager
import com.ralrevel.play.bean.DevicePlayEntity
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils
import kotlinx.coroutines.flow.FlowCollector
import repository.DeviceRepository
import session.AppManager2

internal class PrivateModeCollector(
    private val view: SimpleStatusPlayerView,
    private val isPrivate: Boolean,
    private val devicePlayEntity: DevicePlayEntity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        (ContextUtils.findActivity(view.context) as BaseActivity<*>?)?.hideLoading()
        if (value == "true") {
            val status = if (isPrivate) "on" else "off"
            // Missing ids become empty strings, so the device lookup and the event report still
            // run instead of failing on null.
            val deviceId = devicePlayEntity.deviceId ?: ""
            val channelId = devicePlayEntity.channelId ?: ""
            val device = DeviceRepository.getDeviceEntity(deviceId, devicePlayEntity.deviceEntity.fromCloud())
            device?.setPrivacyStatus(status, channelId)
            AppManager2.getEventReporter().reportEvent(
                "openCamera",
                deviceId,
                channelId
            )
            val playManagerProxy: PlayManagerProxy = view.playerManager
            val windowIndex = devicePlayEntity.winIndex
            val playerWindowInfo: PlayerWindowInfo? =
                playManagerProxy.getPlayerWindowInfo(windowIndex)
            playerWindowInfo?.setPrivacyMode(isPrivate)
            // Runs after the window flag is set, and also when no window info exists for the
            // index.
            playManagerProxy.notifyPlayInfoBeanChange(windowIndex)
            // Privacy mode on stops the stream; off resumes it when the window can play
            if (isPrivate) {
                playManagerProxy.stopSingle(windowIndex)
            } else {
                // The window info is fetched again rather than reused; if none exists for the
                // index, nothing is replayed.
                playManagerProxy.getPlayerWindowInfo(windowIndex)?.let {
                    if (it.canPlay()) playManagerProxy.playSingle(windowIndex)
                }
            }
        } else {
            RouterManager.appBridge.showToast(
                view.context,
                view.resources.getString(StringIds.mobile_common_bec_operate_fail)
            )
        }
    }
}
