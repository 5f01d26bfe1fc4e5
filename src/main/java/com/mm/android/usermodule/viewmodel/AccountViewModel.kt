/*
 * Drives the account registration and password reset screens. The two build methods turn the
 * entered account into a UniAccountUniversalInfo, publish it on accountInfoData and return it.
 * checkAccount then sends that info to AccountSdk and turns the reply into a state value or a
 * toast; for a reset whose account gets an empty reply, it runs a second lookup through
 * checkAccountowner. resetPassword sends the new password and reports the outcome through
 * toastMessage and resetResult, so a build method must run before checkAccount or resetPassword.
 */
package com.mm.android.usermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.scene.AccountSdk
import com.BaseApp
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.ralrevel.common.NonStickyLiveData
import com.ralrevel.extensions.isEmail
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.protocol.projson.YLCommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class AccountViewModel : ViewModel() {

    /**
     * Set true when checkAccount starts and set false inside its collect block or when its request fails.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * First value is the success flag of the reset reply; second is the error code from its
     * exception.
     */
    val resetResult = MutableLiveData<Pair<Boolean, String?>>()
    val accountInfoData = NonStickyLiveData<UniAccountUniversalInfo>()
    /**
     * Message text paired with an Int; every post in this class uses 0.
     */
    val toastMessage = NonStickyLiveData<Pair<String, Int>>()
    /**
     * Outcomes of the account checks, delivered through state.
     */
    sealed interface AccountState2
    object AccountRegistered : AccountState2
    object AccountNotRegistered : AccountState2
    object ResetPasswordAllowed : AccountState2

    val state = MutableLiveData<AccountState2>()

    /**
     * Holds the info most recently passed to checkAccount.
     */
    private var pendingInfo: UniAccountUniversalInfo? = null

    /**
     * Called only from checkAccount for a reset whose SDK check came back empty. If either reply
     * flag is set, state becomes AccountNotRegistered; otherwise it becomes AccountRegistered.
     */
    private fun checkAccountowner(account: String, areaCode: String) {
        val appVersion = UIUtils.getAppVersionName(AppManager2.getInstance().getAppContext())
        viewModelScope.launch {
            launchCatchFlow({ AppManager2.getUserService().checkAccountOwner(account, areaCode, appVersion, 15000) },
                    catchCallback = {
                        toastMessage.postValue(
                            (AppManager2.getInstance().getAppContext()
                            .getString(StringRes2.common_network_exception) to 0)
                        )
                    },
                )
                .collect { data ->
                    state.value = if (data.isImouRegister() || data.isNotExist) {
                        AccountNotRegistered
                    } else {
                        AccountRegistered
                    }
                }
        }
    }

    /**
     * For example, a phone number that passes isPhone gets type Phone, selectPhone true and an
     * area code. An email gets type Email, selectPhone false and an empty area code.
     */
    fun buildRegisterInfo(
        account: String,
        pwd: String,
    ): UniAccountUniversalInfo {
        val info = UniAccountUniversalInfo().apply {
            val isEmail = account.isEmail()
            accountType = if (isEmail) UniAccountUniversalInfo.AccountType.Email else UniAccountUniversalInfo.AccountType.Phone
            usage = UniAccountUniversalInfo.Usage.Register
            this.account = account
            originalPassword = pwd
            selectPhone = !isEmail
            // The account password field gets the value converted by getAccountPasswd, while
            // originalPassword keeps the raw input.
            password = StringUtils.getAccountPasswd(pwd)
            country = AreaCodeManager.country
            if (!isEmail) {
                if (StringHelper.isPhone(account)) {
                    // Uses the area code stored in AreaCodeManager, and calls getAreaCode only
                    // when that stored value is blank.
                    areaCode = AreaCodeManager.areaCode.ifBlank {  com.mm.android.mobilecommon.utils.getAreaCode() }
                }else{
                    // Input that is neither email nor a valid phone keeps type Phone but gets an
                    // empty area code.
                    areaCode = ""
                }
            } else {
                areaCode = ""
            }
        }
        // The value is posted to observers and also returned, so callers can use the info at once.
        accountInfoData.postValue(info)
        return info
    }

    /**
     * Same as buildRegisterInfo, but no password is set and usage is ResetPassword.
     */
    fun buildResetPasswordInfo(
        account: String,
    ): UniAccountUniversalInfo {
        val info = UniAccountUniversalInfo().apply {
            val isEmail = account.isEmail()
            accountType = if (isEmail) UniAccountUniversalInfo.AccountType.Email else UniAccountUniversalInfo.AccountType.Phone
            usage = UniAccountUniversalInfo.Usage.ResetPassword
            this.account = account
            selectPhone = !isEmail
            country = AreaCodeManager.country
            if (!isEmail) {
                if (StringHelper.isPhone(account)) {
                    areaCode = AreaCodeManager.areaCode.ifBlank {  com.mm.android.mobilecommon.utils.getAreaCode() }
                    accountType = UniAccountUniversalInfo.AccountType.Phone
                }else{
                    areaCode = ""
                }
            } else {
                areaCode = ""
            }
        }

        accountInfoData.postValue(info)
        return info
    }

    /**
     * A null usage returns before loading changes. Only Register and ResetPassword start a
     * request; any other usage leaves loading set to true.
     */
    fun checkAccount(info: UniAccountUniversalInfo) {
        val usage = info.usage ?: return
        loading.value = true
        pendingInfo = info

        if (usage == UniAccountUniversalInfo.Usage.Register  || usage == UniAccountUniversalInfo.Usage.ResetPassword) {
            viewModelScope.launch {
                launchCatchFlow({ AccountSdk.getInstance().checkAccount(info) },

                        catchCallback = {
                            loading.postValue(false)
                            toastMessage.postValue(
                                (AppManager2.getInstance().getAppContext()
                                    .getString(StringRes2.common_network_exception) to 0)
                            )
                        },
                    )
                    .collect { data ->
                        loading.value = false
                        // A non-empty result names the product the account is already registered with
                        if (data.length> 0) {
                            // For a reset, a non-empty reply allows the reset and stores the
                            // account as phone or email on the SDK user info.
                            if (usage == UniAccountUniversalInfo.Usage.ResetPassword){
                                state.value = ResetPasswordAllowed
                                val userInfo = UniUserInfo().apply {
                                    areaCode = info.areaCode
                                    if (info.accountType == UniAccountUniversalInfo.AccountType.Phone){
                                        phone = info.account
                                    }else{
                                        email = info.account
                                    }
                                }
                                AccountSdk.getInstance().setUserInfo(userInfo)
                            }else{
                                // For a register, a non-empty reply only shows a toast with that
                                // text, and state is left unchanged.
                                toastMessage.postValue(
                                    (BaseApp.getContext()
                                        .getString(StringRes2.already_register_in_other_produt, data) to 0)
                                )
                            }
                        } else {
                            if (usage == UniAccountUniversalInfo.Usage.ResetPassword){
                                // loading is already false here, so the follow-up owner lookup
                                // runs without a loading indicator.
                                checkAccountowner(info.account, info.areaCode)
                            }else{
                                state.value = AccountNotRegistered
                            }

                        }
                    }
            }
        }
    }

    /**
     * Runs its own coroutine in viewModelScope, so it returns right after launching. The request
     * itself runs on the IO dispatcher.
     */
    suspend fun resetPassword(info: UniAccountUniversalInfo, requestFinishCall: () -> Unit) {
        viewModelScope.launch {
            val resetPwd = withContext(Dispatchers.IO) {
                val result = YLCommonApi.resetPassword(
                    info.account,
                    info.password,
                    info.valideCode,
                    info.accountType.type,
                    info.areaCode
                )
                result
            }
            // Runs after the request finishes, before any result is posted.
            requestFinishCall.invoke()
            // The success text needs a non-null result whose code parses to 0; every other case
            // shows the failure text.
            val message = BaseApp.getContext().getString(
                if (resetPwd.result != null && resetPwd.result.code.toInt() == 0) StringRes2.user_forget_pwd_forget_pwd_success else StringRes2.mobile_common_bec_operate_fail
            )
            toastMessage.postValue(message to 0)

            // Success here reads result.success, which is a separate field from the code used for
            // the toast.
            resetResult.postValue(
                (resetPwd.result != null && resetPwd.result.success) to resetPwd.exception.errorCode
            )
        }
    }
}
