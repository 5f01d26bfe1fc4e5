/*
 * Asks a logged-in device for its event-manager capabilities on an IO thread and reduces the
 * answer to a status code. The code goes to the optional callback on the main thread, except for
 * cloud devices of type 16. A successful result also stores the "ArmDisArm" ability for the device
 * in the shared ability cache.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.company.NetSDK.CFG_CAP_EVENTMANAGER_INFO
import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.cache.DeviceAbilityCache
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun queryXVRProtectStateCap(
    device: Device,
    callback: ((Int)->Unit)?
) {
    withContext(Dispatchers.IO) {
        LogHelper.d("blue", "queryXVRProtectStateCap start", null)
        // Stays -1 when there is no login handle or when any step of the query or parse fails.
        var result = -1
        LoginModule.instance().getLoginHandle(device).apply {
            // A zero handle skips both SDK calls entirely.
            if (this.handle != 0L) {
                val cfgCapEventManagerInfo = CFG_CAP_EVENTMANAGER_INFO()
                // Receives the raw reply from QueryNewSystemInfo, which ParseData then reads into
                // cfgCapEventManagerInfo; the && chain stops at the first false step.
                val buf = CharArray(1024)
                // 0 when the device reports support for disabling linkage, -1 otherwise
                if (INetSDK.QueryNewSystemInfo(
                        handle,
                        "eventManager.getCaps",
                        0,
                        buf,
                        0,
                        5000
                    ) &&
                    INetSDK.ParseData(
                        "eventManager.getCaps",
                        buf,
                        cfgCapEventManagerInfo,
                        null
                    ) &&
                    cfgCapEventManagerInfo.nSupportDisableLinkage != 0
                ) {
                    result = 0
                }
            }
        }

        LogHelper.d("blue", "queryXVRProtectStateCap", null)
        // The null check short-circuits first, so a device without cloudDevice always gets the
        // callback. Type 16 gets no callback, but the cache update below still runs for it.
        if (device.cloudDevice == null || device.cloudDevice.deviceType != 16) {
            launch(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
        if (result == 0){
            // This write happens on the IO thread and does not wait for the Main callback to run.
            DeviceAbilityCache.newInstance().setAbility(device.id, "ArmDisArm")
            LogHelper.d("blue", "queryXVRProtectStateCap set", null)
        }
    }
}
