/*
 * Renames a share target across a list of devices and reduces the outcome to a Boolean: true only
 * when the response is non-null with code "10000". Every exception yields false. An auth-failure
 * BusinessException also triggers the login-out broadcast with the current login token. The work
 * runs on the caller's dispatcher.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import session.AppManager2
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

suspend fun ShareDeviceViewModel.updateTargetNameSuccess(
    deviceIds: List<String>,
    fromUserId: String,
    targetUserId: String,
    newName: String
): Boolean {
    return try {
        val result = DeviceConfigApi.updateTargetName(deviceIds, fromUserId,targetUserId, newName)
        result != null && result.code=="10000"
    } catch (e: Exception) {
        // The trace is printed even when the error is an auth failure.
        e.printStackTrace()
        if (e is BusinessException) {
            if(BusinessAuthUtil.isAuthFailed(e.errorCode)){
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(),e.errorCode)
            }
        }
        false
    }
}
