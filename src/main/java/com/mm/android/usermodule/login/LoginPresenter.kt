/*
 * Runs a handler-based login sequence. login() sends credentials to the login provider, and every
 * asynchronous reply lands in one handler whose branch is picked by currentState, the step set
 * just before each request. A successful login selects the area code and then either reports
 * success at once or, for a full login, chains into an app version check whose result ends in an
 * update prompt or logout(). Results reach the UI through the LiveData objects given to
 * initLoginParams, which must run before login or any reply, and through EventBus events.
 */
package com.mm.android.usermodule.login

import app.scene.AccountSdk
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.BaseApp
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo
import com.mm.android.mobilecommon.entity.user.AppVersionInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.account.LoginEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DHHelper
import com.mm.android.mobilecommon.utils.InterfaceCacheManager
import com.mm.android.mobilecommon.utils.MD5Helper
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.setSelectAreaCode
import com.ralrevel.common.NonStickyLiveData
import com.ralrevel.common.UserProvider
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * fullLogin turns on three things: the verify-account redirect on error 20044, the version check
 * after a non-local login, and the validation fields in the success bundle.
 */
class LoginPresenter(private val fullLogin: Boolean = false) : LoginContract {
    /**
     * Optional sink for version-check results; when it is null, non-zero results are dropped.
     */
    private var updateAppStatus: MutableLiveData<Pair<Int, AppVersionInfo>>? = null
    private var fromSource: Int = 0
    private var checkAccountOwnerInfo: CheckAccountOwnerInfo? = null
    /**
     * These lateinit fields are set only by initLoginParams; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifeScope: CoroutineScope
    private lateinit var loadingStatus: MutableLiveData<Boolean>
    private lateinit var loginState: MutableLiveData<LoginState>
    private lateinit var toastData: NonStickyLiveData<Int>
    /**
     * Credentials of the latest login() call, including the plain password reused for the
     * verify-account redirect.
     */
    private var accountInfo: OperationItem2? = null
    private var needChangeNickName = false
    /**
     * Read once at construction, so a later change of login mode does not affect this presenter;
     * selects the immediate-success path in handleUserInfo.
     */
    private val localLoginEnabled: Boolean = session.AppManager2.getAccountProvider().getLoginMode() == 1
    /**
     * The handler reads this when each reply arrives to decide how to interpret msg.obj.
     */
    private var currentState: LoginStep = IdleLoginState
    /**
     * Declared before handler so it is already set when the handler's initializer uses it, because
     * property initializers run in declaration order.
     */
    private val appContext: Context = BaseApp.holder.getContext()


    /**
     * Starts a login; the result arrives later as a message to handler and is processed in the
     * LoginInProgressState branch.
     */
    override fun login(account: String, pwd: String, isPhone: Boolean, withToken: Boolean, verifyLogin: Boolean) {
        // 登录过后一定不是第三方账号登录了
        SPUtils.put("isThirdLogin", false)
        loadingStatus.value = true
        // Only the lowercase MD5 hex of the password goes to AccountSdk, while the login provider
        // below receives the plain password.
        val pwd2 = MD5Helper.encodeToLowerCase(pwd)
        AccountSdk.getInstance().saveAccount(account, pwd2)
        accountInfo = OperationItem2(account, pwd, isPhone, withToken)
        // Must be set before the request so that the reply is routed to the in-progress branch.
        currentState = LoginInProgressState
        val nativeMap = DoubleArray(2)
        session.AppManager2.getLoginProvider().login(
            account,
            pwd,
            nativeMap[0],
            nativeMap[1],
            withToken,
            isPhone,
            handler
        )
    }

