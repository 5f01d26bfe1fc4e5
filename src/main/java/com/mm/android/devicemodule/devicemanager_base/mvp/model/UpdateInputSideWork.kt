/*
 * Saves a channel's side setting as a string through setNotifyConfig on the IO dispatcher. On
 * success the string is echoed to the callback on the main thread. On failure a tip is posted.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes
import session.AppManager

internal suspend fun ChannelEditDetailModel.updateInputSideWork(
    deviceId: String?,
    sn: String?,
    channel: Int?,
    sideState: String?,
    callback: ((String?) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            // A null channel throws NullPointerException, which the BusinessException catch does
            // not handle, so it leaves this function.
            if (AppManager.getDeviceService().setNotifyConfig(deviceId, sn, channel!!, sideState, 15000)) {
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(sideState)
                }
            } else {
                toastTip.postValue(StringRes.emap_save_failed)
            }
        } catch (exception: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(exception, getApplication()))
        }
        showLoading.postValue(false)
    }
}
