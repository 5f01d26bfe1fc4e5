/*
 * Decides on execute whether to ask the user to bind this terminal through a secondary
 * verification, and otherwise calls startNext straight away. If the prompt is needed, a
 * non-cancelable alert is shown, and both of its buttons store the per-user flag. Confirming
 * builds account info from the login phone or email and opens a slider check on the top activity.
 * A successful slider result routes to the verification code screen for a result. Dismissing the
 * slider dialog calls startNext, so the flow continues whether or not verification finished.
 */
package com.mm.android.phone.main.dialog

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.res5.ActivityStack
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.ralrevel.extensions.RouteBuilder
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ActivityAction
import session.AppManager2

class ShowBindAction(activity: FragmentActivity) : ActivityAction(activity) {
    override fun execute() {
        val userInfo = AppManager2.getAccountProvider().userInfo
        val validationFlag = userInfo.validationFlag
        // The prompt is shown at most once per user id
        val key = userInfo.userId.toString()

        // Reads the flag that either dialog button stores under this same key.
        val hasShowBinding = PreferencesHelper.getInstance(activity).getBoolean(key)

        val openFlag = AppManager2.getAppConfig().getWmType() == 100

        val isThird = isThirdAccount()
        LogUtil.d(" hasShowBinding= $hasShowBinding  validationFlag= ${validationFlag}isThirdAccount= $isThird")

        // Any one condition skips the prompt, and validationFlag counts only when it equals true.
        // Example: a user seen for the first time, with validationFlag false, wmType not 100 and
        // not a third-party account, gets the dialog.
        if (hasShowBinding || validationFlag == true || openFlag || isThird) {
            startNext()
        } else {
            showDialog(activity, key)
        }
    }

    private fun showDialog(context: Context, key: String) {
        val builder = CommonAlertDialog.Builder(context)

        builder.setMessageTitle(StringRes2.home_module_secondary_verification_dialog_title)
            .showTitle(true)

        builder.setMessage(StringRes2.home_module_secondary_verification_dialog_tips)
            .setCancelable(false)
            .setPositiveButton(StringRes2.user_account_bind_terminal_verify) { _, _ ->
                // 确定
                PreferencesHelper.getInstance(context).set(key, true)
                startTerminalBinding()
            }
            .setNegativeButton(StringRes2.common_cancel) { dialog, i ->
                // 取消
                PreferencesHelper.getInstance(context).set(key, true)
                // Cancel dismisses explicitly and then continues, while confirm leaves
                // continuation to the slider dialog's dismiss callback.
                dialog.dismiss()
                startNext()
            }
            .show()
    }


    private fun startTerminalBinding() {
        var accountInfo : UniAccountUniversalInfo
        var verificationType: Int
        val userInfo = AppManager2.getAccountProvider().userInfo
        // The phone is preferred, and the email branch runs when loginPhone is null or empty.
        if (!TextUtils.isEmpty(userInfo.loginPhone)) {

            accountInfo = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.loginPhone, UniAccountUniversalInfo.Usage.TerminalBindConfigure)
            accountInfo.areaCode = userInfo.loginAreaCode
            accountInfo.setSelectPhone(true)
            accountInfo.country = AreaCodeManager.country
            // The phone and email specs differ only in their first argument, and that value is
            // passed on as USER_VERIFICATION_TYPE.
            verificationType =AccountFunctionSpec.makeAccountFunctionSpec(0,9)
        } else {
            accountInfo = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.loginEmail, UniAccountUniversalInfo.Usage.TerminalBindConfigure)
            verificationType = AccountFunctionSpec.makeAccountFunctionSpec(1073741824,9)
        }

        showSliderVerify(accountInfo, verificationType)

    }

    private fun showSliderVerify(accountInfo: UniAccountUniversalInfo, verificationType: Int) {
        // The dialog is hosted on the current top activity, not the action's own activity, and it
        // must be both types. If it is not, nothing is shown and startNext is not reached from
        // this path.
        val activity = ActivityStack.getInstance().currentActivity
        if (activity is FragmentActivity && activity is BaseActivity<*>) {
            val sliderViewModel = ViewModelProvider(activity).get(SliderVerifyViewModel::class.java)
            // The observers are bound to the host activity's lifecycle and registered before the
            // dialog is shown, so loading, result and toast updates from the verification reach
            // them.
            sliderViewModel.loading.observe(activity, Observer { isLoad: Boolean ->
                if (isLoad) {
                    activity.showLoading()
                } else {
                    activity.hideLoading()
                }
            })
            sliderViewModel.verifyResult.observe(activity, Observer callback@{
                // Only the first component, success, is used, and a failed check returns without
                // navigating.
                val (success) = it
                if (!success) {
                    return@callback
                }
                openVerificationActivity(verificationType, accountInfo)
            })
            sliderViewModel.toastData.observe(activity, Observer {
                // A server-supplied message is shown as is, and otherwise the error code is mapped
                // to a local tip.
                if (it.hasDMSSErrorMessage()) {
                    activity.toast(it.errorMessage!!)
                } else {
                    val errorMsg= UniBusinessErrorTip.getErrorTip(it.errorCode, activity)
                    activity.toast(errorMsg)
                }
            })
            sliderViewModel.accountInfo = accountInfo
            val sliderVerifyDialog = SliderVerifyDialog()
            // The callback runs on any dismissal, so the action chain moves on even when
            // verification fails or is closed.
            sliderVerifyDialog.setDismissCallback {
                startNext()
            }
            sliderVerifyDialog.show(
                activity.supportFragmentManager,
                SliderVerifyDialog::class.java.simpleName
            )
        }
    }

    private fun openVerificationActivity(type: Int, accountInfo: UniAccountUniversalInfo) {
        // The screen is told it serves terminal binding with status true, and it is opened for a
        // result with request code 10 from the action's activity, not the slider's host.
        RouteBuilder.build("/UserModule/activity/VerificationCodeActivity")
            .withInt("USER_VERIFICATION_TYPE", type)
            .withSerializable("USER_VERIFICATION_PARAMETER", accountInfo)
            .withString("USER_VERIFICATION_FUNCTION", "USER_VERIFICATION_TERMINAL_BINDING")
            .withBoolean("USER_VERIFICATION_TERMINAL_BINDING_STATUS", true)
            .navigation(activity, 10)
    }
}
