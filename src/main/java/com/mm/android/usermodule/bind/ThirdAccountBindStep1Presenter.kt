/*
 * Looks up a third-party account and checks whether an account is registered, as part of a bind
 * flow. Repository calls run on the IO dispatcher, and results reach the view on the main thread.
 * Each request shows a progress dialog, hides it once the call returns, then calls either a
 * success or an error method on the view. A thrown BusinessException is kept aside so its error
 * code can be shown.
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

class ThirdAccountBindStep1Presenter<T : ThirdAccountQueryView, M>(mView: T) :
    BasePresenter<T>(mView), ThirdAccountQueryPresenter {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val model = AccountQueryRepository()

    override fun queryThirdAccountInfo(
        queryType: String,
        type: String,
        areaCode: String?,
        account: String,
        userId: String?
    ) {
        scope.launch {
            // Set inside the IO block when the repository throws. Only BusinessException is
            // caught; other exceptions propagate.
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            val response = withContext(Dispatchers.IO) {
                try {
                    model.queryThirdAccountInfo(
                        queryType,
                        type,
                        areaCode,
                        account,
                        userId
                    )
                } catch (e: BusinessException) {
                    exception = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            // A failed query yields no response
            if (response == null) {
                mView.get()?.showErrorCode(exception?.errorCode ?: -1)
                return@launch
            }
            // Only the value 1 counts as an existing account; 0 or any other value goes to the
            // unbind path.
            if (response.existsAccount == 1) {
                mView.get()?.showQueryResult(response)
            } else {
                mView.get()?.showUnbindResult(response)
            }
        }
    }

    fun getValidCodeAsync(
        info: UniAccountUniversalInfo
    ) {
        scope.launch {
            mView.get()?.showProgressDialog()
            var exception: BusinessException? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    model.isAccountRegistered(info)
                } catch (e: BusinessException) {
                    exception = e
                    // A false result and a thrown error both end here; with no exception, the code
                    // shown is -1.
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            if (result) {
                mView.get()?.dismissWaiting()
            } else {
                mView.get()?.showErrorCode(exception?.errorCode ?: -1)
            }
        }
    }
}
