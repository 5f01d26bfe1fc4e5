/*
 * Collects device online/offline events from FlowEventBus and applies them to the player window of
 * play entity 0. Each event waits for the lifecycle to reach minState and must match that entity's
 * device ID. Its cloud origin must match the cached play entity, not the live one. It then updates
 * offlineDevice, notifies the proxy, and either restarts a playable window or stops it.
 */
package com.ralrevel.play.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.collect

/**
 * - 通过 FlowEventBus 收听设备上下线变更。
 * - 仅当事件设备与当前播放设备一致且来源一致时更新播放代理窗口状态。
 * - 设备变更时同步离线标记，并按最新窗口信息决定播放或停止。
 */
internal suspend fun SimpleStatusPlayerView.observeDeviceOnline(
    isSticky: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State
) {
    FlowEventBus.getFlow(
        key = RouterEvent.DeviceOnlineEvent::class.java.simpleName,
        isSticky = isSticky
    ).collect {
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            if (it is RouterEvent.DeviceOnlineEvent) {
                val devicePlayEntity = getDevicePlayEntity(0)
                // Only events for the device of play entity 0 pass.
                if (it.deviceId != devicePlayEntity?.deviceId) {
                    return@whenStateAtLeast
                }
                // Origin is compared with the cached entity; without a cached device entity the
                // event is ignored.
                val cachedPlayEntity = cachedPlayEntity
                // 获取设备实体
                val cachedDeviceEntity = cachedPlayEntity?.deviceEntity ?: return@whenStateAtLeast
                // 比较数据是否同源，否则不作处理
                if (cachedDeviceEntity.fromCloud() != it.isFromCloud) {
                    return@whenStateAtLeast
                }
                val playManagerProxy = playerManager
                // The index is read again from play entity 0, falling back to window 0 when that
                // entity is now null.
                val windowIndex = getDevicePlayEntity(0)?.winIndex ?: 0
                // offlineDevice is the inverse of isOnline: an online event clears it and an
                // offline event sets it.
                playManagerProxy.getPlayerWindowInfo(windowIndex)?.offlineDevice = !it.isOnline
                playManagerProxy.notifyPlayInfoBeanChange(windowIndex)
                // 在线且窗口可播放时，再次播放
                if (it.isOnline) {
                    playManagerProxy.getPlayerWindowInfo(windowIndex)?.takeIf { it.canPlay() }?.let {
                        playManagerProxy.playSingle(windowIndex)
                    }
                } else {
                    // Going offline stops the window unconditionally, even when no window info
                    // exists.
                    playManagerProxy.stopSingle(windowIndex)
                }
            }
        }
    }
}
