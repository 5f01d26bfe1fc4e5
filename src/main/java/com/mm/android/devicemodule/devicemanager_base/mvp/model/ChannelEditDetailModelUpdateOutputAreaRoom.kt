/*
 * Saves a channel's zone list on the IO dispatcher through setChannelSchedule. A true result hides
 * loading and returns zone to callback on Main. A false result posts the tip mapped from code 1,
 * and a BusinessException posts its own mapped tip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

suspend fun ChannelEditDetailModel.updateOutputAreaRoomTask(
    deviceId: String?, sn: String?, channel: Int,
    zone: List<Int>,
    callback: ((List<Int>) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            val result = AppManager2.getDeviceCloudApi().setChannelSchedule(
                deviceId,
                sn,
                channel,
                zone,
                15 * 1000
            )

            if (result) {
                // withContext waits for this child coroutine, so the suspend call returns only
                // after callback has run.
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(zone)
                }
            } else {
                toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(1, getApplication()))
            }
        } catch (e: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
        }
        showLoading.postValue(false)
    }
}
