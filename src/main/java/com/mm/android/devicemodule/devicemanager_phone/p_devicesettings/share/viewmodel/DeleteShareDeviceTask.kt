/*
 * Runs deleteShareDeviceBody on the IO dispatcher and suspends the caller until the share removal
 * and its state update are done.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteShareDeviceTask(
    deviceCode: String,
    functions: String,
    openUserId: String,
    viewModel: ShareDeviceViewModel
) {
    withContext(Dispatchers.IO) {
        deleteShareDeviceBody(deviceCode, functions, openUserId, viewModel)
    }
}
