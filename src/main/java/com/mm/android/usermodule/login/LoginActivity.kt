/*
 * Runs the account login screen. It lays its form into the shared account base layout and
 * pre-fills account and password from the last username, intent extras or verification events.
 * Logins go to LoginViewModel, whose LiveData drive loading, toasts, version-check dialogs and
 * LoginState outcomes. This class turns those outcomes into navigation, dialogs and error toasts.
 * Screens it opens for result (sign-up, verification code, third-party sign-in) come back through
 * onActivityResult, which refills the form, logs in again or hands data to the view model. The
 * slider verification callback classes reach back in through viewModel and closeProgressDialog.
 */
package com.mm.android.usermodule.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import text.typeface.AuthErrorHandler
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.account.FaceBook
import com.mm.android.mobilecommon.entity.account.Google
import com.mm.android.mobilecommon.entity.account.Line
import com.mm.android.mobilecommon.entity.user.AppVersionInfo
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.UserVerificationEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.ParameterUtils
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.getDefaultAreaCodeBean
import com.mm.android.mobilecommon.utils.launchRegionSelectActivity
import com.mm.android.mobilecommon.utils.wrapAreaCode
import com.mm.android.usermodule.R
import com.mm.android.usermodule.databinding.ActivityAccountBaseBinding
import com.mm.android.usermodule.databinding.ActivityLoginBinding
import com.mm.android.usermodule.dimouupdate.DimouUpdateWebActivity
import com.mm.android.usermodule.signup.AccountBaseActivity
import com.mm.android.usermodule.signup.AccountVerifyManager
import com.mm.android.usermodule.view.ThirdPartyLoginView
import com.mm.android.usermodule.viewmodel.LoginViewModel
import com.nostra13.universalimageloader.core.ImageLoader
import com.ralrevel.extensions.LogTags
import com.ralrevel.extensions.RouteBuilder
import com.galtedex.core.utils.clickWithTrigger as onDebouncedClick
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.galtedex.core.utils.dp
import session.AppManager2
import router.RouteNavigator
import app.web.H5PageUrls
import java.lang.ref.WeakReference

class LoginActivity : AccountBaseActivity() {
    /**
     * Activity-scoped view model, kept across configuration changes by the viewModels delegate.
     */
    private val viewModelLazy by viewModels<LoginViewModel>()
    /**
     * Inflated on first access without synchronization, so it must first be touched on the main
     * thread; bindContent adds its root to the base layout.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override val titleText: String get() = getString(R.string.common_login)
    /**
     * Internal rather than private so the slider verification callbacks in this package can read
     * the view model's third-party params.
     */
    internal val viewModel: LoginViewModel get() = viewModelLazy
    private val binding: ActivityLoginBinding get() = bindingLazy

    /**
     * Builds the screen inside the base layout. setupDevelopEntries must run after
     * setNavigationIcon, because it looks for the ImageButton the toolbar creates for that icon.
     */
    override fun bindContent(baseBinding: ActivityAccountBaseBinding) {
        (baseBinding.toolbar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Shifts the toolbar 8dp from its start edge, and only when its layout params are
            // ConstraintLayout params.
            it.marginStart = 8.dp
            baseBinding.toolbar.layoutParams = it
        }
        baseBinding.container.addView(binding.root)
        // Limited accounts get an INVISIBLE toolbar, which keeps its space but hides the close
        // button; onBackPressed blocks back for the same case.
        if (DeviceFeatureChecker.isAccountLimited()) {
            baseBinding.toolbar.visibility = View.INVISIBLE
        } else {
            baseBinding.toolbar.setNavigationIcon(R.drawable.ic_account_close)
        }
        initView()
        setupDevelopEntries()
    }

