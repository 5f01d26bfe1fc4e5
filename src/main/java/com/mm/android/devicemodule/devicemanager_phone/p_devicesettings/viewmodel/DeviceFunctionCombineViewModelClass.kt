/*
 * The device settings pages' shared view model. Its requests live in the helper files of this
 * package; errors reach the page as toast text through toastTipStr.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import kotlinx.coroutines.launch

class DeviceFunctionCombineViewModel(application: Application) : AndroidViewModel(application) {

    val toastTipStr = MutableLiveData<String>()

    /** Loads the channel's alarm push (event report) config; nothing is asked without a device. */
    fun loadEventReportConfig(device: Device?, channelNum: Int, callback: (DeviceEventReportConfig) -> Unit) {
        val deviceInfo = device ?: return
        viewModelScope.launch {
            alarmPushInfoDispatchCoroutine(
                deviceInfo.cloudDevice.sn,
                channelNum.toString(),
                deviceInfo,
                this@DeviceFunctionCombineViewModel,
                callback
            )
        }
    }
}
