/*
 * Reacts to connectivity changes. Losing the network stops all playback. Regaining it replays the
 * current page, unless the last recorded network was Wi-Fi, the device is now off Wi-Fi and
 * mobile-network playback is not allowed. In that case the screen shows its no-Wi-Fi dialog
 * instead.
 */
package com.ralrevel.play.ui.activity

import com.fendarel.RouterProviders
import com.galtedex.core.utils.isWifiConnected
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络状态收集器。
 */
class NetworkStatusCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleNetworkStatus(value)
    }

    /**
     * 处理网络状态变化，断网时停止播放，恢复时重新播放
     */
    suspend fun handleNetworkStatus(connected: Boolean) {
        AppLogger.Logger.info(
            "SMBPlay", "MultiWindowPreviewActivity networkStatus Connected=$connected " +
                    "networkConnectStatus= ${activity.selectedPosition}"
        )
        if (connected) {
            // selectedPosition holds the previous network type, set below as 1 for Wi-Fi and 2
            // otherwise. For example, a value of 1 followed by a reconnect on mobile data triggers
            // the permission check.
            if (activity.selectedPosition == 1 && !isWifiConnected(activity)) {
                if (RouterProviders.playProvider.isMobileNetworkPlayAllowed(activity)) {
                    activity.viewModel.replayCurrentPage()
                } else {
                    activity.showNoWifiPlayDialog()
                }
            } else {
                activity.viewModel.replayCurrentPage()
            }
            // This is recorded after the decision, so the check above compares against the prior
            // network.
            activity.selectedPosition = if (isWifiConnected(activity)) 1 else 2
        } else {
            activity.viewModel.stopAllPlay()
        }
    }
}
