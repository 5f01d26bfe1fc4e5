/*
 * Fetches channel share data for one device through DeviceConfigApi.getChnShare and publishes it
 * on the view model as ChnShareState.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2 as Providers
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

fun getChnShareBody(deviceId: String, viewModel: ShareDeviceViewModel) {
    try {
        val checkAccountStateResp = DeviceConfigApi.getChnShare(deviceId)
        viewModel.mutableUiState.value = ShareState.ChnShareState(checkAccountStateResp)
    } catch (e: Exception) {
        // Every exception is printed, but only a BusinessException changes anything. An
        // auth-failure code sends the logout broadcast with the app context and that code, and any
        // other code becomes ErrorState.
        e.printStackTrace()
        if (e is BusinessException) {
            val errorCode = e.errorCode
            if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                SendBroadcastActionUtil.sendLoginOutAction(
                    Providers.getAppProvider().getAppContext(),
                    e.errorCode
                )
            } else {
                viewModel.mutableUiState.value = ShareState.ErrorState(errorCode)
            }
        }
    }
}
