/*
 * Fetches a device's low-power threshold configuration through DeviceConfigApi on the IO
 * dispatcher, inside a scope the caller supplies. The response data then goes to an optional
 * callback. Nothing here catches a failed request.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceThresholdInfoResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun DeviceFunctionCombineViewModel.getLowPowerDeviceThresholdInfoInBackground(
    deviceId: String?,
    type: String?,
    callback: Function2<GetLowPowerDeviceThresholdInfoResp.DataBean, Boolean, Unit>?
) {
    val response = DeviceConfigApi.getLowPowerDeviceThresholdInfo(deviceId, type)
    // Because this runs inside withContext, the callback is invoked on an IO thread, and the flag
    // passed to it is always true.
    callback?.invoke(response.data, true)
}

fun DeviceFunctionCombineViewModel.getLowPowerDeviceThresholdInfo(
    scope: CoroutineScope,
    deviceId: String?,
    type: String?,
    callback: Function2<GetLowPowerDeviceThresholdInfoResp.DataBean, Boolean, Unit>?
) {
    scope.launch {
        withContext(Dispatchers.IO) {
            getLowPowerDeviceThresholdInfoInBackground(deviceId, type, callback)
        }
    }
}
