/*
 * Makes the share-info request on the calling thread, then reports the outcome on the main
 * dispatcher. A response goes to reportShareState and a BusinessException goes to
 * reportShareNoInfo, and both launches are children of the supplied scope.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager

internal fun DeviceFunctionCombineViewModel.fetchShareInfo(
    scope: CoroutineScope,
    device: Device,
    callback: ((isSucess: Boolean, text: String) -> Unit)?
) {
    try {
        val resp = AppManager.getDeviceApi().getDeviceShareInfo(device.cloudDevice.sn, "", 15000)
        scope.launch(Dispatchers.Main) {
            reportShareState(resp, callback)
        }
    } catch (e: BusinessException) {
        scope.launch(Dispatchers.Main) {
            reportShareNoInfo(callback)
        }
    }
}
