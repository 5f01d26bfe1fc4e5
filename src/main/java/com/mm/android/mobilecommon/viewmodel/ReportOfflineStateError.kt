/*
 * Failure path of the offline-state request: maps the business error code to a toast tip on the
 * view model, then tells the callback (false, false).
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException

/**
 * Reports a failed offline-state configuration.
 */
internal fun reportOfflineStateError(
    viewModel: MessagePushViewModel,
    e: BusinessException,
    callback: ((Boolean, Boolean) -> Unit)?
) {
    viewModel.toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
    callback?.invoke(false, false)
}
