/*
 * Pushes a new side state for one channel to the device on the IO dispatcher and reports the
 * result through the model's LiveData. Success clears loading and gives the state to the callback
 * on the main thread; a false result posts a save-failed tip; a BusinessException posts its
 * translated message.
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
 * 更新输出侧状态
 *
 * @param deviceId 设备ID
 * @param sn 设备序列号
 * @param channel 通道号
 * @param sideState 侧状态
 * @param callback 保存成功后的回调
 */
internal suspend fun ChannelEditDetailModel.updateOutputSideTask(
    deviceId: String?,
    sn: String?,
    channel: Int?,
    sideState: String?,
    callback: ((String?) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            // channel!! throws NullPointerException when channel is null; only BusinessException
            // is caught, so that error escapes this function.
            if (AppManager2.getDeviceCloudApi()
                    .setSensorMode(deviceId, sn, channel!!, sideState, 15 * 1000)
            ) {
                // withContext waits for this child coroutine, so the callback has run before
                // updateOutputSide returns.
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(sideState)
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
        // Runs after every outcome, including failure and a caught exception, so the loading
        // indicator is always cleared.
        showLoading.postValue(false)
    }
}
