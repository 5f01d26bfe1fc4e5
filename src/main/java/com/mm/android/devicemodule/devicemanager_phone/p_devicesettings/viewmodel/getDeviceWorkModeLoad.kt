/*
 * Fetches a device's solar work mode and reports on the scope's main dispatcher. A mode yields
 * (mode, true). A null result toasts config-failed and yields (null, false). A business error
 * yields (null, false) with no toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

//获取太阳能设备配置
fun DeviceFunctionCombineViewModel.getDeviceWorkModeLoad(scope: CoroutineScope, device: Device, callback: ((res:SolarWorkMode?,isSuccess:Boolean)-> Unit)?){
    kotlin.runCatching {
        // The call returns its result directly and blocks the caller until then, so this function
        // should not be called on the main thread.
        AppManager2.getDeviceProvider().getSolarWorkMode(device,60000)
    }.onSuccess {
        if(it != null){
            scope.launch(Dispatchers.Main){
                getDeviceWorkModeResult(callback, it)
            }
        }else{
            scope.launch(Dispatchers.Main){
                getDeviceWorkModeFailed(callback)
            }
        }
    }.onFailure { msg ->
        // only business errors are handled here, anything else propagates
        if (msg !is BusinessException) throw msg
        scope.launch(Dispatchers.Main){
            getDeviceWorkModeNull(callback)
        }
    }
}
