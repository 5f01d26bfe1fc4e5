/*
 * Forwards the response's data to the callback with success set to true; nothing happens when the
 * callback is null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceElectricInfoResp

fun DeviceFunctionCombineViewModel.notifyLowPowerDeviceElectricInfo(callback: ((GetLowPowerDeviceElectricInfoResp.DataBean, Boolean) -> Unit)?, resp:GetLowPowerDeviceElectricInfoResp) {
    callback?.invoke(resp.data, true)
}
