package com.ralrevel.add_device.link

import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the machine's nearby client if it has one and logs any Exception instead of letting it
 * reach the caller.
 */
internal suspend fun CoroutineScope.stopLinkClient(machine: DeviceAddStateMachine) {
    try {
        machine.getNearbyClientOf()?.onStop()
    } catch (throwable: Exception) {
        AddDeviceLog.error(tagOf(), "linkClient_onStop", throwable)
    }
}