    /**
     * Order matters: the view model reads the intent first, then test-script and intent extras
     * fill the form. An is_go_register extra opens sign-up at once, before the observers below are
     * attached.
     */
    override fun initData() {
        viewModel.initFromIntent(intent)
        handleTestScript()
        fillAccountFromIntent()
        loadTrusteeshipIcon()
        if (intent.getBooleanExtra("is_go_register", false)) {
            goToRegister()
        }

        viewModel.loadingStatus.observe(this) {
            setLoginLoading(it)
        }
        viewModel.initCountries()
        // A blank dialing code triggers a broadcast of the default area code instead of being
        // shown. A non-blank one is shown as short name, tab, plus sign and code (shortName CN
        // with code 86 gives "CN\t+86"), and third-party visibility is rechecked for it.
        viewModel.observeAreaCode(WeakReference(this)) {
            if (it.internationalDialingCode.isBlank()) AreaCodeManager.broadAreaCode(getDefaultAreaCodeBean())
            else {
                binding.etAccount.setAreaCode(it.shortName + "\t+" + it.internationalDialingCode)
                updateThirdPartyVisibility(it.shortName)
            }
        }
        viewModel.updateAppStatus.observe(this) { handleVersionCheck(it) }
        viewModel.toastData.observe(this) {
            toast(it)
        }
        viewModel.loginState.observe(this) { handleLoginState(it) }
        // The modal progress dialog follows loginInProgress, separately from the loadingStatus
        // state handled by setLoginLoading.
        viewModel.loginInProgress.observe(this) { inProgress ->
            if (inProgress) showProgressDialog(0) else dismissProgressDialog()
        }
    }

    /** Lets the slider verification callbacks close the progress dialog. */
    internal fun closeProgressDialog() {
        dismissProgressDialog()
    }

    /**
     * setIntent comes first so fillAccountFromIntent reads the extras of the new intent, not those
     * of the intent the activity started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        fillAccountFromIntent()
    }

    /**
     * Registers for the single IP-visibility action that onReceive handles.
     */
    override fun createBroadCast(): IntentFilter? {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.mm.android.lcxw.login.IsIpVisable")
        return intentFilter
    }

    /**
     * Persists the IsIpVisable extra in preferences; a broadcast without the extra stores false.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        if ("com.mm.android.lcxw.login.IsIpVisable" == intent.action) {
            val vis = intent.getBooleanExtra("IsIpVisable", false)
            PreferencesHelper.getInstance(this).set("IsIpVisable", vis)
        }
    }

    /**
     * Every exit through finish clears the device feature login cache after the activity is marked
     * finishing, including logout and the forced upgrade.
     */
    override fun finish() {
        super.finish()
        DeviceFeatureChecker.clearLoginCache()
    }

    /**
     * When a country has been selected and the platform type is still 100, the type is switched to
     * 101 and a login report is sent with the user id, token and app version. While the type stays
     * 101, later resumes do not report again.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d(LogTags.tagOf(this), "onResume is enter isDCloudSelectCountry:${AppManager2.dCloud().isSelectCountry()}--getCurrentPlatform:${AppManager2.loginManager().platformType()}")
        if (AppManager2.dCloud().isSelectCountry() && AppManager2.loginManager().platformType() == 100) {
            AppManager2.loginManager().setPlatformType(101)
            AppManager2.getCloudSdkProvider().registerClient(
                AppManager2.loginManager().userId(),
                AppManager2.loginManager().token(), "phone", "", "", "", UIUtils.getAppVersionName(this), 1
            )
        }
    }

    /**
     * Back is swallowed when the view model handles a logout intent or the account is limited;
     * only otherwise does the activity close normally.
     */
    override fun onBackPressed() {
        if (!viewModel.handleLogoutIntent(intent) && !DeviceFeatureChecker.isAccountLimited()) {
            super.onBackPressed()
        }
    }
    /**
     * AuthErrorEvent only ends the loading state. A UserVerificationEvent copies its non-blank
     * account and password into the form, and blank values keep the current text. A registration
     * code also enables the nickname prompt, and then a login starts.
     */
    override fun onMessageEvent(message: BaseEvent) {
        super.onMessageEvent(message)
        if (message is AuthErrorEvent) {
            setLoginLoading(false)
        } else if (message is UserVerificationEvent) {
            with(message.userInfo) {
                this.account?.takeIf { it.isNotBlank() }?.let {
                    binding.etAccount.setText(it)
                }
                this.originalPassword?.takeIf { it.isNotBlank() }?.let {
                    binding.etPassword.setText(it)
                }
            }
            if (UserVerificationEvent.REGISTRE_CODE == message.code) {
                viewModel.setNeedShowChangeNickName(true)
            }
            performLogin()
            hideSoftKeyBoard()
        }
    }

