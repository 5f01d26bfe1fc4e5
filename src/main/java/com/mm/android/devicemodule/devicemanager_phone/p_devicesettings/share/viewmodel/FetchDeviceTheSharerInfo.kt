/*
 * Fetches a sharer's info for one device from DeviceConfigApi and publishes it in _uiState as a
 * DeviceTheSharerInfoState: the result with code 0 and an empty message on success, or a null
 * result on failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import session.AppManager2

suspend fun ShareDeviceViewModel.fetchDeviceTheSharerInfo(deviceId: String, openUserId: String) {
    // These stay 0 and empty for non-business exceptions, so such failures publish a null result
    // with code 0.
    var errorCode = 0
    var errorMsg = ""
    try {
        val result = DeviceConfigApi.getDeviceTheSharerInfo(deviceId, openUserId)
        mutableUiState.value = ShareState.DeviceTheSharerInfoState(result, 0, "")
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is BusinessException) {
            errorCode = e.errorCode
            errorMsg = e.errorDescription ?: ""
            if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(), e.errorCode)
                // A logout is broadcast instead of publishing a failure state.
                return
            }
        }
        mutableUiState.value = ShareState.DeviceTheSharerInfoState(null, errorCode, errorMsg)
    }
}
