/*
 * Checks a list of accounts against their area codes through DeviceConfigApi and publishes the
 * response as CheckAccountState on the view model's mutableUiState. On failure the stack trace is
 * printed, and an auth-failure code sends a logout broadcast instead of setting any state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2 as Providers
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

fun checkAccountStateBody(
    accounts: List<String>,
    areaCode: List<String>,
    viewModel: ShareDeviceViewModel
) {
    try {
        val checkAccountStateResp = DeviceConfigApi.checkAccount(accounts, areaCode)
        viewModel.mutableUiState.value = ShareState.CheckAccountState(checkAccountStateResp)
    } catch (e: Exception) {
        e.printStackTrace()
        // Only a BusinessException carries an error code, so any other exception is printed and
        // leaves the UI state unchanged.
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
