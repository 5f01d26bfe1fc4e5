/*
 * Collects the result of the password reset flow. Each emitted value, true or false, triggers a
 * success toast and a log entry, then updates the view model after the reset. It then posts the
 * account info as the result and clears the loading flag.
 */
package com.mm.android.usermodule.viewmodel

import com.BaseApp
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import com.ralrevel.add_device.StringResourceIds as StringRes

internal class ResetPasswordCollector(private val model: VerifyCodeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.showToast(BaseApp.getContext().getString(StringRes.user_forget_pwd_forget_pwd_success))
        AppLogger.instance.log("479207resetDimouPassword", "" + value)
        // The update runs before the AccountInfoResult is posted, so observers receive the info
        // after it has been updated.
        model.updateAfterReset()
        model.resultEvent.value = VerifyCodeViewModel.AccountInfoResult(model.info)
        model.loading.value = false
    }
}
