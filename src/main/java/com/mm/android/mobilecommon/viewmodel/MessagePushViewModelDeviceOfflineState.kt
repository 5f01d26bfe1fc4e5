/*
 * Asks the device service on the IO dispatcher whether a device or channel is offline, then posts
 * the result to the callback on the main thread as (query succeeded, is offline).
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MessagePushViewModel.getDeviceOfflineStateCoroutine(
    deviceEntity: DeviceEntity?,
    channelId: String?,
    callback: ((Boolean, Boolean) -> Unit)?
) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            try {
                //值为1时表示设备离线
                val uuid = deviceEntity?.sn ?: ""
                // Only NVR or VTH devices query a specific channel: channel "3" on an NVR gives
                // "3", while "-1" or any other device type gives an empty string.
                val way =
                    if ((deviceEntity?.isNVRDevice == true || deviceEntity?.isVTHDevice == true) && channelId != "-1"
                    ) {
                        channelId
                    } else {
                        ""
                    }
                val isOfflineDevice = AppManager2.getDeviceService().queryDeviceOfflineState(uuid, way, 15000)
                val state = isOfflineDevice.equals("1", true)
                launch(Dispatchers.Main) {
                    callback?.invoke(true, state)
                }
            } catch (e: BusinessException) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false)
                }
            }
        }
    }
}