    /**
     * Built with the Looper of the thread that constructs the presenter, so replies are handled
     * there; every branch writes LiveData.value, which LiveData allows only on the main thread.
     */
    private val handler = object : LCBusinessHandler(appContext, Looper.myLooper()) {
        override fun handleBusiness(msg: Message) {
            // Each branch matches the current step by equality with a step object, and a step with
            // no branch does nothing.
            when (currentState) {
                LoginInProgressState -> { // 登录中
                    if (isSuccessMessage(msg)) {
                        handleUserInfo(msg.obj as UniUserInfo)
                        DHHelper.uploadSignInType(if (accountInfo?.isPhone == true) "phone" else "email")
                    } else {
                        // A failure whose obj is not a BusinessException is dropped here with no
                        // state change.
                        val e = msg.obj as? BusinessException ?: return
                        // For a full login, error code 20044 sends the UI to VerifyAccountState
                        // with the stored credentials and request code 33; with no stored
                        // credentials nothing is emitted.
                        if (isFullLogin() && e.errorCode == 20044) {
                            accountInfo?.let {
                                // 帐户异常，需要进行异常信息更新，前往验证帐号的页面
                                loadingStatus.value = false
                                loginState.value = VerifyAccountState(it.account, it.pwd, 33)
                            }
                        } else {
                            loadingStatus.value = false
                            setLoginError(e)
                        }
                    }
                }

                // isImouRegister and isNotExist both show the same toast, isUpgradeable reports
                // error 2035, any other owner reports 2036, and a failed request shows the
                // user-not-exist toast; every path clears loading.
                CheckAccountOwnerState -> {
                    // 判断该帐号的归属情况
                    if (isSuccessMessage(msg)) {
                        // This local shadows the checkAccountOwnerInfo field, and this branch
                        // leaves the field unchanged.
                        val checkAccountOwnerInfo = msg.obj as CheckAccountOwnerInfo
                        if (checkAccountOwnerInfo.isImouRegister()) {
                            loadingStatus.value = false
                            toastData.value = StringRes2.web_cos_errorcode_DC10010107
                        } else if (checkAccountOwnerInfo.isNotExist()) {
                            loadingStatus.value = false
                            toastData.value = StringRes2.web_cos_errorcode_DC10010107
                        } else if (checkAccountOwnerInfo.isUpgradeable()) {
                            loadingStatus.value = false
                            val e = BusinessException()
                            e.errorCode = 2035
                            setLoginError(e)
                        } else {
                            loadingStatus.value = false
                            val e = BusinessException()
                            e.errorCode = 2036
                            setLoginError(e)
                        }
                    } else {
                        loadingStatus.value = false
                        toastData.value = StringRes2.common_msg_user_not_exist
                    }
                }

                // Loading is cleared for every reply, and a failed version request goes straight
                // to logout().
                AppVersionCheckState -> { // 检查应用版本
                    loadingStatus.value = false
                    if (isSuccessMessage(msg)) {
                        handleUpdateInfo(msg.obj as AppVersionInfo)
                    } else {
                        logout()
                    }
                }

                // On success this repeats the login completion path and caches the owner info
                // under the account plus, for phone accounts, the current area code; email
                // accounts use an empty area code.
                ToastUtils -> { // 获取用户信息
                    if (isSuccessMessage(msg)) {
                        handleUserInfo(msg.obj as UniUserInfo)
                        accountInfo?.let {
                            if (it.account != null) {
                                InterfaceCacheManager.setCheckAccountOwner(
                                    it.account!!, if (it.isPhone) AreaCodeManager.areaCode else "", checkAccountOwnerInfo
                                )
                            }
                        }
                    } else {
                        // On failure the account provider's login state is set to 101 and the
                        // client is registered again with the stored account and password before
                        // the error is published.
                        session.AppManager2.getAccountProvider().setLoginState(101)
                        session.AppManager2.getCloudSdkProvider().registerClient(
                            session.AppManager2.getAccountProvider().getAccount(),
                            session.AppManager2.getAccountProvider().getPassword(),
                            "phone",
                            "",
                            "",
                            "",
                            UIUtils.getAppVersionName(appContext), 1
                        )
                        loadingStatus.value = false
                        setLoginError(msg.obj as BusinessException)
                    }
                }

                // Replies that arrive while idle are ignored.
                IdleLoginState -> {}
            }
        }
    }

    /**
     * Stores the UI sinks and the source value; it must run before login() or startLoginCheck(),
     * and a second call replaces the sinks used by later replies.
     */
    override fun initLoginParams(
        lifeScope: CoroutineScope,
        loadingStatus: MutableLiveData<Boolean>,
        loginState: MutableLiveData<LoginState>,
        toastData: NonStickyLiveData<Int>,
        from: Int,
        updateAppStatus: MutableLiveData<Pair<Int, AppVersionInfo>>?
    ) {
        this.lifeScope = lifeScope
        this.loadingStatus = loadingStatus
        this.loginState = loginState
        this.toastData = toastData
        fromSource = from
        this.updateAppStatus = updateAppStatus
    }

