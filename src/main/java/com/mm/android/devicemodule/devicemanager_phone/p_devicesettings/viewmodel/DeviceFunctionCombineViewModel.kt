/*
 * Adds a suspending helper to DeviceFunctionCombineViewModel that runs xvrProtectStateWork on
 * the IO dispatcher and passes the callback straight through.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceFunctionCombineViewModel.setXVRProtectState(device: Device, state: Boolean,
                                                              callback: (Int) -> Unit) {
    withContext(Dispatchers.IO) {
        xvrProtectStateWork(device, state, callback)
    }
}
