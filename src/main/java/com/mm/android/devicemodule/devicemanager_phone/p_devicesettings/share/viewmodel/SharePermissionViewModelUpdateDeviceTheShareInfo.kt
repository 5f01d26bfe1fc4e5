/*
 * Runs the permission update on Dispatchers.IO, then assigns its Boolean to updateResult back on
 * the caller's context, which must be the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SharePermissionViewModel.updateDeviceTheShareInfo(
    deviceId: String,
    targetOpenUserId: String,
    permission: String
) {
    updateResult.value = withContext(Dispatchers.IO) {
        updateDeviceTheShareInfoSuccess(deviceId, targetOpenUserId,permission)
    }
}
