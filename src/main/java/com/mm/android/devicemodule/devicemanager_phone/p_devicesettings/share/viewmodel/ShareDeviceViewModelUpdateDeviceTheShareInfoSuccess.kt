/*
 * Sends one device's share-permission update and reduces the result to a Boolean: true only for a
 * non-null response whose code is "10000". Any exception gives false. A BusinessException with an
 * auth-failure code also sends the login-out action with the current token. No dispatcher switch
 * happens here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

suspend fun ShareDeviceViewModel.updateDeviceTheShareInfoSuccess(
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
                // Nothing is rethrown, so callers get false for both failures and expired
                // sessions.
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(),e.errorCode)
            }
        }
        false
    }
}
