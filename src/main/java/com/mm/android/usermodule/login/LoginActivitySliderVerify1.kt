/*
 * Forwards slider-verification loading changes to the login activity: true shows its progress
 * dialog and false closes it.
 */
package com.mm.android.usermodule.login

internal class LoginActivitySliderVerify1(
    private val activity: LoginActivity
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            activity.showProgressDialog()
        } else {
            activity.closeProgressDialog()
        }
    }
}
