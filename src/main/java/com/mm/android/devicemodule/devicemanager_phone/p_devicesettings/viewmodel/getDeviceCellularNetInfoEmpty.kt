/*
 * Posts the config-load-failed string resource to the toast LiveData.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.ralrevel.add_device.StringResourceIds as StringRes2

fun DeviceFunctionCombineViewModel.getDeviceCellularNetInfoEmpty() {
    toastTip.postValue(StringRes2.common_msg_get_cfg_failed)
}
