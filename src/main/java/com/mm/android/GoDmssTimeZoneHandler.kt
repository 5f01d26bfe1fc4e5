/*
 * Hands the call arguments to the device service's time zone screen; nothing is sent back through
 * the result.
 */
package com.mm.android

import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

class GoDmssTimeZoneHandler : ApiRequestManager("go_DMSSTimeZone") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        AppManager.getDeviceService().goTimeZone(param as MutableMap<String, Any>)
    }
}
