/*
 * Restarts a device: raises the loading flag, then hands the restart work to the IO dispatcher.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Activity
import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceFunctionCombineViewModel.restart(device: Device, activity: Activity?, callback: ((result: Boolean) -> Unit)?) {
    // postValue works from any calling thread, unlike setValue.
    showLoading.postValue(true)
    withContext(Dispatchers.IO) {
        restartDevice(this@restart, device, activity, callback)
    }
}
