/*
 * Sets a doorbell ring volume percentage, then tells the optional callback on the main dispatcher
 * true, or false if a BusinessException was thrown, and clears the loading flag afterwards.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.legacy.DeviceConfigApi

suspend fun CoroutineScope.setDoorBellRingVolumeSizeBlock(
    deviceId: String,
    percent: Int,
    model: DeviceFunctionCombineViewModel,
    callback: ((Boolean) -> Unit)?
) {
    try {
        DeviceConfigApi.setDoorBellRingVolume(deviceId, percent)
        launch(Dispatchers.Main) {
            callback?.invoke(true)
        }
    } catch (e: BusinessException) {
        launch(Dispatchers.Main) {
            callback?.invoke(false)
        }
    }
    model.showLoading.postValue(false)
}
