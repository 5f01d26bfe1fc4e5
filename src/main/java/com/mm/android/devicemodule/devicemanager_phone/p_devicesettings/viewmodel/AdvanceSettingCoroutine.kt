/*
 * Requests an IoT tunnel server for a device and reports the outcome through the callback and the
 * view model's LiveData. A non-null payload goes to advanceSettingResult on the main thread. A
 * null payload or a BusinessException posts a toast and calls back with null and false instead.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.ralrevel.add_device.StringResourceIds as resourceids
import com.talberel.autonet.dhcorecommon.bean.CreateIotTunnelServerResp
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.advanceSettingCoroutine(
    deviceId: String,
    model: DeviceFunctionCombineViewModel,
    callback: ((CreateIotTunnelServerResp.DataBean?, isDomestic: Boolean) -> Unit)?
) {
    try {
        val resp = DeviceConfigApi.createIotTunnelServer(deviceId)
        if (null != resp.data) {
            // Deliver the result on the main thread
            launch(Dispatchers.Main) {
                advanceSettingResult(callback, resp)
            }
        } else {
            model.toastTip.postValue(resourceids.common_msg_get_cfg_failed)
            callback?.invoke(null, false)
        }
    } catch (e: BusinessException) {
        model.toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, model.application))
        callback?.invoke(null, false)
    }
    // Runs after every handled outcome. Because launch returns without waiting, this can post
    // before the result reaches advanceSettingResult.
    model.showLoading.postValue(false)
}
