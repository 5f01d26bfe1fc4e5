/*
 * Runs checkAccountStateBody on the IO dispatcher, so the caller suspends while the account check
 * runs off its own thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkAccountStateTask(
    accounts: List<String>,
    areaCode: List<String>,
    viewModel: ShareDeviceViewModel
) {
    withContext(Dispatchers.IO) {
        checkAccountStateBody(accounts, areaCode, viewModel)
    }
}
