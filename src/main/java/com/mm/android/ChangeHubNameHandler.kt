/*
 * Forwards a hub rename from Flutter as a flutter_update_arc_device_name EventBus event whose
 * Bundle carries the device id and the new name.
 */
package com.mm.android

import android.os.Bundle
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import org.greenrobot.eventbus.EventBus

/**
 * 修改hub设备的设备名称
 */
class ChangeHubNameHandler : ApiRequestManager("change_HubName") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val deviceId: String = param["deviceId"] as String
        val deviceName: String = param["deviceName"] as String
        val data = Bundle().apply {
            putString("deviceId", deviceId)
            putString("deviceName", deviceName)
        }
        // Delivery is left to whichever EventBus subscriber handles this event name; the result
        // callback is never invoked.
        EventBus.getDefault().post(
            DeviceManagerCommonEvent("flutter_update_arc_device_name", data)
        )
    }
}
