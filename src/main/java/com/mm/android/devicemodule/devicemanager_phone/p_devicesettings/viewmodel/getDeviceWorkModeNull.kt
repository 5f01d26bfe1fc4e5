/*
 * Reports failure with no mode to the optional callback without any toast; it is used for business
 * errors.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode

fun getDeviceWorkModeNull(callback: ((res: SolarWorkMode?, isSuccess: Boolean) -> Unit)?) {
    callback?.invoke(null,false)
}
