/*
 * Loads dormant time info off the main thread by handing the device id, the callback and this view
 * model to a new repository instance.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetDormantTimeInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceFunctionCombineViewModel.getDormantTimeInfo(deviceId: String, callback: ((bean: GetDormantTimeInfoResp.DataBean?, isSuccess: Boolean) -> Unit)?) {
    withContext(Dispatchers.IO) {
       InfaredStarlightRepository().loadDormantTimeInfo(deviceId,callback,this@getDormantTimeInfo)
    }
}
