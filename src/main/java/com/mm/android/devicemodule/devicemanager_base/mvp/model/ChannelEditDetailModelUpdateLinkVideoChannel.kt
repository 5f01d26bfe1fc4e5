/*
 * Saves a channel's linked video channel on the IO dispatcher and reports the outcome through the
 * model's LiveData fields. A true result hides loading and passes recordChannel, linkDevSn and
 * devChannelId back to callback on Main. A false result posts a save-failed tip, and a
 * BusinessException posts its mapped message.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes2

suspend fun ChannelEditDetailModel.updateLinkVideoChannelTask(
    deviceId: String?, sn: String?, channel: Int?,
    recordChannel: ArrayList<Int>,
    linkDevSn: String?,
    devChannelId: Int,
    callback: ((ArrayList<Int>, String?, Int) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            // channel!! throws NullPointerException when channel is null, and the catch below does
            // not handle it.
            val result =
                AppManager2.getDeviceCloudApi().setChannelPlan(deviceId, sn, channel!!, recordChannel, linkDevSn, devChannelId, 15 * 1000)
            if (result) {
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(recordChannel, linkDevSn, devChannelId)
                }
            } else {
                toastTip.postValue(StringRes2.emap_save_failed)
            }
        } catch (e: BusinessException) {
            val errorTip = UniBusinessErrorTip.getErrorTip(e, getApplication())
            toastTipStr.postValue(errorTip)
        }
        // Runs after success, false and BusinessException alike, so loading is always cleared.
        showLoading.postValue(false)
    }
}
