/*
 * Runs the cellular network info load on the IO dispatcher.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceFunctionCombineViewModel.getDeviceCellularNetInfoBody(deviceId: String, callback: ((getDeviceCellularNetInfoResp: GetDeviceCellularNetInfoResp.DataBean?) -> Unit)) {
    // Passing this block's own scope makes the main-thread handlers its children, so the suspend
    // call resumes only after they have run.
    return withContext(Dispatchers.IO) {
        getDeviceCellularNetInfoLoad(this ,deviceId,callback)
    }
}
