/*
 * Backs an account security screen with LiveData for terminal binding, bind state, error codes and
 * an authentication pair. Provider calls from AppManager run on Dispatchers.IO inside
 * viewModelScope, and their results are then set on the main thread. BusinessException becomes
 * either an error code or a false status. Biometric and gesture unlock are kept mutually
 * exclusive, and every toggle republishes authStatus. The bound sub-account is delivered through
 * EventBus rather than LiveData.
 */
package com.mm.android.usermodule.account

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.TerminalWithValidation
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.LogUtil
import com.ralrevel.common.NonStickyLiveData
import session.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AccountSecurityViewModel : ViewModel() {
    val terminalBindingStatus = MutableLiveData<Boolean>()
    val bindState = MutableLiveData<Boolean>()
    val errorCode = NonStickyLiveData<Int>()
    val authStatus =  MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Built once on first access, so later changes to userInfo are not picked up. A non-empty
     * loginPhone selects a phone-change info carrying area code and country; otherwise an
     * email-change info is built from loginEmail.
     */
    val accountInfo: UniAccountUniversalInfo by lazy {
        val userInfo = AppManager.getUserManager().userInfo
        if (!TextUtils.isEmpty(userInfo.loginPhone)){
            UniAccountUniversalInfo.createChangePhoneInfo(
                AppManager.getUserManager().userInfo.loginPhone,
                UniAccountUniversalInfo.Usage.TerminalBindConfigure
            ).apply {
                isSelectPhone = true
                areaCode = userInfo.loginAreaCode
                country = AreaCodeManager.country
            }
        } else {
            UniAccountUniversalInfo.createChangeEmailInfo(
                userInfo.loginEmail, UniAccountUniversalInfo.Usage.TerminalBindConfigure
            )
        }
    }

    /**
     * Chooses between phone and mail by userInfo.phone, not loginPhone as accountInfo does. It is
     * also evaluated only once.
     */
    val verificationType by lazy {
        if (!TextUtils.isEmpty(AppManager.getUserManager().userInfo.phone)) {
            //手机(Mobile)
            AccountFunctionSpec.makeAccountFunctionSpec(0, 9)
        } else {
            //邮箱(Mail)
            AccountFunctionSpec.makeAccountFunctionSpec(1 shl 30, 9)
        }
    }

    /**
     * The provider result is read as success, so it is mapped to the new state. Binding with a
     * result of true gives bindState true, and unbinding with true gives false.
     */
    fun changeBindState(bindState: Boolean) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    AppManager.getSassProvider()
                        .confirmOperation(bindState, "", "", APPInfoUtils.getTerminalID())
                }
                if (bindState) {
                    this@AccountSecurityViewModel.bindState.value = result
                } else {
                    //取消绑定设备
                    this@AccountSecurityViewModel.bindState.value = !result
                }
            } catch (e: BusinessException) {
                // postValue is used even though this catch runs on the main thread.
                errorCode.postValue(e.errorCode)
            }
        }
    }

    fun publishAuthStatus(){
        // The pair holds biometric status first and gesture status second.
        authStatus.setValue(Pair(AuthenticationManager.isBiometricEnabled(),
            AuthenticationManager.isGestureEnabled()))
    }

    fun getBindUserAccount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // subAccount is updated before the event is posted, so subscribers see the new
                    // value.
                    val account = AppManager.getSassProvider().accountBindingEvent
                    AppManager.getUserManager().userInfo.subAccount = account.account
                    LogUtil.d("getBindUserAccount result ${account.account}")
                    // The child launch switches back to Main for the post, and withContext waits
                    // for it to finish.
                    launch(Dispatchers.Main) {
                        EventBus.getDefault().post(account)
                    }
                } catch (e: BusinessException) {
                    LogUtil.d("getBindUserAccount BusinessException $e")
                    launch(Dispatchers.Main){
                        // On failure, an event with two empty strings is still posted so that
                        // subscribers always get a reply.
                        EventBus.getDefault().post(AccountBindingEvent("",""))
                    }
                }
            }
        }
    }

    /**
     * The status is false for an empty or null list, for no terminal matching this app's ID, and
     * for a BusinessException. Otherwise it is the matched terminal's validationFlag.
     */
    fun refreshTerminalBindingStatus() {
        viewModelScope.launch {
            try {
                val list =
                    withContext(Dispatchers.IO) { AppManager.getSassProvider().listValidatedTerminals() }
                if (!list.isNullOrEmpty()) {
                    var b = false
                    var terminal: TerminalWithValidation? = null
                    val terminalId = APPInfoUtils.getTerminalID()
                    for (terminal1 in list) {
                        if (terminal1.id == terminalId) {
                            terminal = terminal1
                            break
                        }
                    }
                    if (null != terminal) {
                        b = terminal.verified
                        val userId = AppManager.getUserManager().userInfo.userId.toString()
                        // The matched terminal's verified flag is stored per user ID before b is
                        // overwritten with validationFlag.
                        AppManager.getAppProvider().setTerminalVerified(userId, b)
                        b = terminal.validationFlag
                    }
                    terminalBindingStatus.value = b
                } else {
                    terminalBindingStatus.value = false
                }
            } catch (e: BusinessException) {
                terminalBindingStatus.value = false
            }
        }
    }

    /**
     * Enabling biometrics forces gesture off, while disabling leaves the gesture setting
     * untouched.
     */
    fun setAuthenticationEnabled(open:Boolean){
        AuthenticationManager.setBiometricEnabled(open)
        if (open){
            AuthenticationManager.setGestureEnabled(false)
        }
        publishAuthStatus()
    }

    fun setGestureEnabled(open:Boolean){
        AuthenticationManager.setGestureEnabled(open)
        if (open){
            AuthenticationManager.setBiometricEnabled(false)
        }else{
            // Turning gesture off also clears the stored gesture password, so a later enable needs
            // a new one.
            GestureVerifyManager.setGesturePassword("")
        }
        publishAuthStatus()
    }
}
