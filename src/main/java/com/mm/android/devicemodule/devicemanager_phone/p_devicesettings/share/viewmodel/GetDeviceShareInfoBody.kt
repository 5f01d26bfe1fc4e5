/*
 * Fetches a device's share info through DeviceConfigApi and publishes it as DeviceShareInfoState.
 * Nothing is printed on failure here, so an exception that is not a BusinessException is not
 * logged and leaves the UI state untouched.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2 as Providers
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

fun getDeviceShareInfoBody(deviceCode: String, viewModel: ShareDeviceViewModel) {
    try {
        val deviceShareInfo = DeviceConfigApi.getDeviceShareInfo(deviceCode)
        viewModel.mutableUiState.value = ShareState.DeviceShareInfoState(deviceShareInfo)
    } catch (e: Exception) {
        if (e is BusinessException) {
            val errorCode = e.errorCode
            // An auth failure only triggers the logout broadcast and sets no UI state, so
            // observers never see an ErrorState in that case.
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
