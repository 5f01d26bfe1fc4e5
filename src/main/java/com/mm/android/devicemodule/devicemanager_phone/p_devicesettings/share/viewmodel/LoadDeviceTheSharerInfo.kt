/*
 * Runs fetchDeviceTheSharerInfo on the IO dispatcher and suspends the caller until it has
 * published its state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareDeviceViewModel.loadDeviceTheSharerInfo(deviceId: String, openUserId: String) = withContext(
    Dispatchers.IO) {
    fetchDeviceTheSharerInfo(deviceId, openUserId)
}
