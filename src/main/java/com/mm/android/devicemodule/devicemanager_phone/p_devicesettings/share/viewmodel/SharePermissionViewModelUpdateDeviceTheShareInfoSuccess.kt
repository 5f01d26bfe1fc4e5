/*
 * Performs the same share-permission update for SharePermissionViewModel: true only for a non-null
 * response with code "10000". Exceptions become false, and an auth-failure BusinessException also
 * sends the login-out action. updateDeviceTheShareInfo calls this inside Dispatchers.IO, so the
 * request runs there.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

suspend fun SharePermissionViewModel.updateDeviceTheShareInfoSuccess(
    deviceId: String,
    targetOpenUserId: String,
    permission: String
): Boolean {
    return try {
        val result = DeviceConfigApi.updateDeviceTheSharerInfo(deviceId,"",targetOpenUserId, permission)
        result != null && result.code=="10000"
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is BusinessException) {
            if(BusinessAuthUtil.isAuthFailed(e.errorCode)){
                // The token is read when the failure happens, not when the call starts.
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(),e.errorCode)
            }
        }
        false
    }
}
