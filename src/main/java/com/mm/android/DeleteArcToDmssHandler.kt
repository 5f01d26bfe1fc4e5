/*
 * Removes an Arc device by serial number through the device service, without reporting a result to
 * Flutter.
 */
package com.mm.android

import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 删除Arc设备
 */
class DeleteArcToDmssHandler : ApiRequestManager("delete_Arc_To_DMSS") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val sn = param["sn"] as String
        AppManager.getDeviceService().deleteArcDevice(sn)
    }
}
