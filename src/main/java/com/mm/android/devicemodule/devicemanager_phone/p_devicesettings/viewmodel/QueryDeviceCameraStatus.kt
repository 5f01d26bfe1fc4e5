/*
 * Runs a blocking camera-status query for a device and sends each outcome to the main dispatcher.
 * A result goes to the callback, while any exception puts the view into its error state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceCommands
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun queryDeviceCameraStatus(
    coroutineScope: CoroutineScope,
    device: Device,
    channelNum: Int?,
    deviceId: String,
    type: String,
    callback: ((Boolean) -> Unit)?,
    view: CommonItemView?
) {
    try {
        // The channel is only sent for NVR devices; -1 means no specific channel
        val chnId = device.cloudDevice?.let {
            if (it.isNVRDevice) {
                if (channelNum == -1) null else channelNum.toString()
            } else {
                null
            }
        }
        val config = "on".equals(DeviceCommands.getDeviceCameraStatus(deviceId, chnId, type), true)
        coroutineScope.launch(Dispatchers.Main) {
            notifyCameraStatus(callback, config)
        }
    } catch (e: Exception) {
        coroutineScope.launch(Dispatchers.Main) {
            showError(view)
        }
    }
    // This is reached after both success and failure, so loading is stopped either way.
    coroutineScope.launch(Dispatchers.Main) {
        stopLoading(view)
    }
}
