/*
 * Drives the login screen. Password logins and startup setup are passed to LoginPresenter, while
 * third-party sign-ins returned to the activity are finished here. A Google, LINE or Facebook
 * result flows from handleActivityResult into thirdPartyLogin. That method fetches login info off
 * the main thread, stores the session in AccountSdk and the user info provider, starts the server
 * connection on ThreadPool, and then asks for account verification or completes the login. The
 * screen sees results only through the LiveData fields, which initFromIntent also hands to the
 * presenter so its results land in the same place.
 */
package com.mm.android.usermodule.viewmodel

import app.scene.AccountSdk
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.BaseApp
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.P2pServerInfo
import com.mm.android.mobilecommon.entity.ServerInfo
import com.mm.android.mobilecommon.entity.user.AppVersionInfo
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.entity.user.toUniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.DHHelper
import com.mm.android.mobilecommon.utils.InterfaceCacheManager
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.SharePreferenceEngine
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.getAreaCode
import com.mm.android.mobilecommon.utils.initAreaCodeBean
import com.mm.android.usermodule.login.FacebookLoginManager
import com.mm.android.usermodule.login.GoogleLoginManager
import com.mm.android.usermodule.login.LineLoginManager
import com.mm.android.usermodule.login.LoginContract
import com.mm.android.usermodule.login.LoginErrorState
import com.mm.android.usermodule.login.LoginPresenter
import com.mm.android.usermodule.login.LoginState
import com.mm.android.usermodule.login.LoginStatusFlags
import com.mm.android.usermodule.login.LoginSuccessState
import com.mm.android.usermodule.login.ThirdLoginFetcher
import com.mm.android.usermodule.login.VerifyAccountState
import com.ralrevel.common.NonStickyLiveData
import com.ralrevel.common.UserProvider
import com.ralrevel.extensions.isEmail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2
import resources.R
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * Holds per-screen state. loginFrom comes from the launching intent and is echoed into every
 * success bundle. accountInfo is reused across buildAccountInfo calls. thirdParams remembers the
 * last OAuth request so its provider type can be saved after success.
 */
class LoginViewModel : ViewModel(), LoginContract {

    /**
     * Stays 0 until initFromIntent reads the "from" extra, which itself falls back to -1 when the
     * extra is absent.
     */
    private var loginFrom: Int = 0
    /**
     * Created on the first buildAccountInfo call. The same instance is then returned and
     * overwritten on every later call, so callers holding it see each other's changes.
     */
    private var accountInfo: UniAccountUniversalInfo? = null
    /**
     * Runs the password login flow and keeps the local login state; most LoginContract methods
     * here only forward to it.
     */
    private val loginHelper = LoginPresenter(true)
    /**
     * Created on the first third-party login only.
     */
    private val loginModel by lazy { ThirdLoginFetcher() }
    private val appContext = BaseApp.getApp()

    // Parameters of the latest third-party (OAuth) login request
    data class ThirdParams(val authCode: String, val thirdType: String, val identityToken: String?)

    /**
     * Written by thirdPartyLogin before the request starts and read by onThirdLoginSuccess. It is
     * never cleared here, so it keeps the last request even after a failure.
     */
    var thirdParams: ThirdParams? = null
        private set

    fun clearLoginState() {
        loginHelper.logout()
    }

    /**
     * Starts false. This class resets it to false when a third-party login fails or when a
     * completed login is reported.
     */
    val loadingStatus = MutableLiveData(false)
    /**
     * Carries success, error and verify-account states to the screen. The same instance is given
     * to the presenter in initLoginParams.
     */
    val loginState = MutableLiveData<LoginState>()
    val updateAppStatus = MutableLiveData<Pair<Int, AppVersionInfo>>()
    /**
     * Holds string resource ids to show as messages. It is set with postValue, so it can be
     * written from any thread.
     */
    val toastData = NonStickyLiveData<Int>()
    /**
     * Set true when a third-party token arrives, and false once the server request returns,
     * whatever the outcome.
     */
    val loginInProgress = MutableLiveData<Boolean>()
    /**
     * Posted from a background thread by autoDimouLogin. Nothing is posted when the request
     * succeeds but returns no extra info.
     */
    val dimouStatus =  MutableLiveData<LoginStatusFlags>()


    fun proceedLogin() {
        loginHelper.startLoginCheck()
    }

    /**
     * Used by handleLoginResult to choose between reporting success at once and running the
     * presenter's login check.
     */
    fun isLoginCompleted(): Boolean = loginHelper.isLocalLoginEnabled()

