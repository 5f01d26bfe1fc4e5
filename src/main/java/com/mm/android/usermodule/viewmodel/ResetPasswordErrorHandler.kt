/*
 * Handles a failure in the password reset flow. It logs the error, ends the loading state and
 * dismisses the loading display, then shows a generic operation-failed toast.
 */
package com.mm.android.usermodule.viewmodel

import com.BaseApp
import logging.AppLogger
import com.ralrevel.add_device.StringResourceIds as StringRes

internal class ResetPasswordErrorHandler(private val model: VerifyCodeViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A null message is logged as the text "null" because it is concatenated onto an empty
        // string.
        AppLogger.instance.log("479207resetDimouPassword", "" + it.message)
        model.loading.value = false
        with(model) { dismissLoading() }
        model.showToast(BaseApp.getContext().getString(StringRes.mobile_common_bec_operate_fail))
    }
}
