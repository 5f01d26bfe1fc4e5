/*
 * Runs fetchDeviceShareInfo for a device code on the IO dispatcher, suspending the caller until
 * it finishes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ShareDeviceViewModel.loadDeviceShareInfo(deviceCode: String) = withContext(Dispatchers.IO) {
    fetchDeviceShareInfo(deviceCode)
}
