/*
 * Collects the bus flow keyed by the simple name of the scroll-to-top event and suspends while
 * collecting. While the lifecycle is at least minState, each such event triggers a lookup of the
 * online device whose id equals the state machine's device suffix. The found entity, or null, goes
 * to the callback, and the activity's loading indicator is then hidden. The matching play info is
 * looked up only so that its absence can be logged.
 */
package com.ralrevel.add_device.link

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.extensions.tagOf

/**监听事件，查找当前设备的 DeviceEntity 后回调并隐藏加载框*/
internal suspend fun observeYlDeviceInfo(
    isSticky: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    machine: DeviceAddStateMachine,
    callback: (DeviceEntity?) -> Unit,
    activity: AddBaseActivity,
) {
    val eventKey = RouterEvent.ScrollToTopEvent::class.java.simpleName
    FlowEventBus.getFlow(eventKey, isSticky).collect { event ->
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            // Any other event type arriving on the same key is ignored, so neither the callback
            // nor hideLoading runs for it.
            if (event is RouterEvent.ScrollToTopEvent) {
                // With no device model, deviceId is null and the lookups match only entries whose
                // deviceId is also null.
                val deviceId = machine.getDeviceModelOf()?.deviceSuffix
                val provider = RouterProviders.playProvider
                val deviceEntity = provider.getOnlineDevices().find {
                    it.deviceId == deviceId
                }
                val video = provider.getAllPlayInfo().find {
                    it.deviceId == deviceId
                }
                if (video == null) {
                    AddDeviceLog.info(
                        machine.tagOf(),
                        "loadYLDeviceInfo find playInfo is null",
                    )
                }
                if (deviceEntity != null) {
                    AddDeviceLog.info(
                        machine.tagOf(),
                        "loadYLDeviceInfo find deviceEntity",
                    )
                }
                callback.invoke(deviceEntity)
                // The loading indicator is hidden after every handled event, even when no entity
                // was found.
                activity.hideLoading()
            }
        }
    }
}