    /**
     * The step is switched before the request so that the version reply lands in the
     * AppVersionCheckState branch.
     */
    fun startLoginCheck() {
        currentState = AppVersionCheckState
        session.AppManager2.getAppProvider().requestVersionInfo(handler)
    }

    fun isFullLogin() = fullLogin

    /**
     * A what of 1 marks success; any other value takes the failure path, where obj carries the
     * error.
     */
    fun isSuccessMessage(message: Message) = message.what == 1

    fun isLocalLoginEnabled() = localLoginEnabled

    /**
     * Stores the token, builds the result bundle, posts LoginSuccessEvent and GoLoginSuccessEvent,
     * then sets LoginSuccessState with the same Bundle instance the event carries.
     */
    private fun notifyLoginSuccess(userInfo: UniUserInfo) {
        // first_login reads false until the first success stores true. A fresh install therefore
        // yields isFirstLogin true and saves the flag, and every later login yields false until
        // the preferences are cleared.
        val isFirstLogin = !PreferencesHelper.getInstance(appContext).getBoolean("first_login")
        if (isFirstLogin) {
            PreferencesHelper.getInstance(appContext).set("first_login", true)
        }
        PreferencesHelper.getInstance(appContext).set("user_dcloud_token", userInfo.getToken())
        val bundle = Bundle().apply {
            putBoolean("isFirstLogin", isFirstLogin)
            putString("serviceAddressInfo", userInfo.getEntryUrl())
            // These keys exist only for full logins, so consumers cannot count on them.
            if (fullLogin) {
                putBoolean("validationFlag", userInfo.getValidationFlag())
                putBoolean("verified", userInfo.getVerified())
            }
            putLong("userId", userInfo.getUserId())
            putInt("from", fromSource)
            putBoolean("needChangeNickName", needChangeNickName)
            putBoolean("is_go_to_home", true)
        }

        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(bundle))
        loginState.value = LoginSuccessState(bundle)
    }

    private fun setLoginError(e: BusinessException) {
        loginState.value = LoginErrorState(e)
    }

    /**
     * A checkVersion result of 0 leads to logout(). Any other value, say 2, is published as
     * Pair(2, versionInfo) if an updateAppStatus sink was given.
     */
    private fun handleUpdateInfo(versionInfo: AppVersionInfo) {
        val updateResult = session.AppManager2.getAppProvider().checkVersion(versionInfo)
        if (updateResult == 0) {
            logout()
        } else {
            updateAppStatus?.value = Pair(updateResult, versionInfo)
        }
    }

    /**
     * Tells the app provider the login sequence is complete, sets LogoutState and posts a
     * LoginEvent with an empty string; it also runs when no update is needed or the version
     * request fails.
     */
    fun logout() {
        session.AppManager2.getAppProvider().onLoginComplete()
        loginState.value = LogoutState

        EventBus.getDefault().post(LoginEvent(""))
    }

    /**
     * Called by both the in-progress and ToastUtils branches. It selects and broadcasts the area
     * code from the user's country, then either reports success at once (local login) or records
     * the current time as the login time and, for full logins, starts the version check;
     * UserProvider.notifyLogin runs on both paths.
     */
    fun handleUserInfo(uniUserInfo: UniUserInfo) {
        setSelectAreaCode(AreaCodeManager.getAreaCodeByShortName(uniUserInfo.getCountry()))
        AreaCodeManager.broadAreaCodeByShortName(uniUserInfo.getCountry())

        if (localLoginEnabled) {
            loadingStatus.value = false
            notifyLoginSuccess(uniUserInfo)
        } else {
            val local = session.AppManager2.getLoginTimeProvider()
            local.setLoginTime(System.currentTimeMillis())

            // Without fullLogin this path sets no loginState and leaves loadingStatus as it was.
            if (fullLogin) {
                startLoginCheck()
            }
        }

        // 通知登录的消息
        UserProvider.notifyLogin()
    }

    fun isNeedChangeNickName() = needChangeNickName

    /**
     * The flag is only copied into the success bundle when success is emitted, so it must be set
     * before that reply to take effect.
     */
    fun setNeedChangeNickName(mNeedShowChangeNickName: Boolean) {
        this.needChangeNickName = mNeedShowChangeNickName
    }
}
