/*
 * Saves an output device's new name through the cloud API on the IO dispatcher, then reports
 * through the model's LiveData. On success the callback runs on the main thread, a false result
 * posts a save-failed toast, and a BusinessException posts its mapped error text.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

suspend fun ChannelEditDetailModel.updateOutputDeviceName(deviceId: String?, partSn: String?, channel: Int, name: String, callback: ((newName: String) -> Unit)?) = withContext(Dispatchers.IO) block@{
    try {
        if (AppManager2.getDeviceCloudApi().setPtzAuto(deviceId, partSn, channel, name, 15000)) {
            // Report the new name back on the main thread
            launch(Dispatchers.Main) {
                showLoading.postValue(false)
                callback?.invoke(name)
            }
        } else {
            toastTip.postValue(StringRes2.emap_save_failed)
        }
    } catch (e: BusinessException) {
        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
    }
    // This runs on every path that reaches here, and withContext returns only after the launched
    // Main child finishes.
    showLoading.postValue(false)
}