    /**
     * Routes a sign-in activity result to the matching provider manager. Every manager gets the
     * same two callbacks, so each provider ends either in thirdPartyLogin or in one shared failure
     * toast.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Uses setValue, so the managers have to invoke it on the main thread.
        val thirdLoginCallback: (String, String, String?) -> Unit = { authCode, thirdType, identityToken ->
            loginInProgress.value = true
            thirdPartyLogin(authCode, thirdType, identityToken)
        }
        // The error code passed in is ignored; every failure shows the same message.
        val thirdLoginFailCallback: (Int) -> Unit = {
            toastData.postValue(R.string.my_module_oauth_login_fail)
        }
        // A null result is dropped silently, so a sign-in that returns no data leaves no toast and
        // no state change.
        if (data == null) {
            return
        }
        // 4000: Google sign-in, 4002: LINE sign-in
        when (requestCode) {
            4000 -> {
                GoogleLoginManager.getInstance().handleSignInResult(data, thirdLoginCallback, thirdLoginFailCallback)
            }
            4002 -> {
                LineLoginManager.getInstance().handleSignInResult(data, thirdLoginCallback, thirdLoginFailCallback)
            }
            // Request codes that match no branch fall through the when with no effect.
            FacebookLoginManager.getRequestCode() -> {
                FacebookLoginManager.getInstance().handleActivityResult(requestCode, resultCode, data, thirdLoginCallback, thirdLoginFailCallback)
            }
        }
    }
    /**
     * Passes this view model's scope and LiveData to the presenter, so presenter results reach the
     * same fields the screen observes.
     */
    fun initFromIntent(intent: Intent) {
        loginFrom = intent.getIntExtra("from", -1)
        initLoginParams(viewModelScope, loadingStatus, loginState, toastData, loginFrom, updateAppStatus)
    }

    /**
     * Only the owner is held weakly. If it has already been collected, the area code is still
     * initialised but nothing is observed.
     */
    fun observeAreaCode(weakOwner: WeakReference<LifecycleOwner>, weakObserver: Observer<AreaCodeBean>) {
        initAreaCodeBean()
        weakOwner.get()?.let { AreaCodeManager.observeAreaCode(it, weakObserver) }
    }
    /**
     * Fills the area code list and the supported phone country list on the IO dispatcher. A cached
     * list saved within the last 24 hours is used as it is; otherwise both lists are fetched from
     * the server, cached, and the request flag is set.
     */
    fun initCountries() {
        viewModelScope.launch(Dispatchers.IO) {
            val countries = InterfaceCacheManager.getLocalCountries()
            val supportCountries = InterfaceCacheManager.getLocalSupportCountries()
            if (!countries.isNullOrEmpty() && TimeUtils.isBetween24Hour(InterfaceCacheManager.getLocalCountriesSaveTime())) {
                AreaCodeManager.refreshAreaCodeList(countries.toMutableList())
            }
            if (!countries.isNullOrEmpty() && TimeUtils.isBetween24Hour(InterfaceCacheManager.getLocalCountriesSaveTime())) {
                AreaCodeManager.refreshAreaCodeList(countries.toMutableList())
                CountryHelper.refreshSupportPhoneCountryList(supportCountries)
            } else {
                // On the network path, first holds the area code list and second the supported
                // phone countries. A null first becomes an empty list, so the area code list is
                // still reset.
                val pair = AppManager2.getSassProvider().areaCodeList
                AreaCodeManager.refreshAreaCodeList(
                    (pair.first as List<AreaCodeBean>?)?.toMutableList() ?: arrayListOf()
                )
                CountryHelper.refreshSupportPhoneCountryList(
                    (pair.second as List<String>?)
                )
                // Caches the fetched pair, so a later call within 24 hours can skip the request.
                InterfaceCacheManager.setLocalCountries(pair)
                AreaCodeManager.setRequestCountryListFlag(true)
            }
        }
    }
    /**
     * The IO block returns the login info, or null after wiping the AccountSdk session on a
     * BusinessException; other exceptions are not caught here. Result handling then runs back on
     * viewModelScope's main dispatcher, where setValue is allowed.
     */
    private fun thirdPartyLogin(authCode: String, thirdType: String, identityToken: String?) {
        // Saved before the request so onThirdLoginSuccess can record the provider type.
        thirdParams = ThirdParams(authCode, thirdType, identityToken)
        viewModelScope.launch {
            var businessException: BusinessException? = null
            val userInfo = withContext(Dispatchers.IO) {
                // The country is read from preferences keyed by the username the login provider
                // currently holds.
                val country = SharePreferenceEngine.getCountry(AppManager2.getLoginProvider().getUsername())
                try {
                    val info = loginModel.fetchThirdLoginInfo(authCode, thirdType, country, identityToken, "")

                    // For this code, saving the session and connecting are skipped. The unchanged
                    // info is returned so handleBindPhoneRequired can route it to verification.
                    if (info.errorCode == 11050) {
                        return@withContext info
                    }
                    // Order matters: the session is stored first, then the token and server
                    // connection, then observers are told of the login, so listeners find a
                    // populated session.
                    saveThirdLoginSession(info)
                    connectAfterThirdLogin(info)
                    UserProvider.notifyLogin()
                    info
                } catch (e: BusinessException) {
                    businessException = e
                    clearSession()
                    null
                }
            }
            // Cleared on every outcome, including the verification path.
            loginInProgress.value = false
            if (userInfo != null) {
                // The verification path skips both the success handling and the sign-in type
                // upload.
                if (handleBindPhoneRequired(userInfo)) return@launch
                onThirdLoginSuccess(userInfo)
                DHHelper.uploadSignInType(thirdType)
            } else {
                loadingStatus.value = false
                // userInfo is null only through the catch block, so an error state is emitted
                // whenever this branch runs.
                businessException?.let { exception ->
                    loginState.value = (LoginErrorState(exception))
                }
            }
        }
    }
    /**
     * Public so it can also be called directly. It stores the isThirdLogin flag and provider type
     * after handleLoginResult, even when that call only starts the presenter's login check.
     */
    fun onThirdLoginSuccess(loginUserInfo: ThirdLoginUserInfo) {
        handleLoginResult(loginUserInfo)

        SPUtils.put("isThirdLogin", true)
        thirdParams?.let {
            SPUtils.put("thirdType", it.thirdType)
        }
    }

