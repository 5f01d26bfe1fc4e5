/*
 * Runs the alarm push config fetch on the IO dispatcher.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun alarmPushInfoDispatchCoroutine(
    deviceId: String,
    channelId: String,
    deviceInfo: Device,
    model: DeviceFunctionCombineViewModel,
    callback: ((DeviceEventReportConfig) -> Unit)?
) {
    // withContext supplies the CoroutineScope receiver the fetch needs. It returns only after the
    // fetch's main-thread launch finishes, because that launch is its child.
    withContext(Dispatchers.IO) {
        alarmPushInfoFetchCoroutine(
            deviceId,
            channelId,
            deviceInfo,
            model,
            callback
        )
    }
}
