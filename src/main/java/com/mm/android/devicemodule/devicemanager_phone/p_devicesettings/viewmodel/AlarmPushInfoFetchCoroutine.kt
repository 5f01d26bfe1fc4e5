/*
 * Fetches a channel's alarm push configuration using the device's cloud source type, then hands it
 * to the callback on the main thread. alarmPushInfoDispatchCoroutine calls this inside an IO
 * context. A BusinessException only posts an error toast, so the callback is never called on that
 * path.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import session.AppManager2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.alarmPushInfoFetchCoroutine(
    deviceId: String,
    channelId: String,
    deviceInfo: Device,
    model: DeviceFunctionCombineViewModel,
    callback: ((DeviceEventReportConfig) -> Unit)?
) {
    try {
        val info = AppManager2.getDeviceApi().getEventReportConfig(
            deviceId,
            channelId,
            deviceInfo.cloudDevice.sourceType,
            30000
        )
        // Deliver the result on the main thread
        launch(Dispatchers.Main) {
            alarmPushInfoCallbackCoroutine(callback, info)
        }
    } catch (e: BusinessException) {
        model.toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, model.getApplication()))
    }
}
