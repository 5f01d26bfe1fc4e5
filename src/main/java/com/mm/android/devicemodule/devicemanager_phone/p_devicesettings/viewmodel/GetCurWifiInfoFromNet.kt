/*
 * Runs curWifiInfoFetchCoroutine on the IO dispatcher and suspends the caller until it returns; results
 * reach the caller only through the given callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCurWifiInfoFromNet(device: Device, callback: (Boolean, CurWifiInfo?) -> Unit) =
    withContext(Dispatchers.IO) {
        curWifiInfoFetchCoroutine(device, callback)
    }
