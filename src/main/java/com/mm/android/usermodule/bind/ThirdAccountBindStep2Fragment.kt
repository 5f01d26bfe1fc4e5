/*
 * Runs the second step of binding a third-party login to an account: it shows where the
 * verification code went, lets the user enter it, and passes it to the presenter. onCreateView
 * finds the views. initView wires their listeners. initData fills the subtitle from the arguments
 * and starts the resend countdown, so it only has visible effect once onCreateView has run. A
 * resend goes through a slider-verification dialog that shares an activity-scoped view model with
 * this fragment. Presenter callbacks then open step 3, register the account directly, or finish
 * the activity after a successful login.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cm.UserSession
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.account.ThirdAccountBoundEvent
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.usermodule.widget.ValidEditTextView
import com.mm.android.usermodule.widget.VerificationCodeInputView
import app.layoutids.AnimResources as AnimRes
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds as IdRes
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes

class ThirdAccountBindStep2Fragment<T : AccountRegisterPresenter> : BaseMvpFragment<T>(), AccountActionView, ValidEditTextView.ValidCodeOnclickListener {

    /**
     * Restarts the resend countdown and reopens the slider check for the current account. Without
     * accountInfo only the countdown restarts.
     */
    override fun retryVerify() {
        validCodeEdit?.startCountDown()
        accountInfo?.let {
            startSliderVerify(it)
        }

    }

    private fun showKeyboardDelayedTarget() {
        showSoftKeyBoard()
    }

    /**
     * The view model comes from the activity's store, so the dialog, shown on the activity's
     * fragment manager, reads the same instance and the accountInfo set here. Observers end with
     * this fragment's view lifecycle.
     */
    private fun startSliderVerify(accountInfo: UniAccountUniversalInfo) {
        // Returns early when detached, because requireActivity would throw.
        if (activity == null) return
        val currentActivity = requireActivity()
        ViewModelProvider(currentActivity).get(SliderVerifyViewModel::class.java).apply {
            removeObservers(viewLifecycleOwner)
            loading.observe(viewLifecycleOwner, Observer {
                if (it) showProgressDialog(LayoutResourceIds.common_progressdialog_layout) else dismissProgressDialog()
            })

            // Takes the first destructured component of the result. Only a passed check relabels
            // and restarts the countdown; a failed one changes nothing here.
            verifyResult.observe(viewLifecycleOwner, Observer { (verified) ->
                if (verified) {
                    dismissLoading()
                }
            })

            toastData.observe(viewLifecycleOwner, Observer {
                // A server-supplied message is shown as is. Otherwise the code goes to
                // onErrorCode, which also resets the resend label.
                if (it.hasDMSSErrorMessage()) {
                    toast(it.errorMessage)
                } else {
                    onErrorCode(it.errorCode)
                }
            })
            // Set after the observers and before the dialog is shown, so the dialog sees the
            // account being verified.
            this.accountInfo = accountInfo
        }

        SliderVerifyDialog().show(currentActivity.supportFragmentManager, SliderVerifyDialog::class.java.simpleName)

    }

    /**
     * Called when the slider check passes: the resend label switches to its resend text and the
     * countdown restarts.
     */
    override fun dismissLoading() {

        resendView?.text = resources.getString(StringRes.mobile_flutter_sendEmail_resend)
        validCodeEdit?.startCountDown()
    }

    override fun showBindFinished() {
        toast(StringRes.mobile_common_bec_user_valid_error)
    }

    /**
     * Readable from outside but written only here. initData fills it from the arguments, and
     * entering the code fills in its valideCode.
     */
    var accountInfo: UniAccountUniversalInfo? = null
        private set
    /**
     * Stays null when the argument is missing; onTokenReceived treats only true as needing a
     * password.
     */
    private var needPassword: Boolean? = null
    private var subtitleView: TextView? = null
    private var validCodeEdit: ValidEditTextView? = null
    private var resendView: TextView? = null
    private var codeInputView: VerificationCodeInputView? = null

    override fun initData() {
        val bundle = arguments
        countryCodes = bundle?.getString("USER_VERIFICATION_PARAMETER_COUNTRYS", "")
        val obj = bundle?.getSerializable("USER_VERIFICATION_PARAMETER")
        // A missing argument casts to null and the method returns, leaving needPassword,
        // verificationProducts and the countdown untouched.
        accountInfo = obj as UniAccountUniversalInfo?
        if (accountInfo == null) return
        var account = accountInfo!!.account
        // For a phone, area code "1" and account "5550100" become "+1 5550100" inside the sent-to
        // sentence. An email address is put into the same sentence with String.format.
        if (accountInfo?.accountType == UniAccountUniversalInfo.AccountType.Phone) {
            account = resources.getString(StringRes.user_verify_valid_code_valid_code_sent_to_email_address, "+${accountInfo?.areaCode} $account")
        } else if (accountInfo?.accountType == UniAccountUniversalInfo.AccountType.Email) {
            account = String.format(resources.getString(StringRes.user_verify_valid_code_valid_code_sent_to_email_address), accountInfo?.account)

        }
        // account now holds the whole sent-to sentence, which is wrapped in the third-party
        // template.
        subtitleView?.text = String.format(getString(StringRes.third_account_login_verification_code_send_to), account)

        account?.let {
            if (it.isNotEmpty()) {
                // Formats the subtitle once more with account. indexOf then finds the first place
                // the sentence appears, so the highlighted span covers that whole sentence.
                val send = String.format(subtitleView?.text.toString(), it)
                val index = send.indexOf(it)
                if (index != -1) {
                    try {
                        val builder = SpannableString(send)
                        // If building the span throws, the stack trace is printed and the subtitle
                        // keeps its plain text.
                        builder.setSpan(ForegroundColorSpan(resources.getColor(ColorRes.color_common_default_main_bg)), index, index + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        subtitleView?.text = builder
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        needPassword = bundle?.getBoolean("thirdAccountVerificationNeedPsw")
        // Defaults to an empty string and is forwarded unchanged to step 3.
        verificationProducts = bundle?.getString("thirdAccountVerificationProducts", "") ?: ""
        // Starts the countdown at once, so resend stays disabled until the countdown's onFinish.
        validCodeEdit?.startCountDown()
    }

    override fun initPresenter() {
        // Unchecked cast because mPresenter is typed as T while the concrete presenter is fixed
        // here.
        @Suppress("UNCHECKED_CAST")
        mPresenter = ThirdAccountBindStep2Presenter(this) as T
    }

    override fun initView(view: View?) {
        view?.findViewById<ImageView>(IdRes.title_left_image)?.setOnClickListener { goBack() }
        // Posts the keyboard request 200 ms later on the edit view's queue; nothing happens if
        // that view was not found.
        validCodeEdit?.postDelayed({ showKeyboardDelayedTarget() }, 200)
        validCodeEdit?.setValidCodeOnclickListener(this)
        validCodeEdit?.setValidCodeEventListener(object : ValidEditTextView.ValidCodeEventListener {
            // While counting down, resend is disabled and dimmed and the countdown view is shown.
            // onFinish reverses all three.
            override fun onStart() {
                resendView?.isEnabled = false
                resendView?.isClickable = false
                validCodeEdit?.visibility = View.VISIBLE
                activity?.resources?.let { res ->
                    res.getColor(ColorRes.color_common_btn_main_bg_d_30).let {
                        resendView?.setTextColor(it)
                    }
                }
            }

            override fun onFinish() {
                resendView?.isEnabled = true
                resendView?.isClickable = true
                validCodeEdit?.visibility = View.GONE
                activity?.resources?.let { res ->
                    res.getColor(ColorRes.color_common_default_main_bg).let {
                        resendView?.setTextColor(it)
                    }
                }
            }
        })
        resendView?.setOnClickListener {
            accountInfo?.let {
                startSliderVerify(it)
            }
        }
        codeInputView?.setOnInputListener(object : VerificationCodeInputView.VerificationCodeInputListener {
            override fun onCodeComplete(code: String) {
                LogHelper.d("UserModule", "code = $code", null)
                hideSoftKeyBoard()
                // Stores the entered code on accountInfo before the check, because onTokenReceived
                // later reads it back as validCode.
                accountInfo?.valideCode = codeInputView?.code
                accountInfo?.apply {
                    mPresenter.checkUniversalAccount(this)
                }
            }

            override fun onInput() {
                LogHelper.d("UserModule", "code change...", null)
            }
        })


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = inflater.inflate(LayoutResourceIds.dmss_user_module_third_account_bind_step_2_fragment, container, false)
        subtitleView = layoutView.findViewById(IdRes.subtitle_text_view)
        validCodeEdit = layoutView.findViewById(IdRes.third_et_valid_code)
        resendView = layoutView.findViewById(IdRes.third_valid_code_again)
        codeInputView = layoutView.findViewById(IdRes.vciv_code_input)
        return layoutView
    }

    /**
     * Resets the resend button to its get-code text and normal colour before showing the mapped
     * error tip.
     */
    override fun onErrorCode(errorCode: Int) {
        activity?.resources?.apply {
            resendView?.setTextColor(this.getColor(ColorRes.color_common_default_main_bg))
            resendView?.text = this.getString(StringRes.common_button_get_valid_code)
        }
        toast(UniBusinessErrorTip.getErrorTipInt(errorCode))
    }

    override fun showPasswordSetting() {
        toast(StringRes.bind_device_failed)
    }

    /**
     * When a password is needed, step 3 opens and the countdown stops. Otherwise the account is
     * registered straight away with no password. The third-party id comes from the session, and
     * the third-party type comes from preferences, with "google" when unset.
     */
    override fun onTokenReceived(token: String) {
        if (needPassword == true) {
            openStep3()
            validCodeEdit?.stopCountDown()
        } else {

            val user = UserSession.getInstance().getUserInfo()
            val thirdType = SPUtils.get("thirdType", "google").toString()
            accountInfo?.let {
                val accountNo = it.account
                val accountType = it.accountType.type.toString()
                val thirdAccountId = user.thirdId
                val areaCode = it.areaCode
                val validCode = accountInfo?.valideCode
                val unicode = countryCodes

                mPresenter.registerAccount(
                        accountNo = accountNo,
                        accountType = accountType,
                        thirdType = thirdType,
                        thirdAccountId = thirdAccountId,
                        areaCode = areaCode,
                        validCode = validCode,
                        password = null,
                        unicode = unicode ?: "")
            }


        }
    }

    private var countryCodes: String? = null
    private val verificationTypeEmail = 1
    private val verificationTypePhone = 2
    private var verificationType = verificationTypePhone
    private val accountTypeCode = "02"
    private val emailTypeName = "email"
    private val phoneTypeName = "phone"
    private var defaultText = ""
    private var verificationProducts = ""

    /**
     * Passes this step's account, country codes, products and verification type on to step 3. This
     * fragment is hidden rather than replaced and the transaction is back-stacked, so going back
     * shows it again. commitAllowingStateLoss lets the commit run after state is saved, at the
     * risk of losing it on restore.
     */
    private fun openStep3() {
        val step3 = ThirdAccountBindStep3Fragment<T>()
        val args = Bundle()
        // Copies the type from this fragment's own arguments, using 0 when absent.
        val verificationType = arguments?.getInt("USER_VERIFICATION_TYPE", 0) ?: 0
        args.putInt("USER_VERIFICATION_TYPE", verificationType)
        args.putSerializable("USER_VERIFICATION_PARAMETER", accountInfo)
        args.putString("USER_VERIFICATION_PARAMETER_COUNTRYS", countryCodes)
        args.putString("thirdAccountVerificationProducts", verificationProducts)
        step3.arguments = args


        fragmentManager?.beginTransaction()?.setCustomAnimations(AnimRes.user_module_slide_in_right, AnimRes.user_module_slide_out_left, AnimRes.user_module_slide_left_back_in, AnimRes.user_module_slide_right_back_out)
                ?.hide(this)
                ?.add(IdRes.comment, step3)
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
    }

    /**
     * Pops when more than one back-stack entry exists. With a single entry or no fragment manager,
     * the activity finishes instead.
     */
    private fun goBack() {
        val backEntryCount = fragmentManager?.backStackEntryCount
        if (backEntryCount != null && backEntryCount > 1) {
            fragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }


    /**
     * Clears the isThirdLogin flag and broadcasts device-list refresh, push-config and bound
     * events. It then shows the success toast and closes the activity.
     */
    override fun onLoginSuccess(userInfo: UniUserInfo) {
        SPUtils.put("isThirdLogin", false)
        DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent()
        MessageCenterEvent("message_set_push_client_config").notifyEvent()
        ThirdAccountBoundEvent().notifyEvent()

        toast(StringRes.mobile_flutter_bind_portal_success)
        activity?.finish()

    }
}
