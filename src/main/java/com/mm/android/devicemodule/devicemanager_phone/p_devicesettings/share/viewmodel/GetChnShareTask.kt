/*
 * Runs getChnShareBody on the IO dispatcher, suspending the caller until the channel share query
 * finishes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getChnShareTask(
    deviceId: String,
    viewModel: ShareDeviceViewModel
) {
    withContext(Dispatchers.IO) {
        getChnShareBody(deviceId, viewModel)
    }
}
