/*
 * Turns a business exception into user-facing text through UniBusinessErrorTip, using the
 * application context, and posts it to the string toast LiveData.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException

fun DeviceFunctionCombineViewModel.getDeviceCellularNetInfoError(it: BusinessException) {
    toastTipStr.postValue(
        UniBusinessErrorTip.getErrorTip(
            it,
            getApplication()
        )
    )
}
