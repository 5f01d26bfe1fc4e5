/*
 * Reads the device's current Wi-Fi info by serial number and routes the outcome to the success or
 * failure handler, both on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import session.AppManager2
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.curWifiInfoFetchCoroutine(
    deviceInfo: Device,
    callback: ((isAvailable: Boolean, info: CurWifiInfo?) -> Unit)?,
) {
    try {
        val curWifiInfo = AppManager2.getDeviceApi().getCurrentWifi(deviceInfo.cloudDevice.sn, 45000)
        launch(Dispatchers.Main) {
            curWifiInfoSuccessCoroutine(curWifiInfo, callback)
        }
    } catch (e: BusinessException) {
        launch(Dispatchers.Main) {
            curWifiInfoFailureCoroutine(callback)
        }
    }
}
