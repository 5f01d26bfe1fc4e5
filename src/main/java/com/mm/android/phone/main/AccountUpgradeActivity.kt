/*
 * Upgrades the signed-in account to another platform after the user re-enters their password in a
 * dialog. doUpgrade builds the credentials, sets the platform type and hands the request to
 * UpgradeModel along with a Handler that receives the result. On success the activity registers
 * the push ID, posts login events and finishes with RESULT_OK. If the old password is rejected, a
 * retry dialog shows the error and runs the same upgrade again. Any other failure resets the
 * button and shows a toast.
 */
package com.mm.android.phone.main

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.cloud.buss.task.SendPushIdTask
import com.mm.android.direct.gdmssphone.databinding.ActivityAccountUpgradeBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonEnterPasswordDialog
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import push.PushIdProvider
import org.greenrobot.eventbus.EventBus
import upgrade.UpgradeModel
import session.AppManager2

class AccountUpgradeActivity : BaseActivity() {
    private lateinit var binding: ActivityAccountUpgradeBinding

    /**
     * Assigned in initData during onCreate, so it is already set by the time a click can reach
     * doUpgrade.
     */
    private lateinit var model: UpgradeModel

    /**
     * initView, bindEvent and initData all run here. The upgrade button only acts on a later
     * click, so the model exists before it is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindEvent()
        initData()
    }

    private fun bindEvent() {
        binding.tvUpgrade.setOnClickListener {
            showEnterPasswordDialog()
        }
    }

    private fun initData() {
        model = UpgradeModel()
    }

    /**
     * The dialog is in edit mode, so the entered text arrives in onEditClick. The plain onClick
     * callback is left empty and does nothing.
     */
    private fun showEnterPasswordDialog() {
        CommonEnterPasswordDialog.Builder(this)
            .setMessage(StringRes2.user_pwd_login_please_input_password)
            .setPositiveButton(
                StringRes2.mobile_common_confirm,
                object : CommonEnterPasswordDialog.OnClickListener {
                    override fun onEditClick(editContent: String) {
                        LogUtil.d("UniUpgradePlatformActivity", "password:******")
                        // The button shows in-progress text and a pressed state. The failure
                        // branch of doUpgrade's handler restores both; on success the activity
                        // finishes instead.
                        binding.tvUpgrade.text = getText(StringRes2.upgradeing)
                        binding.tvUpgrade.isPressed = true

                        // The account's own country wins whenever it is non-empty. Otherwise the
                        // value read from the DMSS local data provider is sent.
                        var countryStr = AppManager2.getDMSSLocalDataProvider().isFirstSelectCountry
                        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().accountCountry)) {
                            countryStr = AppManager2.getAccountProvider().accountCountry
                        }
                        val user = AppManager2.getAccountCustomProvider().getAccountEmail()
                        doUpgrade(user, editContent, countryStr)
                    }

                    override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {
                    }
                }).setNegativeButton(StringRes2.common_cancel)
            .setIsEditMode(true)
            .show()
    }

    private fun initTitle() {
        binding.titleBar.initView(
            DrawableRes2.mobile_common_title_back,
            0,
            StringRes2.upgrade_system
        )
        binding.titleBar.setVisibleBottom(View.VISIBLE)
        binding.titleBar.setOnTitleClickListener { position: Int ->
            // 0 is the left (back) button
            if (position == 0) {
                finish()
            }
        }
    }

    private fun initView() {
        initTitle()
    }

    /**
     * Derives two forms of the password, an HMAC-SHA256 signature of user and password and the
     * getAccountPasswd form. It sends these with the user and country, never the raw password, to
     * the model.
     */
    private fun doUpgrade(user: String, password: String, country: String) {
        val signature =
            StringUtils.hmacSHA256Encrypt(user, password)
        val oldPassword = StringUtils.getAccountPasswd(password)
        LogUtil.d("updatePlatformToDcloud", "user:$user")
        // Set to 101 before the request. Only the failure path puts it back to 100, so a
        // successful upgrade leaves 101 in place.
        AppManager2.getUserProvider().setPlatformType(101)

        showProgressDialogFragment(this, resources.getString(StringRes2.upgrade_progress_tip))
        // Built from a click on the UI thread, so Handler() binds to the main Looper and
        // handleMessage can touch views.
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                hideProgressDialogFragment()
                // Any what other than 1 is treated as failure. On success obj must be a
                // UniUserInfo; on failure it is a BusinessException or null.
                if (msg.what == 1) { //升级成功
                    val pushId = PushIdProvider.getInstance().getPushId(this@AccountUpgradeActivity)
                    // Registers this device's push ID using the sender ID, the access token now
                    // stored by the user provider, and the time offset.
                    val task = SendPushIdTask(
                        OEMMoudle.instance().senderID,
                        pushId,
                        AppManager2.getUserProvider().getAccessToken(),
                        TimeUtils.getTimeOffset(),
                        null
                    )
                    task.execute("")
                    // Login events go out before finish so listeners see the new session while
                    // this screen closes.
                    sendLoginEvents(msg.obj as UniUserInfo)
                    showToast(StringRes2.upgrade_success)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    binding.tvUpgrade.isPressed = false
                    binding.tvUpgrade.text = getText(StringRes2.upgrade_start)
                    // The cast is nullable, so a null obj counts as a generic failure and leads to
                    // the toast.
                    val businessException = msg.obj as BusinessException?
                    AppManager2.getUserProvider().setPlatformType(100)
                    if (businessException != null && businessException.errorCode == 3) {//旧密码失败
                        val errorMsg =
                            resources.getString(StringRes2.mobile_common_bec_account_password_error)
                        // The retry dialog reuses the country already resolved for this attempt
                        // instead of looking it up again.
                        showPasswordErrorDialog(user, country, errorMsg)
                    } else {
                        showToast(StringRes2.upgrade_fail)
                    }
                }
            }
        }

        model.upgradePlatform(user, signature, oldPassword, country, handler)
    }

    /**
     * Same flow as showEnterPasswordDialog, except it shows errorMsg and keeps the given country.
     * The account email is read again on confirm.
     */
    private fun showPasswordErrorDialog(account: String, country: String, errorMsg: String) {
        CommonEnterPasswordDialog.Builder(this)
            .setMessage(StringRes2.user_pwd_login_please_input_password)
            .setPositiveButton(
                StringRes2.mobile_common_confirm,
                object : CommonEnterPasswordDialog.OnClickListener {
                    override fun onEditClick(editContent: String) {
                        binding.tvUpgrade.text = getText(StringRes2.upgradeing)
                        binding.tvUpgrade.isPressed = true

                        val user = AppManager2.getAccountCustomProvider().getAccountEmail()
                        doUpgrade(user, editContent, country)
                    }

                    override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {
                    }
                }).setNegativeButton(StringRes2.common_cancel)
            .setIsEditMode(true)
            .setErrorMessage(errorMsg)
            .show()
    }

    /**
     * isFirstLogin is true only while the first_login preference is not yet true, and it is stored
     * immediately. Example: the first call yields true, every later call yields false.
     */
    private fun sendLoginEvents(uniUserInfo: UniUserInfo) {
        val preferencesHelper = PreferencesHelper.getInstance(this)
        val isFirstLogin: Boolean = !preferencesHelper.getBoolean("first_login")
        if (isFirstLogin) {
            preferencesHelper.set("first_login", true)
        }
        val b = Bundle()
        b.putBoolean("isFirstLogin", isFirstLogin)
        b.putString("serviceAddressInfo", uniUserInfo.getEntryUrl())
        // LoginSuccessEvent carries null. The bundle with isFirstLogin and the entry URL rides on
        // GoLoginSuccessEvent.
        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(b))
    }
}
