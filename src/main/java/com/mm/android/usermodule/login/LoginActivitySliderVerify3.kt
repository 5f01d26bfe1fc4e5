/*
 * Shows a slider-verification error as a toast. It uses the message carried in the ToastInfo when
 * hasDMSSErrorMessage reports one, and otherwise a tip looked up from its error code.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.slider_verify.ToastInfo
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage

internal class LoginActivitySliderVerify3(
    private val activity: LoginActivity
) : Function1<ToastInfo, Unit> {
    override fun invoke(toastInfo: ToastInfo) {
        if (toastInfo.hasDMSSErrorMessage()) {
            activity.showToast(toastInfo.errorMessage)
        } else {
            activity.showToast(UniBusinessErrorTip.getErrorTip(toastInfo.errorCode, activity))
        }
    }
}
