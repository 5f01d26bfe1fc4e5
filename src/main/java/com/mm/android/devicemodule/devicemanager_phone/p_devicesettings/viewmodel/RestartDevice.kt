/*
 * Restarts a cloud device by its serial number and reports the Boolean outcome to the optional
 * callback on the main thread. A BusinessException instead becomes a toast message on the view
 * model. The restart call runs in the caller's scope context, since no dispatcher switch is made
 * before it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Activity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.legacy.DeviceCommands

internal fun CoroutineScope.restartDevice(
    model: DeviceFunctionCombineViewModel,
    device: Device,
    activity: Activity?,
    callback: ((Boolean) -> Unit)?
) {
    try {
        val result = DeviceCommands.restartDevice(device.cloudDevice.sn)
        launch(Dispatchers.Main) {
            callback?.invoke(result)
        }
    } catch (e: BusinessException) {
        // The callback is never invoked on this path.
        model.toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, activity ?: model.getApplication()))
    }
    // Runs after both success and BusinessException; postValue allows setting it off the main
    // thread. Any other exception skips it.
    model.showLoading.postValue(false)
}
