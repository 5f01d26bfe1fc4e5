/*
 * After a slider check, opens the account change screen for result on success and does nothing on
 * failure. A third-party account also needs the view model's third params. A plain account starts
 * the change screen with the stored verification type, account info and request code, so the
 * result returns to the activity's onActivityResult.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.usermodule.bind.UserChangeActivity

internal class LoginActivitySliderVerify2(
    private val accountInfoTemp: UniAccountUniversalInfo,
    private val activity: LoginActivity,
    private val userVerificationTypeTemp: Int,
    private val requestCode: Int
) : Function1<SliderVerifyViewModel.VerifyResult, Unit> {
    override fun invoke(result: SliderVerifyViewModel.VerifyResult) {
        if (result.success) {
            if (accountInfoTemp.isThirdAccount()) {
                val thirdParams = activity.viewModel.getThirdParams()
                // When no third params are available, nothing opens, even after a successful
                // check.
                if (thirdParams != null) {
                    UserChangeActivity.startThirdForResult(
                        activity,
                        userVerificationTypeTemp,
                        accountInfoTemp,
                        requestCode,
                        thirdParams.thirdAccountId,
                        thirdParams.thirdType,
                        thirdParams.identityToken
                    )
                }
            } else {
                UserChangeActivity.startForResult(
                    activity,
                    userVerificationTypeTemp,
                    accountInfoTemp,
                    requestCode
                )
            }
        }
    }
}
