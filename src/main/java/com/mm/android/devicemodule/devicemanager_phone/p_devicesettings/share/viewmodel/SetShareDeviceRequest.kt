/*
 * Shares a device with an account, identified by the account and its area code, passing a
 * functions string to DeviceConfigApi, and publishes a SetShareDeviceState with the result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import session.AppManager2

suspend fun ShareDeviceViewModel.setShareDeviceRequest(
    account: String,
    areaCode: String,
    deviceCode: String,
    functions: String
) {
    try {
        val result = DeviceConfigApi.setShareDevice(account, areaCode, deviceCode, functions)
        mutableUiState.value = ShareState.SetShareDeviceState(result)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is BusinessException) {
            val errorCode = e.errorCode
            // An auth failure broadcasts a logout and publishes nothing; other business errors
            // publish an ErrorState, and non-business exceptions change no state.
            if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(), e.errorCode)
            } else {
                mutableUiState.value = ShareState.ErrorState(errorCode)
            }
        }
    }
}
