/*
 * Opens the shared device list through the device service, passing the call arguments unchanged
 * and returning no result.
 */
package com.mm.android

import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 共享设备列表页
 */
class GoSharedDeviceHandler : ApiRequestManager("go_SharedDevice") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        AppManager.getDeviceService().goSharedDevice(param as MutableMap<String, Any>)
    }
}
