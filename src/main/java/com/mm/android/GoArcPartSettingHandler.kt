/*
 * Wraps the raw call arguments in an ArcPartSettingEvent and asks the device service to open the
 * partition setting page with it; no result is returned.
 */
package com.mm.android

import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 设备分区页
 */
class GoArcPartSettingHandler : ApiRequestManager("go_ArcPartSetting") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val event = ArcPartSettingEvent(param)
        AppManager.getDeviceService().goArcPartSetting(event)
    }
}
