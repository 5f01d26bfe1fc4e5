/*
 * Fetches a device's share info by serial number and returns it, or null on any failure. A
 * BusinessException first publishes an ErrorState with its code and then, when that code means
 * authorization failed, broadcasts a logout.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import session.AppManager2

suspend fun ShareDeviceViewModel.fetchDeviceShareInfo(deviceSn: String): DeviceShareInfo? = try {
    AppManager2.getDeviceProvider().getDeviceShareInfo(deviceSn, "", 15000)
} catch (e: Exception) {
    if (e is BusinessException) {
        val errorCode = e.errorCode
        mutableUiState.value = ShareState.ErrorState(errorCode)
        if (BusinessAuthUtil.isAuthFailed(e.errorCode)) {
            SendBroadcastActionUtil.sendLoginOutAction(
                AppManager2.getInstance().getAppContext(),
                e.errorCode
            )
        }
    }
    // Other exceptions return null without any state change.
    null
}
