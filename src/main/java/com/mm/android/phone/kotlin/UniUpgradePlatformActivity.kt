/*
 * Lets a signed-in user move their account to another platform after confirming their password. A
 * tap on the start button opens a password dialog, whose entry picks the phone number or email as
 * the account from the country and user info. updatePlatformToDcloud then derives the credentials,
 * marks the app's upgrade state, shows progress and hands a Handler to UpgradeModel. On success
 * the Handler re-sends the push id, saves the token, posts login events and closes with RESULT_OK.
 * On failure it resets the button and shows either a retrying password-error dialog or a failure
 * toast.
 */
package com.mm.android.phone.kotlin

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import session.AppManager2

import com.cloud.buss.task.SendPushIdTask
import com.mm.android.direct.gdmssphone.databinding.UpgradePlatformLayoutBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonEnterPasswordDialog
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import com.fendarel.RouterProviders

import push.PushIdProvider

import org.greenrobot.eventbus.EventBus

import upgrade.UpgradeModel

import app.layoutids.AnimResources as AnimRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds

/*
* 指定升级的Activity
* */
class UniUpgradePlatformActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: UpgradePlatformLayoutBinding
    /**
     * Found by id in initView and nullable, so the pressed-state and text updates elsewhere are
     * skipped if the layout has no such view.
     */
    private var bottomContainer: LinearLayout? = null
    private var startUpgradeButton: TextView? = null

    /**
     * Created last in onCreate and used only after a password is submitted from a dialog, so it is
     * always set by then.
     */
    private lateinit var model:UpgradeModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpgradePlatformLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initTitle()
        model = UpgradeModel()
    }

    private fun initTitle() {
        // The back arrow sends clicks to onClick, where title_left_image closes the screen with
        // the slide-back animation.
        binding.title.titleLeftImage?.run {
            setBackgroundResource(DrawableRes.title_btn_back)
            visibility = View.VISIBLE
            setOnClickListener(this@UniUpgradePlatformActivity)
        }
        binding.title.titleCenter?.run {
            setText(StringRes.upgrade_system)
        }
    }
    private fun initData() {

    }

    private fun initView() {
        bottomContainer = findViewById(ViewIds.bottom_container_port)
        startUpgradeButton = findViewById(ViewIds.start_upgrade_btn)
        // The listener is attached through the binding, while startUpgradeButton holds the
        // findViewById result; onClick matches only by view id, so either reference leads to the
        // same branch.
        binding.startUpgradeBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id

        when (id) {
            ViewIds.title_left_image -> {
                finishWithTransition()
            }
            ViewIds.start_upgrade_btn -> {
                showEnterPasswordDialog()
            }
        }
    }

    private fun finishWithTransition() {
        finish()
        // Called right after finish so the closing animation applies to this exit.
        overridePendingTransition(AnimRes.activity_right_back, AnimRes.activity_left_back)
    }

    private fun showEnterPasswordDialog() {
        CommonEnterPasswordDialog.Builder(this)
            .setMessage(StringRes.user_pwd_login_please_input_password)
            .setPositiveButton(StringRes.mobile_common_confirm, object : CommonEnterPasswordDialog.OnClickListener{
                // The confirm click itself does nothing here; the entered password arrives through
                // onEditClick.
                override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {

                }

                override fun onEditClick(password: String) {
                    LogUtil.d("UniUpgradePlatformActivity", "password entered")
                    // Button text and the pressed container mark the upgrade as running; the
                    // Handler's failure branch restores both.
                    startUpgradeButton?.text = getText(StringRes.upgradeing)
                    bottomContainer?.isPressed = true
                    // The country starts from the local provider's value and is replaced by the
                    // account country whenever that is non-empty.
                    var country = AppManager2.getDMSSLocalDataProvider().isFirstSelectCountry
                    if (!TextUtils.isEmpty(AppManager2.getAccountProvider().accountCountry)) {
                        country = AppManager2.getAccountProvider().accountCountry
                    }
                    val personInfo = AppManager2.getAccountProvider().userInfo
                    // 国家支持手机号且手机号不为空时才用手机号
                    if (CountryHelper.supportPhone(country) && !TextUtils.isEmpty(personInfo.phone)) {
                        val phone = personInfo.phone

                        updatePlatformToDcloud(phone, password, country)
                    } else {
                        val email = AppManager2.getAccountCustomProvider().accountEmail

                        updatePlatformToDcloud(email, password, country)
                    }
                }
            })
            .setNegativeButton(StringRes.common_cancel)
            .setIsEditMode(true)
            .show()
    }


    
    private fun updatePlatformToDcloud(
        account: String,
        password: String,
        country: String
    ) {
        // Only the signature built from account and password and the separately derived passwd
        // reach the model; the raw password is not passed on.
        val signature =
            StringUtils.hmacSHA256Encrypt(account, password)
        val passwd = StringUtils.getAccountPasswd(password)
        LogUtil.d(
            "updatePlatformToDcloud",
            "user:$account"
        )
        // The upgrade state is 101 while the request runs and is set back to 100 only on failure;
        // success leaves it at 101.
        AppManager2.getAppProvider().setUpgradeState(101)
        showProgressDialogFragment(this, resources.getString(StringRes.upgrade_progress_tip))
        // A Handler built with no Looper binds to the current thread's looper, the main thread
        // here because this runs from a dialog callback, so handleMessage may touch views.
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                hideProgressDialogFragment()
                // what == 1 means success with a UniUserInfo in obj; any other value is failure
                // with an optional BusinessException, so a null obj falls through to the generic
                // failure toast.
                if (msg.what == 1) {
                    // The push id is registered again with the sender id, current username and
                    // time offset before the new session is stored; the task is started with an
                    // empty argument.
                    val pushId: String = PushIdProvider.getInstance().getPushId(this@UniUpgradePlatformActivity)
                    val pushIdTask = SendPushIdTask(
                        OEMMoudle.instance().senderID,
                        pushId,
                        AppManager2.getAppProvider().username,
                        TimeUtils.getTimeOffset(),
                        null
                    )
                    pushIdTask.execute("")
                    handleUpgradeSuccess(msg.obj as UniUserInfo)
                    showToast(StringRes.upgrade_success)
                    // The caller receives RESULT_OK, and the app module is told the platform is
                    // upgraded before this screen finishes.
                    setResult(RESULT_OK)
                    AppManager2.getAppModule().setPlatformUpgraded(true)
                    finish()
                } else {
                    // 更新平台失败，恢复升级按钮状态
                    bottomContainer?.isPressed = false
                    startUpgradeButton?.text = getText(StringRes.upgrade_start)
                    val e = msg.obj as BusinessException?
                    AppManager2.getAppProvider()
                        .setUpgradeState(100)
                    if (e?.errorCode == 3) {
                        // 账密错误弹窗
                        val password_error = getResources().getString(StringRes.mobile_common_bec_account_password_error)
                        // The retry dialog keeps the original country and shows this error text
                        // above the input.
                        showPasswordErrorDialog(account, country, password_error)
                    } else {
                        // 弹出升级失败
                        showToast(StringRes.upgrade_fail)
                    }


                }
            }
        }
        model.upgradePlatform(account, signature, passwd, country, handler)
    }

    /**
     * 显示账密错误弹窗
     * @param account 账号
     * @param country 国家
     * @param errorMsg 错误信息，显示在弹窗中
     */
    private fun showPasswordErrorDialog(account:String, country:String, errorMsg: String) {
        // A retry submits the same account as the first attempt, whether phone number or
        // email.
        CommonEnterPasswordDialog.Builder(this@UniUpgradePlatformActivity)
            .setMessage(StringRes.user_pwd_login_please_input_password)
            .setPositiveButton(StringRes.mobile_common_confirm, object :
                CommonEnterPasswordDialog.OnClickListener {
                override fun onClick(
                    dialog: CommonEnterPasswordDialog,
                    which: Int
                ) {
                }

                override fun onEditClick(password: String) {
                    startUpgradeButton?.text = getText(StringRes.upgradeing)
                    bottomContainer?.isPressed = true
                    updatePlatformToDcloud(account, password, country)
                }
            })
            .setNegativeButton(StringRes.common_cancel)
            .setIsEditMode(true)
            .setErrorMessage(errorMsg)
            .show()
    }

    private fun handleUpgradeSuccess(userInfo: UniUserInfo) {
        val preferencesHelper = PreferencesHelper.getInstance(this)
        // isFirstLogin is true only while the "first_login" preference is not yet true; for
        // example, on a fresh install the read gives false, isFirstLogin becomes true and the flag
        // is stored so later upgrades report false.
        val isFirstLogin = !preferencesHelper.getBoolean("first_login")
        if (isFirstLogin) {
            preferencesHelper["first_login"] = true
        }
        // The token is written through the app context's preferences under "user_dcloud_token".
        PreferencesHelper.getInstance(
            AppManager2.getAppProvider().appContext
        ).set(
            "user_dcloud_token",
            userInfo.token
        )
        val data = Bundle()
        data.putBoolean("isFirstLogin", isFirstLogin)
        data.putString("serviceAddressInfo", userInfo.entryUrl)
        // LoginSuccessEvent carries null, then GoLoginSuccessEvent carries the first-login flag
        // and entryUrl under "serviceAddressInfo"; both go to the default bus in this order.
        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(data))
    }

}
