/*
 * Runs the request that follows a slider captcha check for the account in accountInfo and reports
 * the outcome to observers. getValidCode picks one of two request paths from accountInfo, and each
 * path switches loading on, calls its backend off the main thread and then posts to toastData
 * and/or verifyResult on the main thread. The top-level extensions compare error codes and turn
 * the newer exception type into the older one so both paths can show the same toast fields.
 */
package com.mm.android.mobilecommon.slider_verify

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.BaseApp
import com.talberel.autonet.smbcommonandroid.bean.GetValidCodeParam
import com.talberel.retrofitlib.api.DMSSErrorCode
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.ApiUtils
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.ralrevel.common.NonStickyLiveData
import com.galtedex.core.utils.isNetworkAvailable
import com.galtedex.protocol.projson.YLCommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DimenUtils.getResString
import session.AppManager2

class SliderVerifyViewModel : ViewModel() {

    /**
     * On success only the flag is set and both exceptions keep their default instances, so
     * observers should check success before reading either exception.
     */
    @Keep
    data class VerifyResult(
        val success: Boolean = false,
        val smbException: com.talberel.base.business.BusinessException =
            com.talberel.base.business.BusinessException(),
        val oldException: BusinessException = BusinessException(),
    )

    val toastData = NonStickyLiveData<ToastInfo>()

    val verifyResult = NonStickyLiveData<VerifyResult>()

    val loading = NonStickyLiveData<Boolean>(false)

    /**
     * Must be set before any request method is called; while it is null every entry point returns
     * without posting anything.
     */
    var accountInfo: UniAccountUniversalInfo? = null

    /**
     * Drops every observer owner has on loading, verifyResult and toastData, so a caller that
     * wires them again before each verification keeps a single set.
     */
    fun removeObservers(owner: LifecycleOwner) {
        loading.removeObservers(owner)
        verifyResult.removeObservers(owner)
        toastData.removeObservers(owner)
    }

    /**
     * Routes on accountInfo.isDimou(): true takes getDimouValidCode, false takes getSmbValidCode.
     */
    fun getValidCode(captchaVerification: String) {
        val accountInfo = accountInfo ?: return
        if (accountInfo.isDimou()) {
            getDimouValidCode(captchaVerification)
        } else {
            getSmbValidCode(captchaVerification)
        }
    }

