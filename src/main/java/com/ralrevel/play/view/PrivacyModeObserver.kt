/*
 * Collects privacy-mode events from FlowEventBus and applies each one to the player window of play
 * entity 0. Each event first waits for the lifecycle to reach minState. It is dropped unless its
 * device ID and cloud origin match that entity. Otherwise the new flag is written into the proxy's
 * window info, the change is notified, and the window is stopped or conditionally restarted.
 */
package com.ralrevel.play.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.collect

/**
 * - 通过 FlowEventBus 收听隐私模式变更。
 * - 同设备且同来源收到隐私模式变化时，更新播放代理窗口状态。
 * - 开启隐私模式时停止播放，关闭隐私模式时按最新窗口信息决定是否恢复播放。
 */
internal suspend fun SimpleStatusPlayerView.observePrivacyMode(
    isSticky: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State
) {
    FlowEventBus.getFlow(
        key = RouterEvent.PrivacyModeEvent::class.java.simpleName,
        isSticky = isSticky
    ).collect {
        // Events are collected one at a time, so any later events queue until this block can run.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            if (it is RouterEvent.PrivacyModeEvent) {
                // Only play entity 0 is checked, and the event is ignored when it is absent.
                val devicePlayEntity = getDevicePlayEntity(0) ?: return@whenStateAtLeast
                if (it.deviceId != devicePlayEntity.deviceId) {
                    return@whenStateAtLeast
                }
                // The same device ID arriving from the other source, cloud versus local, is
                // ignored.
                if (devicePlayEntity.deviceEntity.fromCloud() != it.isFromCloud) {
                    return@whenStateAtLeast
                }
                val playManagerProxy = playerManager
                // The flag is written before notifying, so listeners read the new value; notify
                // still fires when no window info exists.
                playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex)?.privacyMode = it.privacyMode
                playManagerProxy.notifyPlayInfoBeanChange(devicePlayEntity.winIndex)
                if (it.privacyMode) {
                    playManagerProxy.stopSingle(devicePlayEntity.winIndex)
                } else {
                    // Turning privacy off never forces playback: playSingle runs only when window
                    // info exists and canPlay() allows it.
                    playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex)?.takeIf { it.canPlay() }?.let {
                        playManagerProxy.playSingle(devicePlayEntity.winIndex)
                    }
                }
            }
        }
    }
}
