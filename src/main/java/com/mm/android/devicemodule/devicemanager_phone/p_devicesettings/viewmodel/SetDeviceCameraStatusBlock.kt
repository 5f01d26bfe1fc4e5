/*
 * Sends a camera on/off status change for a device and hands the boolean result to the callback on
 * the main dispatcher. When a BusinessException is thrown, it posts an error tip text to the view
 * model instead and never calls the callback; the loading flag is cleared in both cases.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceCommands
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.setDeviceCameraStatusBlock(
    device: Device,
    channelNum: Int?,
    deviceId: String,
    type: String,
    isOpen: Boolean,
    model: DeviceFunctionCombineViewModel,
    callback: (Boolean) -> Unit
) {
    try {

        val cloudDevice = device.cloudDevice
        // A channel is sent only for NVR cloud devices, and -1 means no channel: channelNum 3 on
        // an NVR sends "3", while -1 or any non-NVR device sends null.
        val channelNumStr = if (cloudDevice != null && cloudDevice.isNVRDevice) {
            if (channelNum == -1) {
                null
            } else {
                channelNum.toString()
            }
        } else {
            null
        }
        val res = DeviceCommands.setDeviceCameraStatus(
            deviceId,
            channelNumStr,
            type,
            isOpen
        )

        launch(Dispatchers.Main) {
            callback(res)
        }
    } catch (e: BusinessException) {
        model.toastTipStr.postValue(
            UniBusinessErrorTip.getErrorTip(
                e,
                model.getApplication()
            )
        )
    }
    model.showLoading.postValue(false)
}
