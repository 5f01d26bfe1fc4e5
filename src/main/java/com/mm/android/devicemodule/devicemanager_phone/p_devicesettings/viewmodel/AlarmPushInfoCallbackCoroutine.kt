/*
 * Forwards the fetched alarm push config to the optional callback, and does nothing when the
 * callback is null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig

fun alarmPushInfoCallbackCoroutine(callback: ((DeviceEventReportConfig) -> Unit)?, info: DeviceEventReportConfig) {
    callback?.invoke(info)
}
