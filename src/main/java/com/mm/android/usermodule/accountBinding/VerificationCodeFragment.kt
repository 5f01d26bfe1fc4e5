/*
 * Runs the verification-code step of account binding: it shows where the code was sent, accepts
 * the typed code and sends the bound account on to the rest of the app. Account, country code,
 * area code and verifying flag come from a BindAccountViewModel shared across the activity. The
 * fragment passes itself to BindAccountModel as listener, so resend results and loading state come
 * back through the callbacks at the end. A countdown keeps the resend link disabled while it runs.
 * A complete code triggers a signature request off the main thread; a non-empty result is saved to
 * user info, posted as an event, and closes the activity.
 */
package com.mm.android.usermodule.accountBinding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.usermodule.R
import com.mm.android.usermodule.widget.ValidEditTextView
import com.mm.android.usermodule.widget.VerificationCodeInputView

import app.scene.AccountSdk
import session.AppManager2

import utils.DimenUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class VerificationCodeFragment : BaseFragment(), VerificationCodeInputView.VerificationCodeInputListener, BindAccountModel.RequestListener {
    private var rootView: View? = null
    private var codeInputView: VerificationCodeInputView? = null
    /**
     * Countdown shown beside the resend link; its start and finish callbacks switch the link off
     * and back on.
     */
    private var validCodeAgainTimeView: ValidEditTextView? = null
    private var validCodeAgainView: TextView? = null
    private var subtitleView: TextView? = null

    /**
     * Scoped to the activity, so it holds the values entered on the earlier binding screen.
     */
    private var viewModel: BindAccountViewModel? = null
    private var model: BindAccountModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_verification_code, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(BindAccountViewModel::class.java)
        // Built with this fragment as its RequestListener, so resend outcomes arrive in
        // onVerifyFailed, onVerifySuccess, showLoading and hideLoading.
        model = BindAccountModel(this)
        initView()
        return rootView
    }

    private fun initView() {
        codeInputView = rootView?.findViewById(R.id.vciv_code_input)
        // A full code arrives in onCodeComplete.
        codeInputView?.setOnInputListener(this)
        validCodeAgainTimeView = rootView?.findViewById(R.id.valid_code_again_time)
        validCodeAgainTimeView?.run {
            setTextColor(DimenUtils.getColor(R.color.neutral_fg_1_normal, requireContext()))
            setNeedBracket(false)
        }

        validCodeAgainView = rootView?.findViewById(R.id.valid_code_again)
        subtitleView = rootView?.findViewById<View>(R.id.subtitle_text_view) as TextView?

        //标题栏返回
        (rootView?.findViewById<View>(R.id.title_left_image) as ImageView?)?.setOnClickListener {
            goBack()
        }

        //副标题中高亮显示脱敏后的账号
        val hint: String = if (model?.isBindPhone() == true) {
            StringHelper.getSecretEmail(viewModel?.account)
        } else {
            StringHelper.getSecretPhoneSafety(viewModel?.country, viewModel?.account)
        }

        if (hint.isNotEmpty()) {
            // The subtitle's layout text serves as the format pattern; with "Code sent to %s" and
            // hint "138****0000" the result is "Code sent to 138****0000", the hint starts at 13
            // and the span covers 13 to 24.
            val str = String.format(subtitleView?.text.toString(), hint)
            val index = str.indexOf(hint)
            // If the pattern has no placeholder the hint is missing from the string, and the
            // subtitle keeps its plain layout text.
            if (index != -1) {
                try {
                    val spanStr = SpannableString(str)
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_common_default_main_bg))
                    spanStr.setSpan(colorSpan, index, index + hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    subtitleView?.text = spanStr
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The countdown drives the resend link: greyed and unclickable while counting, main colour
        // and clickable when it ends.
        validCodeAgainTimeView?.setValidCodeEventListener(object : ValidEditTextView.ValidCodeEventListener {
            override fun onStart() {
                validCodeAgainView?.isEnabled = false
                validCodeAgainView?.isClickable = false
                validCodeAgainTimeView?.visibility = View.VISIBLE
                activity?.resources?.getColor(R.color.neutral_fg_4_normal)?.let { color ->
                    validCodeAgainView?.setTextColor(color)
                }
            }

            override fun onFinish() {
                validCodeAgainView?.isEnabled = true
                validCodeAgainView?.isClickable = true
                validCodeAgainTimeView?.visibility = View.GONE
                activity?.resources?.getColor(R.color.color_common_default_main_bg)?.let { color ->
                    validCodeAgainView?.setTextColor(color)
                }
            }
        })

        //重发验证码
        validCodeAgainView?.setOnClickListener {
            // Old digits are cleared so a code typed later is not mixed with input meant for the
            // earlier code.
            codeInputView?.reset()
            model?.requestVerifyCode(requireActivity(), viewModel?.account, viewModel?.country)
        }
        // Counting starts when the view is built, so resend is locked from the moment the screen
        // opens.
        validCodeAgainTimeView?.startCountDown()
    }

    private fun goBack() {
        // The countdown is stopped before leaving so it does not keep running after this screen is
        // left.
        validCodeAgainTimeView?.stopCountDown()
        // More than one entry means an earlier step is on the back stack; otherwise this is the
        // only page and the whole activity closes.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun onVerifyFailed(error: BusinessException) {
        toast(UniBusinessErrorTip.getErrorTip(error, context?.applicationContext))
    }

    override fun onVerifySuccess() {
        // Stop then start resets the countdown to its full length after a successful resend.
        validCodeAgainTimeView?.stopCountDown()
        validCodeAgainTimeView?.startCountDown()
    }

    override fun onInput() {

    }

    /**
     * True only when the verifying flag is set and both the entered account and the current login
     * account are phone numbers; a null or empty value in either gives false.
     */
    private fun checkPhoneBindable(): Boolean {
        val account: String? = AppManager2.getAccountProvider().getLoginAccount()
        return viewModel?.isVerifying == true &&
                !viewModel?.account.isNullOrEmpty() &&
                StringHelper.isPhone(viewModel?.account) &&
                (!account.isNullOrEmpty() && StringHelper.isPhone(account))
    }

    override fun onCodeComplete(code: String) {
        LogUtil.d("onComplete $code")
        showProgressDialog(R.layout.common_progressdialog_layout)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The code, account and area code go to the bind provider; a non-empty return
                    // value is the newly bound account.
                    val account = AppManager2.getAccountBindProvider()
                        .generateSignature(viewModel?.account, viewModel?.getAreaCode(), code)

                    launch(Dispatchers.Main) {
                        dismissProgressDialog()
                        // An empty or null result only closes the dialog, so the user can type the
                        // code again.
                        if (StringUtils.notNullNorEmpty(account)) {
                            validCodeAgainTimeView?.stopCountDown()
                            toast(getString(R.string.mobile_flutter_bind_portal_success))
                            // User info is updated and the event posted before the activity
                            // finishes, so listeners see the new sub-account.
                            AppManager2.getAccountProvider().getUserInfo().setSubAccount(account)
                            val eventBus = EventBus.getDefault()
                            eventBus.post(AccountBindingEvent(account, viewModel?.getAreaCode()))
                            requireActivity().finish()

                            // After a phone-to-phone binding, the bound phone is saved as the
                            // login phone and the login screen opens.
                            if (checkPhoneBindable()) {
                                val accountSdk: AccountSdk = AccountSdk.getInstance()
                                accountSdk.saveLoginPhone(viewModel?.account)
                                AppManager2.getLoginProvider().goLogin(context, "", 0, "normal", false, false)
                            }
                        }
                    }
                } catch (error: BusinessException) {
                    // A BusinessException from the call is shown as a readable error tip.
                    launch(Dispatchers.Main) {
                        dismissProgressDialog()
                        toast(
                            UniBusinessErrorTip.getErrorTip(
                                error,
                                context?.applicationContext
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any other failure is logged and the progress dialog closed.
                    LogUtil.d("bindUserAccount exception $e")
                    launch(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * The model calls this while its resend request runs.
     */
    override fun showLoading() {
        showProgressDialog(R.layout.common_progressdialog_layout)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }
}
