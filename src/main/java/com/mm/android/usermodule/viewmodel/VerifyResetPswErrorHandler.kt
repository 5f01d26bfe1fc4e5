/*
 * Handles a failure while verifying a password reset by ending the loading state and dismissing
 * the loading display.
 */
package com.mm.android.usermodule.viewmodel

import com.mm.android.mobilecommon.exception.BusinessException

internal class VerifyResetPswErrorHandler(private val model: VerifyCodeViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.loading.value = false
        with(model) { dismissLoading() }
        // Only a BusinessException with a non-null error code string shows a toast. Any other
        // error ends loading without a message.
        if (it is BusinessException) {
            val error = it.errorCodeString
            if (error != null) {
                model.showToast(error)
            }
        }
    }
}
