/*
 * Sends an on/off state for one channel to the device on the IO dispatcher and reports the outcome
 * through the model's LiveData. Success clears loading and passes the channel and state to the
 * callback on the main thread; a false result shows a save-failed tip; a BusinessException shows
 * its translated message.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * 设置输出开关状态
 *
 * @param deviceId 设备ID
 * @param sn 设备序列号
 * @param channel 通道号
 * @param state 开关状态
 * @param callback 保存成功后的回调
 */
internal suspend fun ChannelEditDetailModel.updateOutputStatusTask(
    deviceId: String?,
    sn: String?,
    channel: Int?,
    state: Boolean,
    callback: ((Int, Boolean) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            // The 15 * 1000 argument passes 15000 as the timeout; a null channel throws
            // NullPointerException here, which the catch below does not handle.
            if (AppManager2.getDeviceCloudApi()
                    .setMotionNotify(deviceId, sn, channel!!, state, 15 * 1000)
            ) {
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(channel, state)
                }
            } else
                toastTip.postValue(StringRes2.emap_save_failed)
        } catch (e: BusinessException) {
            toastTipStr.postValue(
                UniBusinessErrorTip.getErrorTip(
                    e, getApplication()
                )
            )
        }
        // Reached after success, failure and BusinessException alike, so loading never stays
        // visible.
        showLoading.postValue(false)
    }
}
