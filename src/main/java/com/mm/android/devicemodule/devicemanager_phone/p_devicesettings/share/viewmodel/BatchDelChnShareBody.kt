/*
 * Deletes a user's shares of the listed channels of a device through DeviceConfigApi and reports
 * the reply as BatchDelChnShareState, with the same error split as ShareDeviceViewModel's
 * batchDelChnShare: an auth failure broadcasts a logout, any other business code becomes
 * ErrorState.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

fun batchDelChnShareBody(
    deviceId: String,
    targetOpenUserId: String,
    channelIdList: List<String>,
    viewModel: ShareDeviceViewModel
) {
    try {
        val result = DeviceConfigApi.batchDeleteChannelShare(deviceId, targetOpenUserId, channelIdList)
        viewModel.mutableUiState.value = ShareState.BatchDelChnShareState(result)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is BusinessException) {
            val errorCode = e.errorCode
            if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(), e.errorCode)
            } else {
                viewModel.mutableUiState.value = ShareState.ErrorState(errorCode)
            }
        }
    }
}