    /**
     * A non-empty logoutMsg extra is shown as a toast when the screen is created.
     */
    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        val intent = intent
        val prompt = intent.getStringExtra("logoutMsg")
        if (prompt != null && !prompt.isEmpty()) {
            toast(prompt)
        }
    }

    /**
     * Dispatches results by request code and ignores any other code; 1 comes from goToRegister and
     * 33 from goToVerificationCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1, 2 -> {
                if (resultCode == RESULT_OK) {
                    // The extras of an OK result must hold a UniAccountUniversalInfo under
                    // USER_VERIFICATION_PARAMETER, as the non-null assertions require; both fields
                    // are overwritten with its account and password.
                    data?.let { d ->
                        d.extras!!.getSerializable(
                            "USER_VERIFICATION_PARAMETER"
                        )!!.let {
                            val info = it as UniAccountUniversalInfo
                            binding.etAccount.setText(info.account)
                            binding.etPassword.setText(info.originalPassword)
                        }
                    }
                    // Code 2 clears the password and focuses it without logging in. Code 1 logs in
                    // straight away with the nickname prompt enabled.
                    if (requestCode == 2) {
                        viewModel.setNeedShowChangeNickName(false)
                        binding.etPassword.setText("")
                        binding.etPassword.requestFocus()
                    } else {
                        viewModel.setNeedShowChangeNickName(true)
                        performLogin()
                        hideSoftKeyBoard()
                    }
                }
            }
            // Results for these codes, including FacebookLoginManager.getRequestCode(), go to the view
            // model unchanged.
            4000, FacebookLoginManager.getRequestCode(), 4002 -> {
                viewModel.handleActivityResult(requestCode, resultCode, data)
            }
            34 -> {
                if (resultCode != RESULT_OK) return
                // The third-party session is saved before connecting and reporting success, in
                // that order. A result that is not OK or lacks a ThirdLoginUserInfo does nothing.
                val third = data!!.getSerializableExtra("userLoginInfo") as? ThirdLoginUserInfo
                    ?: return
                viewModel.saveThirdLoginSession(third)
                viewModel.connectAfterThirdLogin(third)
                viewModel.onThirdLoginSuccess(third)
            }
            33 -> {
                if (resultCode != RESULT_OK) return
                // Only an OK result carrying a UniUserInfo is saved; anything else is dropped
                // silently.
                val user = data?.getSerializableExtra("userLoginInfo") as? UniUserInfo ?: return
                viewModel.saveUniUserInfo(user)
            }
        }
    }

    private fun goToRegister() {
        // Countries that support phone accounts always get spec (0, 0). Others get 1073741824 as
        // the first argument only once the view model reports the login completed. The result
        // returns with request code 1.
        val authType = if (CountryHelper.supportPhone(AppManager2.getAppProvider().getCountry(this))) {
            AccountFunctionSpec.makeAccountFunctionSpec(
                0,
                0
            )
        } else {
            AccountFunctionSpec.makeAccountFunctionSpec(
                if (viewModel.isLoginCompleted())
                    1073741824
                else
                    0,
                0
            )
        }

        RouteBuilder.build("/UserModule/activity/SignUpActivity")
            .withInt("USER_VERIFICATION_TYPE", authType)
            .withString("from_activity", "UserLoginActivity")
            .navigation(this, 1)
    }

    /**
     * Builds the verification request from the pending login. A phone account gets change-phone
     * info with phone selection and the current country; anything else gets change-email info.
     * Both carry the area code, password and third-party flag, and the result returns as request
     * code 33.
     */
    private fun goToVerificationCode(bindAccount: VerifyAccountState) {
        val verifyAccount: UniAccountUniversalInfo
        if (binding.etAccount.isPhoneAccount()) {
            verifyAccount = UniAccountUniversalInfo.createChangePhoneInfo(
                bindAccount.account,
                UniAccountUniversalInfo.Usage.LoginAccount
            )
            verifyAccount.selectPhone = true
            verifyAccount.country = AreaCodeManager.country
        } else {
            verifyAccount = UniAccountUniversalInfo.createChangeEmailInfo(
                bindAccount.account,
                UniAccountUniversalInfo.Usage.LoginAccount
            )
        }
        verifyAccount.areaCode = AreaCodeManager.areaCode
        verifyAccount.setPassword(bindAccount.pwd)
        verifyAccount.isThirdAccount = bindAccount.thirdAccount
        RouteNavigator.getInstance().build("/UserModule/activity/VerificationCodeActivity")
            .withSerializable("USER_VERIFICATION_PARAMETER", verifyAccount)
            .withInt("USER_VERIFICATION_TYPE", 9)
            .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .navigation(this, 33)
    }

    /**
     * Maps each LoginState to UI work; states not listed are ignored.
     */
    private fun handleLoginState(state: LoginState) {
        when (state) {
            // On logout the bundle decides the next screen: a message login reopens MainActivity
            // with the same extras, a re-entry opens it plain, and otherwise nothing opens. The
            // screen always ends with result 10087.
            LogoutState -> {
                val bundle = intent.extras
                if (ParameterUtils.checkIsMessageLogin(bundle)) {
                    RouteNavigator.getInstance().build("/app/activity/MainActivity").with(bundle).navigation()
                } else if (ParameterUtils.checkIsReEntry(bundle)) {
                    RouteNavigator.getInstance().build("/app/activity/MainActivity").navigation()
                }
                setResult(10087)
                finish()
            }
            is LoginSuccessState -> {
                AppManager2.loginManager().onLoginSuccess(this, state.bundle)
            }
            is LoginErrorState -> handleLoginError(state.exception)
            is VerifyAccountState -> showBindTerminalDialog(state)
            else -> {}
        }
    }

    /**
     * Fills the form and logs in only when test_account, test_password and test_host are all
     * present. The return inside let exits this method at the first missing extra, and the host is
     * only logged.
     */
    private fun handleTestScript() {
        intent?.let {
            val account = it.getStringExtra("test_account") ?: return
            val password = it.getStringExtra("test_password") ?: return
            val host = it.getStringExtra("test_host") ?: return
            LogUtil.d(
                LogTags.tagOf(it),
                "in UserLoginActivity.initScript, username:$account  $host"
            )
            binding.etAccount.setText(account)
            binding.etPassword.setText(password)
            performLogin()
        }
    }

    /**
     * A blank or missing last username leaves the account field as it is.
     */
    private fun fillLastUsername() {
        AppManager2.userStore().lastUsername()?.takeIf { it.isNotBlank() }?.let {
            binding.etAccount.setText(it)
        }
    }

    /**
     * Reads ACCOUNT_KEY and PASSWORD_KEY ("account_info_account" and "account_info_password") and
     * skips blank values. The cursor is placed after the last password character.
     */
    private fun fillAccountFromIntent() {
        intent?.let {
            it.getStringExtra(ACCOUNT_KEY)?.takeIf { item -> item.isNotBlank() }?.let { account ->
                binding.etAccount.setText(account)
            }
            it.getStringExtra(PASSWORD_KEY)?.takeIf { item -> item.isNotBlank() }?.let { password ->
                binding.etPassword.setText(password)
                binding.etPassword.setSelection(password.length)
            }
        }
    }

    /**
     * Sets the login button's isEnabled, independently of the isClickable state that
     * refreshLoginButton manages.
     */
    private fun setLoginLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
        binding.btnLogin.isEnabled = !isLoading
    }

    /**
     * The rank list from engineerRanks is cast unchecked. A null or empty list, or one with no
     * non-blank picPath, hides the icon; otherwise the first rank with a picture is loaded into
     * it.
     */
    private fun loadTrusteeshipIcon() {
        val ranks = AppManager2.getUserProvider2().getRankCache().second as List<ShowEngineerRankBean>?
        if (ranks.isNullOrEmpty()) {
            binding.ivTrusteeship.visibility = View.GONE
            return
        }
        val rank = ranks.find { it.picPath.isNotBlank() }
        if (rank != null) {
            binding.ivTrusteeship.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(rank.picPath, binding.ivTrusteeship)
        } else {
            binding.ivTrusteeship.visibility = View.GONE
        }
    }

    /**
     * Login is allowed only when both fields have valid input and the account is a valid account
     * string or a digit string in range. With a valid account but an empty password, the button
     * stays off: not clickable, text disabled at 0.4 alpha, and the disabled brand color.
     */
    private fun refreshLoginButton() {
        val enabled = binding.etAccount.hasInput() &&
            binding.etPassword.hasValidInput() &&
            (LogTags.isEmail(binding.etAccount.getText()) || AccountVerifyManager.run { binding.etAccount.getText().isDigitsInRange() })
        val colorRes = if (enabled) R.color.brand_bg_1_normal else R.color.brand_bg_1_disabled
        binding.btnLogin.isClickable = enabled
        binding.btnLoginText.isEnabled = enabled
        binding.btnLoginText.alpha = if (enabled) 1f else 0.4f
        binding.btnLogin.setCardBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Both inputs re-evaluate the login button on every change. The keyboard action logs in only
     * while the button is clickable and enabled, so it follows the same rule.
     */
    private fun initView() {
        binding.etAccount.setObserveInput { refreshLoginButton() }
        binding.etPassword.setObserveInput { refreshLoginButton() }
        binding.etPassword.setImeAction {
            if (binding.btnLogin.isClickable && binding.btnLogin.isEnabled) performLogin()
        }
        binding.etAccount.setChangeAreaCode {
            launchRegionSelectActivity(this, wrapAreaCode(binding.etAccount.getAreaCodeLabel()), "select_area_code", false)
        }
        binding.btnLogin.onDebouncedClick {
            hideSoftKeyBoard()
            performLogin()
        }
        // Forgot-password passes the typed account with an empty password, plus the current
        // country, to the account verification screen.
        binding.btnAccountForget.onDebouncedClick {
            RouteBuilder.build("/UserModule/activity/AccountVerificationActivity")
                .withSerializable(
                    "USER_VERIFICATION_PARAMETER",
                    viewModel.buildAccountInfo(binding.etAccount.getText().toString(), "")
                )
                .withInt("USER_VERIFICATION_TYPE", 0)
                .withString("USER_VERIFICATION_PARAMETER_COUNTRYS", AreaCodeManager.country)
                .navigation(this)
        }
        binding.btnRegister.onDebouncedClick {
            RouteBuilder.build("/UserModule/activity/SignUpActivity")
                .withString("area_code", "")
                .withString("select_area_type", "select_area_country")
                .withBoolean("open_area_select_from_register", true)
                .navigation(this)
        }
        // Sets the initial button state, then fills in the last used username.
        refreshLoginButton()
        fillLastUsername()
    }

    /**
     * For engineers only, a long press on the navigation button, the toolbar or the title opens
     * DevelopActivity; each listener returns true to consume the press.
     */
    private fun setupDevelopEntries() {
        if (AppManager2.getUserProvider2().isEngineer()) {
            (baseBinding.toolbar.children.firstOrNull { it is ImageButton })
                ?.setOnLongClickListener {
                    goToActivity(DevelopActivity::class.java)
                    true
                }
            baseBinding.toolbar.setOnLongClickListener {
                goToActivity(DevelopActivity::class.java)
                true
            }

            baseBinding.titleText.setOnLongClickListener {
                goToActivity(DevelopActivity::class.java)
                true
            }
        }
    }

    /**
     * Adds the third-party view only when the frame is empty, so repeated area code updates never
     * stack a second copy. Each platform click starts that provider's sign-in, and Facebook first
     * runs startFacebookLogin before requesting read permissions.
     */
    private fun addThirdPartyLogin() {
        if (binding.frameThirdParty.childCount < 1) {
            val view = ThirdPartyLoginView(this)
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            binding.frameThirdParty.addView(view, lp)

            view.setOnPlatformClick {
                when (it) {
                    is Google -> {
                        GoogleLoginManager.getInstance().startSignIn(this)
                    }
                    is FaceBook -> {
                        FacebookLoginManager.getInstance().startFacebookLogin()
                        FacebookLoginManager.getInstance().logInWithReadPermissions(this)
                    }
                    is Line -> {
                        LineLoginManager.getInstance().startSignIn(this)
                    }
                }
            }
        }
    }

    /**
     * Acts only when the platform type is 101. The frame is then shown and filled if third-party
     * login is supported, or else hidden and emptied; other platform types leave it as it is.
     */
    private fun updateThirdPartyVisibility(currentCountry: String?) {
        if (AppManager2.loginManager().platformType() == 101) {
            if (DeviceFeatureChecker.isThirdAccountSupported()) {
                binding.frameThirdParty.visibility = View.VISIBLE
                addThirdPartyLogin()
            } else {
                binding.frameThirdParty.visibility = View.GONE
                binding.frameThirdParty.removeAllViews()
            }
        }
    }

    /**
     * Non-cancellable, so its button is the only way out, and it ends the screen with result
     * 10089. The content view is set after show() so it replaces the layout that AlertDialog
     * installs when first shown.
     */
    private fun showForcedUpgradeDialog() {
        val dialog = AlertDialog.Builder(this, R.style.NoTitleAppBaseTheme).create()
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setContentView(R.layout.user_module_dialog_foreced_upgrade)
        dialog.window!!.findViewById<View>(R.id.update_forced)?.setOnClickListener {
            toast(R.string.upgrade_start)
            setResult(10089)
            finish()
        }
    }

    /**
     * Both buttons of this optional update dialog only clear the login state. The message is the
     * update-content label followed by the version's update info.
     */
    private fun showUpdateDialog(versionInfo: AppVersionInfo) {
        val updateMsg = StringBuffer().append(getString(R.string.app_version_update_update_content)).append(versionInfo.updateInfo)
        val dialog = AlertDialog.Builder(this, R.style.NoTitleAppBaseTheme)
            .setTitle(getString(R.string.app_version_update_software_update))
            .setMessage(updateMsg.toString())
            .setPositiveButton(getString(R.string.app_version_update_update)) { _, _ -> viewModel.clearLoginState() }
            .setNegativeButton(getString(R.string.app_version_update_not_update)) { _, _ -> viewModel.clearLoginState() }
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Does nothing if either field returns null text; the phone flag tells the view model how to
     * treat the account.
     */
    private fun performLogin() {
        val account = binding.etAccount.getText() ?: return
        val password = binding.etPassword.getText() ?: return
        viewModel.login(
            account,
            password,
            binding.etAccount.isPhoneAccount()
        )
    }

    /**
     * Status 1 offers an optional update, 2 forces an upgrade, and any other value shows nothing.
     */
    private fun handleVersionCheck(status: Pair<Int, AppVersionInfo>) {
        if (status.first == 1) {
            showUpdateDialog(status.second)
        } else if (status.first == 2) {
            showForcedUpgradeDialog()
        }
    }

    /**
     * Reads errorDesc as a failure count, defaulting to 1 when it is null or not numeric. 1 to 4
     * gives the account error, 5 the locked message, and anything else (0, negatives, above 5) the
     * freeze message. For example, "3" and "abc" both give the account error and "7" the freeze.
     * The password is always cleared.
     */
    private fun showAccountLockedError(errorDesc: String?) {
        val times = try {
            errorDesc?.toInt() ?: 1
        } catch (e: Exception) {
            1
        }
        val message = when {
            times in 1..4 -> getString(R.string.mobile_common_bec_common_account_error)
            times == 5 -> getString(R.string.user_pwd_login_account_locked)
            else -> getString(R.string.mobile_common_bec_user_freeze)
        }
        binding.etPassword.setText("")
        toast(message)
    }

    /**
     * Non-cancellable prompt: verify opens the verification code screen for this login, and cancel
     * has an empty handler.
     */
    private fun showBindTerminalDialog(bindAccount: VerifyAccountState) {
        val builder = CommonAlertDialog.Builder(this).run {
            setMessageTitle(R.string.common_alert_hint)
            showTitle(true)
        }.run {
            setMessage(R.string.user_account_bind_terminal_tip)
            setCancelable(false)
        }.run {
            setPositiveButton(R.string.user_account_bind_terminal_verify) { _, _ -> goToVerificationCode(bindAccount) }
            setNegativeButton(R.string.common_cancel) { _, _ -> }
        }
        builder.show()
    }

    /**
     * Both announcement pages get the typed account and password, or empty strings when missing;
     * this method and openAnnouncementAlt differ only in the URL builder.
     */
    private fun openAnnouncement() {
        val account = binding.etAccount.getText() ?: ""
        val password = binding.etPassword.getText() ?: ""
        DimouUpdateWebActivity.start(
            this,
            H5PageUrls.unUpgradeAnnounceUrl(account),
            "公告",
            account,
            password,
            true
        )
    }

    private fun openAnnouncementAlt() {
        val account = binding.etAccount.getText() ?: ""
        val password = binding.etPassword.getText() ?: ""
        DimouUpdateWebActivity.start(
            this,
            H5PageUrls.upgradeAnnounceUrl(account),
            "公告",
            account,
            password,
            true
        )
    }

    /**
     * Codes 2026, 22001, 2035 and 2036 get their own handling. Any other error shows the server's
     * description when it is non-blank, or else a tip looked up from the exception.
     */
    private fun handleLoginError(e: BusinessException) {
        when (e.errorCode) {
            2026 -> {
                AuthErrorHandler.handleForbidden(this, "Login")
            }
            22001 -> {
                showAccountLockedError(e.errorDescription)
            }
            2035 -> {
                openAnnouncementAlt()
            }
            2036 -> {
                openAnnouncement()
            }
            else -> {
                val desc = e.errorDescription ?: ""
                val tip = if (!desc.isNullOrBlank()) desc else UniBusinessErrorTip.getErrorTip(e, this)
                toast(tip)
            }
        }
    }

    /**
     * ACCOUNT_INFO_KEY is public, and the private keys derived from it name the extras read by
     * fillAccountFromIntent.
     */
    companion object {
        val ACCOUNT_INFO_KEY = "account_info"
        private val ACCOUNT_KEY = "${ACCOUNT_INFO_KEY}_account"
        private val PASSWORD_KEY = "${ACCOUNT_INFO_KEY}_password"
    }
}
