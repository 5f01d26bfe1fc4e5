/*
 * Logs a user in through the login provider and reports the outcome as a UiState through LiveData.
 * requestDimouUpdate derives the signature, password value and country code, then collects the
 * login flow inside viewModelScope. Each emitted UniUserInfo goes to onLoginSuccess, which records
 * session data, builds the navigation bundle, posts two EventBus events and then sets
 * SuccessState. On error the flow reports FailedState and shows the error message in a long toast.
 */
package com.mm.android.usermodule.dimouupdate

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DHHelper
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.setSelectAreaCode
import com.ralrevel.common.UserProvider
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import session.AppManager2

class DimouUpdateViewModel : BaseViewModel() {

    /**
     * Only this class writes the state; observers read it through state.
     */
    private val updateState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = updateState

    /**
     * Uses setValue rather than postValue, so it must run on the main thread, as it does when
     * collected in viewModelScope.
     */
    private fun onLoginSuccess(userInfo: UniUserInfo) {
        DHHelper.uploadSignInType(if (!userInfo.loginPhone.isNullOrEmpty()) "phone" else "email")
        setSelectAreaCode(AreaCodeManager.getAreaCodeByShortName(userInfo.country))
        AreaCodeManager.broadAreaCodeByShortName(userInfo.country)
        UserProvider.notifyLogin()
        // The first_login preference starts false, so isFirstLogin is true only on the first
        // successful login saved in these preferences.
        var isFirstLogin = false
        if (!PreferencesHelper.getInstance(ActivityUtils.getAppContext())
                .getBoolean("first_login")
        ) {
            PreferencesHelper.getInstance(ActivityUtils.getAppContext())
                .set("first_login", true)
            isFirstLogin = true
        }
        PreferencesHelper.getInstance(ActivityUtils.getAppContext())
            .set("user_dcloud_token", userInfo.token)
        val bundle = Bundle()
        bundle.putBoolean( "isFirstLogin", isFirstLogin)
        bundle.putString("serviceAddressInfo", userInfo.entryUrl)
        bundle.putBoolean( "validationFlag", userInfo.validationFlag)
        bundle.putBoolean( "verified", userInfo.verified)
        bundle.putLong("userId", userInfo.userId)
        bundle.putInt("from", 0)
        bundle.putBoolean("needChangeNickName", false)
        bundle.putBoolean( "is_go_to_home", true)
        // LoginSuccessEvent is posted before GoLoginSuccessEvent, and both are posted before
        // observers of state see SuccessState.
        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(bundle))
        updateState.value = SuccessState(bundle)
    }

    /**
     * Logs in with the signed credentials, preferring the country of the stored user info.
     */
    fun requestDimouUpdate(user: String, originPassword: String) {
        // Uses accountCountry when it is not empty; otherwise falls back to isFirstSelectCountry.
        val areaCode = AppManager2.getDMSSLocalDataProvider().isFirstSelectCountry.let {
            if (!TextUtils.isEmpty(AppManager2.getAccountProvider().accountCountry))
                AppManager2.getAccountProvider().accountCountry
            else it
        }
        val signature = StringUtils.hmacSHA256Encrypt(user, originPassword)
        val safeAccount = StringUtils.getAccountPasswd(originPassword)
        // Uses the stored user's country when it is set, else areaCode; a null userInfo also gives
        // areaCode.
        val localCodeValue =
            AppManager2.getAccountProvider().userInfo?.run {
                return@run if (TextUtils.isEmpty(country)) areaCode else country
            } ?: areaCode
        viewModelScope.launch {
            // Errors reach onError, which posts FailedState and shows the exception message, or an
            // empty string if the message is null.
            launchCatchFlow(
                {
                    AppManager2.getLoginProvider().dimouLogin(
                        user,
                        signature,
                        safeAccount,
                        localCodeValue,
                        120000
                    )
                },
                catchCallback = {
                    updateState.postValue(FailedState)
                    Toast.makeText(
                        AppManager2.getAppProvider().getAppContext(),
                        it.message ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                }
            ).collect { onLoginSuccess(it) }
        }
    }

    private fun reLogin() {
        // Starts a coroutine that only waits five seconds and then ends.
        viewModelScope.launch {
            delay(5000L)
        }
    }

    /**
     * Observers get SuccessState with the login bundle, or FailedState.
     */
    sealed interface UiState

    class SuccessState(val bundle: Bundle) : UiState

    object FailedState : UiState
}
