/*
 * Handles the failure path of the common-switch request, which runs on the main dispatcher: the
 * business error code picks a tip that is posted to the view model's toast tip.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException

/**
 * Reports a failed common-switch configuration: posts the error tip for the
 * error code and reports failure to the callback.
 */
internal fun reportSwitchError(
    viewModel: MessagePushViewModel,
    e: BusinessException,
    callback: ((Boolean, Boolean) -> Unit)?
) {
    viewModel.toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
    // Both flags are false on failure, so the callback cannot tell which state had been requested.
    callback?.invoke(false, false)
}
