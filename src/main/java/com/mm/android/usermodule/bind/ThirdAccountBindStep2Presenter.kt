/*
 * Runs the second step of binding a third-party account. Each action follows the same path: show a
 * progress dialog on the main thread, run one repository call on the IO dispatcher, hide the
 * dialog, and then send the result to one of two view callbacks. registerAccount also stores the
 * returned user before it reports success. checkUniversalAccount picks a callback based on whether
 * the call returned a value. All work runs in one shared coroutine scope.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindStep2Presenter<T : ThirdAccountBindConstruct.IStepTwoView, M> constructor(mView: T) : BasePresenter<T>(mView),
    AccountRegisterPresenter {

    val model = AccountVerifyRepository()
    /**
     * The Main dispatcher makes the view calls after each withContext run on the UI thread.
     * SupervisorJob keeps a failure in one launched job from cancelling the other jobs in this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun getValidCodeAsync(
        info: UniAccountUniversalInfo
    ) {
        scope.launch {
            // This is set inside the IO block and read after it. If the call returns false without
            // throwing, e stays null and the view gets -1.
            var e: BusinessException? = null
            mView.get()?.showProgressDialog()
            // Only BusinessException is caught here, so any other exception leaves the launch
            // before hideProgressDialog runs.
            val success = withContext(Dispatchers.IO) {
                try {
                    return@withContext model.b(info)
                } catch (ex: BusinessException) {
                    e = ex
                    return@withContext false
                }
            }
            mView.get()?.hideProgressDialog()
            if (success) {
                (mView.get() as ThirdAccountBindConstruct.IStepTwoView).dismissLoading()
            } else {
                (mView.get() as ThirdAccountBindConstruct.IStepTwoView).onErrorCode(e?.errorCode ?: -1)
            }
        }
    }

    override fun registerAccount(
        account: String,
        type: String,
        thirdType: String,
        thirdId: String,
        areaCode: String?,
        password: String?,
        code: String?,
        country: String
    ) {
        scope.launch {
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    val info = model.c(
                        account,
                        type,
                        thirdType,
                        thirdId,
                        areaCode,
                        password,
                        code,
                        country
                    )

                    // The user is copied, then login state and user data are saved from that same
                    // copy, all on the IO thread. This happens before the view is told of success.
                    val copyUserInfo = UserInfoUtils.copyUserInfo(info)
                    UserInfoUtils.saveLoginState(copyUserInfo)
                    UserInfoUtils.saveUserAndSync(copyUserInfo)

                    copyUserInfo
                } catch (e: BusinessException) {
                    // A BusinessException from model.c or from any save step ends here, so the
                    // view goes to showPasswordSetting.
                    exception = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            if (result != null) {

                mView.get()?.onLoginSuccess(result)
            } else {
                mView.get()?.showPasswordSetting()
            }
        }
    }

    override fun checkUniversalAccount(info: UniAccountUniversalInfo) {
        scope.launch {
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    model.a(info)
                } catch (e: BusinessException) {
                    exception = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            // Null covers both a null return from model.a and a caught BusinessException, and both
            // lead to showBindFinished.
            if (result == null) {
                mView.get()?.showBindFinished()
            } else {
                mView.get()?.onTokenReceived(result)
            }

        }
    }
}
