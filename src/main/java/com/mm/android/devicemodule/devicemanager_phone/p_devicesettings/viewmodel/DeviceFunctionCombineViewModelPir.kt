/*
 * The PIR detection page's calls on DeviceFunctionCombineViewModel: the alarmPIR switch goes
 * through the camera status pieces, the sensitivity through the PIR sensitivity pieces. Nothing
 * is asked without a device.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView
import com.talberel.autonet.dhcorecommon.bean.GetPirSensitivityInfoResp
import kotlinx.coroutines.launch

/**
 * Asks for the switch state of the given type on one channel, using the serial from the device's
 * cloud record. With a null device it returns at once and the callback is never called. The
 * request runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
fun DeviceFunctionCombineViewModel.queryAlarmPirStatus(device: Device?, channelNum: Int, type: String,
                                                       view: CommonItemView?, callback: (Boolean) -> Unit) {
    val deviceInfo = device ?: return
    viewModelScope.launch {
        getDeviceCameraStatus(view, deviceInfo, channelNum, deviceInfo.cloudDevice.sn, type, callback)
    }
}

fun DeviceFunctionCombineViewModel.setAlarmPirStatus(device: Device?, channelNum: Int, type: String,
                                                     isOpen: Boolean, callback: (Boolean) -> Unit) {
    val deviceInfo = device ?: return
    // Loading is raised on the calling thread before the coroutine starts, so it shows at once;
    // nothing in this function lowers it again.
    showLoading.value = true
    viewModelScope.launch {
        // this@setAlarmPirStatus passes the view model itself, the receiver of this extension, on
        // to the helper.
        setDeviceCameraStatusBlock(deviceInfo, channelNum, deviceInfo.cloudDevice.sn, type, isOpen,
            this@setAlarmPirStatus, callback)
    }
}

fun DeviceFunctionCombineViewModel.queryPirSensitivity(device: Device?,
                                                       callback: (GetPirSensitivityInfoResp.DataBean) -> Unit) {
    val deviceInfo = device ?: return
    // Unlike its neighbours this launches nothing itself: it hands viewModelScope to the helper,
    // and the loading flag is raised and lowered through the onStart and onComplete lambdas.
    getPirSensitivityInfo(viewModelScope, deviceInfo.cloudDevice.sn,
        onStart = { showLoading.value = true }, onComplete = { showLoading.value = false }, callback = callback)
}

fun DeviceFunctionCombineViewModel.setPirSensitivity(device: Device?, value: Int, callback: (Boolean) -> Unit) {
    val deviceInfo = device ?: return
    viewModelScope.launch {
        // Loading is shown and hidden through the first and third lambdas, and the callback is
        // passed through as given.
        pirSensitivityWithListener({ showLoading.value = true }, true, { showLoading.value = false },
            callback, this@setPirSensitivity, deviceInfo.cloudDevice.sn, value)
    }
}
