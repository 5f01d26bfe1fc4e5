/*
 * Removes a user's share of a device through DeviceConfigApi and reports the outcome as
 * ShareUserState. The state carries openUserId so that an observer can tell which user the result
 * belongs to. Business errors split the same way as in the other share bodies: an auth failure
 * broadcasts a logout, and any other code becomes ErrorState.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2 as Providers
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

fun deleteShareDeviceBody(
    deviceCode: String,
    functions: String,
    openUserId: String,
    viewModel: ShareDeviceViewModel
) {
    try {
        val deleteShareDeviceResp = DeviceConfigApi.deleteShareDevice(
            deviceCode,
            functions,
            openUserId,
            "userId",
            "0"
        )

        // A null response counts as failure; otherwise only a response code of exactly 10000
        // counts as success, so a code of 0 or 10001 both give ShareUserState(false, openUserId).
        if (deleteShareDeviceResp == null) {
            viewModel.mutableUiState.value = ShareState.ShareUserState(false,openUserId)
        } else {
            viewModel.mutableUiState.value = ShareState.ShareUserState(deleteShareDeviceResp.code=="10000",openUserId)
        }

    } catch (e: Exception) {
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
