/*
 * Sets an output's disable state through the cloud API on the IO dispatcher. On success,
 * disableState is handed to the callback on the main thread, while a false result or a
 * BusinessException posts a toast.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

suspend fun ChannelEditDetailModel.updateOutputForbidTask(deviceId: String?, sn: String?, channel: Int?, disableState: Int, callback: ((state: Int) -> Unit)?) = withContext(Dispatchers.IO) block@{
    try {
        // channel must be non-null here, since a null throws NullPointerException, which the catch
        // below does not handle.
        if (AppManager2.getDeviceCloudApi().setOutputDisableState(deviceId, sn, channel!!, disableState, 15000)) {
            // Report the new state back on the main thread
            launch(Dispatchers.Main) {
                showLoading.postValue(false)
                callback?.invoke(disableState)
            }
        } else {
            toastTip.postValue(StringRes2.emap_save_failed)
        }
    } catch (e: BusinessException) {
        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
    }
    showLoading.postValue(false)
}
