/*
 * Saves a channel's zone list through the device service on the IO dispatcher. On success the same
 * list goes to the callback on the main thread. A false result or a BusinessException posts an
 * error tip instead.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager

internal suspend fun ChannelEditDetailModel.updateAreaRoomWork(
    deviceId: String?,
    sn: String?,
    channel: Int,
    zone: List<Int>,
    callback: ((List<Int>) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            if (AppManager.getDeviceService().setChannelAlarmList(deviceId, sn, channel, zone, 15000)) {
                // This launch is a child of the withContext scope, so the suspend call returns
                // only after the callback has run.
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(zone)
                }
            } else {
                toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(1, getApplication()))
            }
        } catch (exception: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(exception, getApplication()))
        }
        showLoading.postValue(false)
    }
}
