/*
 * Runs requestShareDevice on Dispatchers.IO, so the calling coroutine suspends until it returns
 * and only then continues on its own context.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareDeviceViewModel.runSetShareDevice(account: String, areaCode: String, deviceCode: String, functions: String) {
    withContext(Dispatchers.IO) {
        setShareDeviceRequest(account,areaCode,deviceCode,functions)
    }
}
