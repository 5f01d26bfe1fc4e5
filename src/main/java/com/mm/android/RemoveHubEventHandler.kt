/*
 * Removes a hub by serial number in two steps: first the device service's hub event removal, then
 * the device router's removeDevice with the flag set to true.
 */
package com.mm.android

import com.fendarel.RouterManager
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 删除hub设备
 */
class RemoveHubEventHandler : ApiRequestManager("remove_HubEvent") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val sn = param["deviceId"] as String
        AppManager.getDeviceService().removeHubEvent(sn)
        RouterManager.getDeviceRouter().refreshDevice(sn, true)

    }
}
