/*
 * Runs third-party account binding, account-info queries and unbinding in the background and
 * reports each outcome to the view on the main thread. Each public method launches a coroutine in
 * one shared scope, shows a progress dialog, and calls ThirdAccountRepository inside
 * withContext(Dispatchers.IO), catching BusinessException into a local variable. It then hides the
 * dialog and picks exactly one view callback from the result and any caught exception. Unbinding
 * first looks up the third-party id for the requested type in an earlier query response.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 绑定、解绑及查询第三方账号
 */
class AccountBindThirdAccountPresenter<T : IThirdAccountBindView, M>(mView: T) : BasePresenter<T>(mView), IThirdAccountQueryPresenter {

    /**
     * Main dispatcher so view callbacks run on the UI thread; SupervisorJob keeps one failed
     * launch from cancelling the other requests in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    val repository = ThirdAccountRepository()

    override fun bindByAuthCode(authCode: String, thirdType: String, country: String, identityToken: String?) {
        scope.launch {
            // Captured outside the IO block because that block's value is the result, so the error
            // must travel separately to the branch below.
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            
            val result = withContext(Dispatchers.IO) {
                try {
                    repository.bindThirdAccount(authCode, thirdType, country, identityToken)
                } catch (e: BusinessException) {
                    exception = e
                    null
                }
            }
            
            mView.get()?.hideProgressDialog()
            
            // Three outcomes: a non-null result means bound, a null result with no exception leads
            // to the third-party login guide, and a caught exception reports its error code.
            if (result != null) {
                mView.get()?.showThirdBound(thirdType, result)
            } else if (exception == null) {
                mView.get()?.showThirdLoginGuide(thirdType)
            } else {
                mView.get()?.onBindErrorCode(exception!!.errorCode)
            }
        }
    }

    override fun queryThirdAccountInfo(
        queryType: String,
        type: String,
        areaCode: String?,
        account: String?,
        userId: String?
    ) {
        scope.launch {
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            
            val result = withContext(Dispatchers.IO) {
                try {
                    repository.queryThirdAccountInfo(queryType, type, areaCode, account, userId)
                } catch (e: BusinessException) {
                    exception = e
                    null
                }
            }
            
            mView.get()?.hideProgressDialog()
            
            // A null result with no exception goes to onUnbindComplete; a caught
            // BusinessException reports its error code.
            if (result != null) {
                mView.get()?.showThirdAccountInfo(result)
            } else if (exception == null) {
                mView.get()?.onUnbindComplete()
            } else {
                mView.get()?.onQueryError(exception!!.errorCode)
            }
        }
    }

    override fun onQueryThirdAccountResult(queryThirdAccountInfoResponse: QueryThirdAccountInfoResponse, thirdType: String) {
        scope.launch {
            var exception: BusinessException? = null
            mView.get()?.showProgressDialog()
            
            val thirdId = findThirdIdByType(queryThirdAccountInfoResponse, thirdType)
            // A caught exception maps to false, so the branch below checks exception to tell a
            // plain false from a failed call.
            val isUnbound = withContext(Dispatchers.IO) {
                try {
                    repository.isThirdAccountBound(thirdId, thirdType)
                } catch (e: BusinessException) {
                    exception = e
                    false
                }
            }
            
            mView.get()?.hideProgressDialog()
            
            if (isUnbound) {
                mView.get()?.showUnbindSuccess(thirdType)
            } else if (exception == null) {
                mView.get()?.onUnbindError(thirdType)
            } else {
                mView.get()?.onQueryError(exception!!.errorCode)
            }
        }
    }
    
    /**
     * Linear scan returning the thirdId of the first entry whose thirdType matches; null entries
     * never match because of the safe call, and an empty string is returned when nothing matches.
     */
    private fun findThirdIdByType(result: QueryThirdAccountInfoResponse, thirdType: String): String {
        for (i in 0 until result.thirdBindInfo.size) {
            if (result.thirdBindInfo[i]?.thirdType == thirdType) {
                return result.thirdBindInfo[i]?.thirdId!!
            }
        }
        return ""
    }
}