    /**
     * Builds a credential from "token/" plus the username, with the token as the password, and
     * writes it as both the user token and the login account. The one session id fills both
     * AccountSdk session ids. It runs on the IO thread from thirdPartyLogin.
     */
    fun saveThirdLoginSession(thirdLoginUserInfo: ThirdLoginUserInfo) {
        val tmpUserName = "token/" + thirdLoginUserInfo.username
        val pwd = thirdLoginUserInfo.getToken()
        AccountSdk.getInstance().setSessionId(thirdLoginUserInfo.sessionId)
        AccountSdk.getInstance().setCloudSessionId(thirdLoginUserInfo.sessionId)
        AccountSdk.getInstance().setUserToken(tmpUserName, pwd)
        AccountSdk.getInstance().setUserInfo(thirdLoginUserInfo.toUniUserInfo())
        AccountSdk.getInstance().setLoginAccount(tmpUserName, pwd)
        AccountSdk.getInstance().setConfig(thirdLoginUserInfo.loginInfo.config)
        AccountSdk.getInstance().setLoginMode(AppManager2.getLoginProvider().getLoginMode())
        // Marked logged in only after every other session field has been set.
        AccountSdk.getInstance().setLoggedIn(true)
        val userInfo = AppManager2.getUserInfoProvider().getUserInfo()
        userInfo.loginPhone = thirdLoginUserInfo.loginInfo.phone
        userInfo.loginAreaCode = thirdLoginUserInfo.loginInfo.areaCode
        userInfo.loginEmail = thirdLoginUserInfo.loginInfo.email
        // Unbinding is supported only when bindAccount is neither null nor empty.
        userInfo.setSupportUnbindThirdAccount(StringUtils.notNullNorEmpty(thirdLoginUserInfo.bindAccount))
    }
    override fun login(
        account: String,
        pwd: String,
        isPhone: Boolean,
        withToken: Boolean,
        verifyLogin: Boolean
    ) {
        loginHelper.login(account, pwd, isPhone, withToken, verifyLogin)
    }

    override fun initLoginParams(
        lifeScope: CoroutineScope,
        loadingStatus: MutableLiveData<Boolean>,
        loginState: MutableLiveData<LoginState>,
        toastData: NonStickyLiveData<Int>,
        from: Int,
        updateAppStatus: MutableLiveData<Pair<Int, AppVersionInfo>>?
    ) {
        loginHelper.initLoginParams(lifeScope, loadingStatus, loginState, toastData, from, updateAppStatus)
    }

