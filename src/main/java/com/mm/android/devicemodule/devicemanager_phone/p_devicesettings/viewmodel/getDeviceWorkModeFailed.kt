/*
 * Handles a null work mode: it toasts the config-failed message, then reports failure with a null
 * mode to the optional callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.ralrevel.add_device.StringResourceIds as StringRes2

fun DeviceFunctionCombineViewModel.getDeviceWorkModeFailed(callback: ((res: SolarWorkMode?, isSuccess: Boolean) -> Unit)?) {
    toastTip.postValue(StringRes2.common_msg_get_cfg_failed)
    callback?.invoke(null, false)
}
