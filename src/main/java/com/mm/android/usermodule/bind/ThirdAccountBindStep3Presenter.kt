/*
 * Runs the third-party bind request off the main thread and reports the result to the view.
 * bindAccount launches on a main-thread scope and shows a progress dialog. It then switches to IO
 * to call thirdPartyLogin, copy the response into user info, and save the login state and the
 * user. Back on the main thread it hides the dialog and calls either onLoginSuccess or
 * showRequestError.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindStep3Presenter<T : LoginResultView, M>(mView: T) : BasePresenter<T>(mView),
    AccountBindPresenter {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later bind calls.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val accountRepository = AccountVerifyRepository()

   override fun bindAccount(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?, country: String) {
        coroutineScope.launch {
            mView.get()?.showProgressDialog()
            // Set inside the IO block only when a BusinessException is caught; no other exception
            // type is caught here.
            var error: BusinessException? = null
            val userInfo = withContext(Dispatchers.IO) {
                try {
                    val response = accountRepository.thirdPartyLogin(
                        account,
                        type,
                        thirdType,
                        thirdId,
                        areaCode,
                        password,
                        "",
                        country
                    )
                    // The user is copied and saved only after thirdPartyLogin returns without
                    // throwing.
                    val user =  UserBindHelper.copyUserInfo(response)
                    UserBindHelper.saveLoginState(user)
                    UserBindHelper.saveUserAndSync(user)
                    user
                } catch (e: BusinessException) {
                    error = e
                    null
                }
            }
            // The dialog is hidden before either callback, on both success and failure.
            mView.get()?.hideProgressDialog()
            if (userInfo != null) {
                mView.get()?.onLoginSuccess(userInfo)
            } else {
                mView.get()?.showRequestError(error)
            }
        }
    }
}