    /**
     * Requests user info on the IO dispatcher with zero coordinates and 10000 as the last
     * argument, then reports the result through dimouStatus. On success, flags come from the
     * response's extra info with phone filtering off. On any exception, filtering is on, upgrade
     * and register are off, and the filter is visible only for BusinessException codes 12002 or
     * 2027.
     */
    fun autoDimouLogin(pwd: String)
    {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val timeZone = TimeUtils.getTimeZone()
                    // login mode 101 needs the password set before the request
                    if(AppManager2.getLoginProvider().getLoginMode() == 101){
                        AppManager2.getLoginProvider().setPassword(pwd)
                    }
                    val mLoginUserInfo = AppManager2.getSassProvider().getUserByLocation(
                        timeZone,
                        0.0,
                        0.0,
                        true,
                        10000
                    )
                    if(mLoginUserInfo.dimouInfo != null) {
                        dimouStatus.postValue(
                            LoginStatusFlags(
                                isFailed = false,
                                isTokenInvalid = false,
                                canUpgrade = mLoginUserInfo.dimouInfo.upgradeable,
                                isImouRegister = mLoginUserInfo.dimouInfo.imouRegister
                            )
                        )
                    }
                } catch (e: Exception) {
                    var isFilterVisible = false
                    if (e is BusinessException && (e.errorCode == 12002 || e.errorCode == 2027)) {
                        isFilterVisible = true
                    }
                    dimouStatus.postValue(
                        LoginStatusFlags(
                            isFailed = true,
                            isTokenInvalid = isFilterVisible,
                            canUpgrade = false,
                            isImouRegister = false
                        )
                    )
                }
            }
        }
    }

    fun buildAccountInfo(account: String, pwd: String): UniAccountUniversalInfo {
        val isEmail = account.isEmail()
        val info = accountInfo ?: UniAccountUniversalInfo().also { accountInfo = it }
        info.accountType = if (isEmail) {
            UniAccountUniversalInfo.AccountType.Email
        } else {
            UniAccountUniversalInfo.AccountType.Phone
        }
        info.usage = UniAccountUniversalInfo.Usage.LoginAccount
        info.account = account
        info.originalPassword = pwd
        // The raw password stays in originalPassword, and the form returned by
        // StringUtils.getAccountPasswd goes into password.
        info.password = StringUtils.getAccountPasswd(pwd)
        info.country = AreaCodeManager.country
        info.isSelectPhone = !isEmail
        if (!isEmail) {
            if (StringHelper.isPhone(account)) {
                val code = AreaCodeManager.areaCode
                info.areaCode = if (code.isBlank()) {
                    getAreaCode()
                } else {
                    code
                }
            } else {
                info.areaCode = ""
            }
        } else {
            info.areaCode = ""
        }
        return info
    }
    fun needChangeNickName(): Boolean = loginHelper.isNeedChangeNickName()
    /**
     * Returns true and emits a success state holding only the from value when the intent carries
     * logout=true. It returns false for a null intent or a missing extra.
     */
    fun handleLogoutIntent(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra("logout", false) == true) {
            loginState.setValue(LoginSuccessState(Bundle().apply {
                putInt("from", loginFrom)
            }))
            return true
        }
        return false
    }
    fun setNeedShowChangeNickName(mNeedShowChangeNickName: Boolean) {
        loginHelper.setNeedChangeNickName(mNeedShowChangeNickName)
    }
    /**
     * After a third-party login, stores the token credentials and connects to the
     * P2P and PSS servers on a background thread.
     */
    fun connectAfterThirdLogin(thirdLoginUserInfo: ThirdLoginUserInfo) {
        // Uses the same "token/" username as saveThirdLoginSession, so the login provider and
        // AccountSdk hold matching credentials.
        val tmpUserName = "token/${thirdLoginUserInfo.username}"
        val tmpPwd = thirdLoginUserInfo.token
        AppManager2.getLoginProvider().setLoginToken(tmpUserName, tmpPwd)
        // The connection runs on ThreadPool, so thirdPartyLogin continues without waiting for it.
        ThreadPool.submit {
            connectToServer(tmpUserName, tmpPwd)
        }
    }
    /**
     * Returns true after emitting the verify state. The account prefers the phone, falls back to
     * the email, and is empty when both are null or empty.
     */
    private fun handleBindPhoneRequired(userInfo: ThirdLoginUserInfo): Boolean {
        // error 11050 leads to account verification
        if (userInfo.errorCode == 11050) {
            val account = userInfo.loginInfo.phone.orEmpty().ifEmpty {
                userInfo.loginInfo.email.orEmpty()
            }
            loginState.value = VerifyAccountState(
                account = account,
                pwd = "",
                requestCode = 34,
                thirdAccount = true
            )
            return true
        }
        return false
    }

    /**
     * If the local login is already enabled, loading stops and success is announced. Otherwise the
     * login time is recorded and the presenter's login check runs, which then reports the results.
     */
    private fun handleLoginResult(userInfo: ThirdLoginUserInfo) {
        if (isLoginCompleted()) {
            loadingStatus.value = false
            notifyLoginSuccess(userInfo)
        } else {
            AppManager2.getLoginTimeProvider().setLoginTime(System.currentTimeMillis())
            proceedLogin()
        }
    }

    private fun notifyLoginSuccess(userInfo: ThirdLoginUserInfo) {
        // first_login reads false until the first successful login sets it, so isFirstLogin is
        // true only once per stored preferences.
        val firstLogin = !PreferencesHelper.getInstance(appContext).getBoolean("first_login")
        if (firstLogin) {
            PreferencesHelper.getInstance(appContext).set("first_login", true)
        }
        PreferencesHelper.getInstance(appContext).set("user_dcloud_token", userInfo.token)
        val bundle = Bundle().apply {
            putBoolean("isFirstLogin", firstLogin)
            putString("serviceAddressInfo", userInfo.loginInfo.entryUrl)
            putInt("from", loginFrom)
            putBoolean("needChangeNickName", needChangeNickName())
            putBoolean("is_go_to_home", true)
            // Comparing with true turns a null flag into false.
            putBoolean("validationFlag", true == userInfo.validationFlag)
            putBoolean("verified", true == userInfo.verified)
            putLong("userId", userInfo.loginInfo.userId)
        }
        // Both bus events are posted before loginState changes.
        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(bundle))

        loginState.value = LoginSuccessState(bundle)
    }
    /**
     * Runs when the request throws; it drops any stored session and clears the logged-in flag.
     */
    private fun clearSession() {
        AccountSdk.getInstance().clear()
        AccountSdk.getInstance().setLoggedIn(false)
    }
    fun saveUniUserInfo(uniUserInfo: UniUserInfo) {
        loginHelper.handleUserInfo(uniUserInfo)
    }

    companion object {

        /**
         * Runs on a ThreadPool thread. It uses the stored server list, or fetches one with 15_000
         * as the argument when none is stored, and saves any non-empty result; a BusinessException
         * is only printed. No connection is attempted if no list was obtained.
         */
        private fun connectToServer(userTmpName: String, tmpPwd: String?) {
            val p2pServerInfo = P2pServerInfo()
            var serverInfoList: List<ServerInfo>? = null
            try {
                serverInfoList = AppManager2.getServerProvider().getServerList()
                if (serverInfoList == null || serverInfoList.isEmpty()) {
                    serverInfoList = AppManager2.getSassProvider().listServers(15_000)
                }
                if (!serverInfoList.isNullOrEmpty()) {
                    AppManager2.getServerProvider().setServerList(serverInfoList)
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
            if (serverInfoList != null) {
                // Stay empty and 0 when the list has no "pss" entry, and are passed on unchanged.
                var ps = ""
                var pp = 0
                // Null entries are skipped. When several entries share a type, the last one wins.
                serverInfoList.forEach {
                    if (it == null) {
                        return@forEach
                    }
                    when (it.type) {
                        "p2p" -> {
                            p2pServerInfo.ip = it.ip
                            p2pServerInfo.port = it.port
                        }
                        "pss" -> {
                            ps = it.ip
                            pp = it.port
                        }
                        else -> {
                        }
                    }
                }
                // Account type 0 rewrites a "token/" name into a fixed path prefix followed by the
                // username; other names pass unchanged. Any other account type connects with an
                // empty user and a fixed password, ignoring the given credentials.
                if (AppManager2.getLoginProvider().getAccountType() == 0) {
                    val tmpName = userTmpName.let {
                        if (it.startsWith("token/")) {
                            "Example\\Base\\phone\\examplebaseapp\\${
                                it.replace(
                                    "token/",
                                    ""
                                )
                            }"
                        } else {
                            it
                        }
                    }
                    AppManager2.getLoginProvider().connectServer(
                        p2pServerInfo.ip,
                        p2pServerInfo.port,
                        ps,
                        pp,
                        tmpName,
                        tmpPwd
                    )
                } else {
                    AppManager2.getLoginProvider().connectServer(
                        p2pServerInfo.ip,
                        p2pServerInfo.port,
                        ps,
                        pp,
                        "",
                        "YOUR_PSS_PASSWORD"
                    )
                }
            }
        }
    }
}