    fun getDimouValidCode(captchaVerification: String) {
        val accountInfo = accountInfo ?: return
        // These writes change the shared accountInfo object itself, so they stay visible after the
        // request ends.
        accountInfo.areaCode = AreaCodeManager.areaCode
        accountInfo.captchaVerification = captchaVerification

        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true
            try {
                withContext(Dispatchers.IO) {
                    // Any exception thrown here is caught below; success is assumed whenever the
                    // call returns normally.
                    AppManager2.getAccountManager().requestValidCode(accountInfo, 10000)
                }
                verifyResult.value = VerifyResult(success = true)
                loading.value = false
            } catch (e: Exception) {
                // Exceptions of any other type are wrapped as BusinessException(9), so the toast
                // always has a code.
                val bizException = e as? BusinessException ?: BusinessException(9)
                // When errorCode is 20016 no toast is shown, and on this path failures never post
                // to verifyResult.
                if (!bizException.sliderMatchError()) {
                    toastData.value = ToastInfo(bizException.errorCode, bizException.errorDescription)
                }
                loading.value = false
            }
        }

    }

    fun getSmbValidCode(captchaVerification: String) {
        val accountInfo = accountInfo ?: return
        // Without a connection, the result is posted right away with a resource message and code
        // 10020337, and loading is never set.
        if (!isNetworkAvailable(BaseApp.getAppContext())) {
            verifyResult.value = VerifyResult(
                smbException = com.talberel.base.business.BusinessException(
                    errorMessage = getResString(com.mm.android.mobilecommon.R.string.common_network_exception)
                ),
                oldException = BusinessException(10020337)
            )
            return
        }
        accountInfo.captchaVerification = captchaVerification
        val param = GetValidCodeParam(
            accountInfo.account,
            accountInfo.accountType.type,
            captchaVerification,
            accountInfo.usage.name,
            accountInfo.areaCode
        )
        val usage = accountInfo.usage
        val headerAccount = getHeaderAccount(accountInfo, usage)

        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true
            // There is no try/catch here; failure is read from the response itself, so a null
            // result counts as failure just like success == false.
            val validRep = withContext(Dispatchers.IO) {
                YLCommonApi.getValidCode(headerAccount, param)
            }
            val result = validRep.result
            if (result != null && result.success) {
                verifyResult.value = VerifyResult(success = true)
                loading.value = false
            } else {
                // The converted exception supplies the code and description for the toast, and
                // both forms are passed on in verifyResult.
                val oldException = validRep.exception.toOldException()
                if (!oldException.sliderMatchError()) {
                    toastData.value = ToastInfo(
                        oldException.errorCode,
                        oldException.errorDescription ?: ""
                    )
                }
                verifyResult.value = VerifyResult(
                    smbException = validRep.exception,
                    oldException = oldException
                )
                loading.value = false
            }
        }

    }

    /**
     * For BindAccount the header comes from accountInfo; for other usages it comes from the
     * logged-in user, or from accountInfo if no one is logged in. Phone accounts are joined as
     * areaCode+account, so area code 1 with account 555 gives "1+555"; email accounts are used as
     * they are.
     */
    private fun getHeaderAccount(accountInfo: UniAccountUniversalInfo, usage: UniAccountUniversalInfo.Usage): String {
        val headerAccount = if (usage == UniAccountUniversalInfo.Usage.BindAccount) {
            if (accountInfo.accountType == UniAccountUniversalInfo.AccountType.Email) {
                accountInfo.account
            } else {
                "${accountInfo.areaCode}+${accountInfo.account}"
            }
        } else {
            if (AppManager2.getUserManager().isLogin()) {
                val userInfo = AppManager2.getUserManager().getUserInfo()
                // A blank login phone falls back to loginEmail.
                if (userInfo.loginPhone.isNullOrBlank()) {
                    userInfo.loginEmail
                } else {
                    "${userInfo.loginAreaCode}+${userInfo.loginPhone}"
                }
            } else {
                if (accountInfo.accountType == UniAccountUniversalInfo.AccountType.Email) {
                    accountInfo.account
                } else {
                    "${accountInfo.areaCode}+${accountInfo.account}"
                }
            }
        }
        return headerAccount
    }


    companion object {
        @JvmStatic
        fun hasDMSSErrorMessage(toastInfo: ToastInfo): Boolean {
            // True only when the code equals the message code and a non-blank message exists.
            if (toastInfo.errorCode == DMSSErrorCode.messageErrorCode()) {
                if (!toastInfo.errorMessage.isNullOrBlank()) {
                    return true
                }
            }
            return false
        }
    }
}

fun ToastInfo.hasDMSSErrorMessage(): Boolean {
    if (errorCode == DMSSErrorCode.messageErrorCode()) {
        if (!errorMessage.isNullOrBlank()) {
            return true
        }
    }
    return false
}

fun com.talberel.base.business.BusinessException.requestFailed(): Boolean {
    // Any other status, including other 2xx codes, counts as failed.
    return this.httpCode != 200
}

fun com.mm.android.mobilecommon.exception.BusinessException.sliderMatchError(): Boolean {
    return this.errorCode == 20016
}

/**
 * Maps the code with DMSSErrorCode.convertErrorCode. A result equal to the message code is kept as
 * it is; any other code goes to ApiUtils.filtration, and the code comes from the BusinessException
 * it throws.
 */
fun com.talberel.base.business.BusinessException.toOldException(): com.mm.android.mobilecommon.exception.BusinessException {
    val oldException = com.mm.android.mobilecommon.exception.BusinessException()
    val errorCode = DMSSErrorCode.convertErrorCode(this.errorCode)
    if (errorCode == DMSSErrorCode.messageErrorCode()) {
        oldException.errorCode = errorCode
    } else {
        try {
            ApiUtils.filtration(httpCode, errorCode, "")
        } catch (e: com.mm.android.mobilecommon.exception.BusinessException) {
            // If filtration returns without throwing, errorCode keeps the default value of a newly
            // built exception.
            oldException.errorCode = e.errorCode
        }
    }
    // The message is always copied, whichever branch set the code.
    oldException.errorDescription = errorMessage
    return oldException
}
