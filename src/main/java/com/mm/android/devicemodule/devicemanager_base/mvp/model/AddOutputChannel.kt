/*
 * Saves an output channel's number, area and name to the device with setVtoCallRing on the IO
 * dispatcher, then reports the result through the model's LiveData fields. On success a
 * main-thread coroutine posts a success tip and calls the callback with the values sent. A false
 * result posts a save-failed tip, and a BusinessException posts its translated message.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.app.Application
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChannelEditDetailModel.addOutputChannel(
    deviceId: String,
    sn: String,
    channel: Int?,
    area: Int?,
    name: String,
    callback: ((Int, Int, String) -> Unit)?) {
    withContext(Dispatchers.IO){
        try {
            // Device request with a 15000 ms timeout; the result is reported back on the main thread
            if (session.AppManager2.getDeviceCloudApi().setVtoCallRing(deviceId,sn,channel!!,area!!,name,15000)){
                // This launch is a child of the withContext scope, so withContext does not return
                // until the callback has run.
                launch(Dispatchers.Main) {
                    toastTip.postValue(StringRes2.smartconfig_config_success)
                    showLoading.postValue(false)
                    callback?.invoke(channel, area, name)
                }
            }else{
                toastTip.postValue(StringRes2.emap_save_failed)
            }
        }catch (e: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e,getApplication<Application>()))
        }
        // This is reached after success, a false result or a BusinessException, so loading is
        // always cleared on those paths.
        showLoading.postValue(false)
    }
}
