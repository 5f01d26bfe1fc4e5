package com.ralrevel.add_device.link

import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes the machine's nearby client if one exists; an Exception thrown by onResume is logged and
 * swallowed, not rethrown.
 */
internal suspend fun CoroutineScope.resumeLinkClient(machine: DeviceAddStateMachine) {
    try {
        machine.getNearbyClientOf()?.onResume()
    } catch (throwable: Exception) {
        AddDeviceLog.error(tagOf(), "linkClient_onResume", throwable)
    }
}
