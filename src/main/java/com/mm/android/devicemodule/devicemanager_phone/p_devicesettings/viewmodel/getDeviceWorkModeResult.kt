/*
 * Hands a fetched work mode to the optional callback, flagged as success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode

fun getDeviceWorkModeResult(callback: ((res: SolarWorkMode?, isSuccess: Boolean) -> Unit)?, it: SolarWorkMode) {
    callback?.invoke(it,true)
}
