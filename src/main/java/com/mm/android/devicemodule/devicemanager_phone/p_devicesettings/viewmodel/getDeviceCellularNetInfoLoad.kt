/*
 * Calls the device config API for cellular network info on the current thread, then uses the given
 * scope's main dispatcher either to hand the data to the callback, to toast a config-failed
 * message when data is missing, or to show a business error tip.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/********获取联网信息******************************************************/
fun DeviceFunctionCombineViewModel.getDeviceCellularNetInfoLoad(scope: CoroutineScope,deviceId: String, callback: ((getDeviceCellularNetInfoResp: GetDeviceCellularNetInfoResp.DataBean?) -> Unit)) {
    kotlin.runCatching {
        // This is an ordinary blocking call, so the caller must already be off the main thread, as
        // getDeviceCellularNetInfoBody ensures.
        DeviceConfigApi.getDeviceCellularNetInfo(deviceId)
    }.onSuccess {
        // A response whose data is null takes the empty branch, so this path never calls the
        // callback with null.
        it.data?.apply {
            scope.launch(Dispatchers.Main) {
                callback.invoke(it.data)
            }
        } ?: kotlin.run {
            scope.launch(Dispatchers.Main) {
                getDeviceCellularNetInfoEmpty()
            }
        }
    }.onFailure {
        // only business errors are handled here, anything else propagates
        if (it !is BusinessException) throw it
        scope.launch(Dispatchers.Main) {
            getDeviceCellularNetInfoError(it)
        }
    }
}
