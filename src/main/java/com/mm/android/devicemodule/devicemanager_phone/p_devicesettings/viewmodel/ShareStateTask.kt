/*
 * Starts the share-state lookup for a device in a new IO-dispatcher coroutine. It hands
 * fetchShareInfo the withContext scope, so the launches that deliver the result to callback on the
 * main thread are children of that scope.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DeviceFunctionCombineViewModel.getShareState(
    device: Device,
    callback: ((isSucess: Boolean, text: String) -> Unit)?
) {
    CoroutineScope(Dispatchers.IO).launch {
        withContext(Dispatchers.IO) {
            fetchShareInfo(this, device, callback)
        }
    }
}
