/*
 * Shows loading on the main dispatcher, then runs the camera query on IO. The query launches its
 * UI updates as children of the withContext scope, so this call returns only after those updates
 * have run.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getDeviceCameraStatus(
    view: CommonItemView?,
    device: Device,
    channelNum: Int?,
    deviceId: String,
    type: String,
    callback: ((Boolean) -> Unit)?
) {
    launch(Dispatchers.Main) {
        startLoading(view)
    }
    withContext(Dispatchers.IO) {
        queryDeviceCameraStatus(
            this,
            device,
            channelNum,
            deviceId,
            type,
            callback,
            view
        )
    }
}
