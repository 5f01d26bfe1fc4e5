/*
 * Fetches device and channel abilities for one device on an IO thread. It then passes the outcome,
 * along with the caller's callback, to the view model's result or error handler on the main
 * thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityResp
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun DeviceFunctionCombineViewModel.queryDeviceAbility(
    deviceId: String, deviceType: List<QueryDeviceAbilityParam.DeviceBean>,
    channelType: List<QueryDeviceAbilityParam.ChannelsBean>,
    callback: (QueryDeviceAbilityResp.DataBean, Boolean) -> Unit
) {
    // withContext waits for the child Main launches, so this function returns only after the
    // result or error handler has run.
    withContext(Dispatchers.IO) {
        try {
            val result =
                DeviceConfigApi.queryDeviceAbility(deviceId, deviceType, channelType)
            launch(Dispatchers.Main) {
                queryDeviceAbilityResult(callback, result)
            }
        } catch (e: BusinessException) {
            // Only BusinessException is routed to the error handler; any other exception
            // propagates out of withContext to the caller.
            launch(Dispatchers.Main) {
                queryDeviceAbilityError(callback, this@queryDeviceAbility, e)
            }
        }
    }
}
