/*
 * Passes the call arguments to the alarm box service and forwards whatever data its callback
 * delivers as the success result.
 */
package com.mm.android

import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 获取报警盒版本
 */
class GetAlarmBoxVersionHandler : ApiRequestManager("get_AlarmBoxVersion") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        AppManager.getAlarmBoxService().getAlarmBoxVersion(param as MutableMap<String, Any>) { data ->
            result.onSuccess(data)
        }
    }
}
