/*
 * Runs the cellular network info load on the IO dispatcher; getSimStaticInfo is the SIM info page's
 * entry to it, with the loading state around it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.db.Device
import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DeviceFunctionCombineViewModel.getDeviceCellularNetInfoBody(deviceId: String, callback: ((getDeviceCellularNetInfoResp: GetDeviceCellularNetInfoResp.DataBean?) -> Unit)) {
    // Passing this block's own scope makes the main-thread handlers its children, so the suspend
    // call resumes only after they have run.
    return withContext(Dispatchers.IO) {
        getDeviceCellularNetInfoLoad(this ,deviceId,callback)
    }
}

/** The device's cellular network (rsrp, sinr, pci, work mode); nothing is asked without a device. */
fun DeviceFunctionCombineViewModel.getSimStaticInfo(device: Device?, callback: (GetDeviceCellularNetInfoResp.DataBean?) -> Unit) {
    val deviceInfo = device ?: return
    showLoading.postValue(true)
    viewModelScope.launch {
        getDeviceCellularNetInfoBody(deviceInfo.cloudDevice.sn, callback)
        showLoading.postValue(false)
    }
}
