/*
 * State of the verification-code screen. initArguments reads the account to verify and first asks
 * for a slider check; a passed check means the code was sent and its count-down starts. A complete
 * code goes to the cloud by the account's usage: a sign-up checks it and registers the account,
 * a reset of a Dimou account checks it and sets the new password the account info carries, any
 * other usage only checks it (the caller then uses the verified code). Success posts the account
 * info on resultEvent; a refused code is toasted and the input cleared.
 */
package com.mm.android.usermodule.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scene.AccountSdk
import com.BaseApp
import com.galtedex.core.utils.launchCatchFlow
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.ralrevel.common.NonStickyLiveData
import com.ralrevel.extensions.codeValidDuration
import com.talberel.base.business.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes

class VerifyCodeViewModel : ViewModel() {

    sealed interface VerifyState
    object ShowSliderVerify : VerifyState
    object CodeRequested : VerifyState
    /** A code was sent; it may be asked for again after validTime milliseconds. */
    class CodeSent(val validTime: Long) : VerifyState
    object ResetCode : VerifyState

    sealed interface Result
    class AccountInfoResult(val info: UniAccountUniversalInfo) : Result
    class IntentResult(val intent: Intent) : Result

    val accountInfo = MutableLiveData<UniAccountUniversalInfo>()
    val verifyState = NonStickyLiveData<VerifyState>()
    val toastEvent = NonStickyLiveData<Pair<String, Int>>()
    val loading = MutableLiveData<Boolean>()
    val resultEvent = NonStickyLiveData<Result>()

    lateinit var info: UniAccountUniversalInfo
    var bundle: Bundle? = null

    /** The cloud API and the signed-in account the terminal changes (TerminalBindCodeStatus ...) use. */
    val sassProvider by lazy { DeviceCloudApiProvider.invoke() }
    val accountProvider by lazy { AccountSessionProvider.invoke() }

    /** Taken once; a fragment created again keeps the account and state it had. */
    fun initArguments(arguments: Bundle) {
        if (::info.isInitialized) {
            return
        }
        bundle = arguments
        info = arguments.getSerializable("USER_VERIFICATION_PARAMETER") as? UniAccountUniversalInfo ?: return
        accountInfo.value = info
        verifyState.value = ShowSliderVerify
    }

    fun onSliderVerifyResult(result: SliderVerifyViewModel.VerifyResult) {
        if (result.success) {
            verifyState.value = CodeRequested
            verifyState.value = CodeSent(CODE_RESEND_SECONDS.codeValidDuration())
        }
    }

    fun checkValidCode(code: String) {
        if (!::info.isInitialized) {
            return
        }
        info.valideCode = code
        loading.value = true
        viewModelScope.launch {
            if (info.isDimou && info.usage == UniAccountUniversalInfo.Usage.ResetPassword) {
                CollectResetPswDimou.collect(this@VerifyCodeViewModel)
                return@launch
            }
            val checked = withContext(Dispatchers.IO) { CheckValidCodeResp.checkValidCodeResp(this@VerifyCodeViewModel) }
            if (checked.result == null) {
                onCodeRefused(checked.exception)
                return@launch
            }
            if (info.usage == UniAccountUniversalInfo.Usage.Register) {
                val registered = withContext(Dispatchers.IO) { registerResp(this@VerifyCodeViewModel) }
                if (registered.result == null) {
                    onCodeRefused(registered.exception)
                    return@launch
                }
                showToast(BaseApp.getContext().getString(StringRes.user_register_register_success))
            }
            loading.value = false
            resultEvent.value = AccountInfoResult(info)
        }
    }

    private fun onCodeRefused(exception: BusinessException) {
        loading.value = false
        showToast(exception.errorMessage.takeUnless { it.isNullOrBlank() }
            ?: BaseApp.getContext().getString(StringRes.mobile_common_bec_operate_fail))
        verifyState.value = ResetCode
    }

    /** Checks the code for a reset; answers the cloud's token for it. */
    fun verifyResetPswCheck(): String = verifyForResetPswDimou(this)

    fun verifyResetPswError(): (Throwable) -> Unit = VerifyResetPswErrorHandler(this)

    /** The code holds: the new password the account info carries is set with it. */
    suspend fun onResetPswVerified() {
        launchCatchFlow({ resetDimouPassword(this) }, catchCallback = ResetPasswordErrorHandler(this))
            .collect(ResetPasswordCollector(this))
    }

    /** The login screen offers the account with its new password next. */
    fun updateAfterReset() {
        AccountSdk.getInstance().saveAccount(info.account, info.password)
    }

    fun showToast(message: String) {
        toastEvent.value = message to 0
    }

    fun dismissLoading() {
        loading.value = false
    }

    companion object {
        private const val CODE_RESEND_SECONDS = 60
    }
}
