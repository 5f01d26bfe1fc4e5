/*
 * Fetches SIM information for a device on the calling thread and posts any error tip. It then
 * reports the result to callback on the main dispatcher through reportSimInfo, reportSimNull or
 * reportSimError, with the tip always posted before that launch.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Application
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.R

internal fun DeviceFunctionCombineViewModel.fetchSimInfo(
    scope: CoroutineScope,
    deviceId: String,
    callback: ((simInfoData: GetSimInfoResp.DataBean?, isSucess: Boolean) -> Unit)?
) {
    try {
        val info = DeviceConfigApi.getSimInfo(deviceId)
        // A response whose data is null counts as a failure and posts the config-failure tip.
        if (info.data != null) {
            scope.launch(Dispatchers.Main) {
                reportSimInfo(callback, info)
            }
        } else {
            toastTip.postValue(R.string.common_msg_get_cfg_failed)
            scope.launch(Dispatchers.Main) {
                reportSimNull(callback)
            }
        }
    } catch (e: BusinessException) {
        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication<Application>()))
        scope.launch(Dispatchers.Main) {
            reportSimError(callback)
        }
    }
    // Loading is cleared on both the data paths and the BusinessException path, while any other
    // exception propagates and skips this step.
    showLoading.postValue(false)
}
