/*
 * Drives the verification-code screen. It reads its arguments into the activity-scoped
 * VerifyCodeViewModel, shows where the code was sent, and reacts to the model's verifyState by
 * opening a slider check, starting a countdown, logging a request or clearing the input. A slider
 * check runs through an activity-scoped SliderVerifyViewModel shared with SliderVerifyDialog, and
 * its results flow back into the same model. The countdown shows the remaining seconds on the
 * resend button, and a complete code is handed to viewModel.checkValidCode. Back presses ask for
 * confirmation before the activity finishes.
 */
package com.mm.android.usermodule.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import analytics.EventTracker

import com.BaseApp
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.usermodule.databinding.FragmentVerifyCodeBinding
import com.mm.android.usermodule.viewmodel.VerifyCodeViewModel
import com.ralrevel.extensions.appendSpan
import com.ralrevel.extensions.codeValidDuration
import com.ralrevel.extensions.getColorInt
import com.ralrevel.extensions.isFragmentAlive
import com.ralrevel.extensions.registerEventBus
import com.galtedex.core.utils.clickWithTrigger as setThrottledClickListener
import com.mm.android.mobilecommon.dialog.CommonAlertDialog

import mobilecommon.R

import kotlin.math.roundToInt

class VerifyCodeFragment : BaseFragment() {
    companion object {
        fun newInstance() = VerifyCodeFragment()
    }

    private lateinit var binding: FragmentVerifyCodeBinding

    private var sliderShown = false  // 标记滑块验证码弹窗是否已展示
    /**
     * Scoped to the activity, so its state is shared through the activity's store rather than
     * owned by this fragment.
     */
    private val viewModel by activityViewModels<VerifyCodeViewModel>()
    /**
     * Lazy, so the timer binds to the view lifecycle only on first use, which comes from a
     * CodeSent state observed after the view exists.
     */
    private val codeTimer by lazy { VerifyCodeValidTimer(viewLifecycleOwner.lifecycle) }


    /**
     * Receives the remaining milliseconds and rounds them to whole seconds. For example, 2400
     * gives 2, and the button reads "2s", a tab, then the send-again text, with only "2s"
     * coloured. Any value below 500 rounds to 0, and onFinished then restores the button.
     */
    private val onTick: (Long) -> Unit = { mills ->
        if (isFragmentAlive()) {
            val seconds = mills.toFloat().div(1000).roundToInt()
            val secondsStr = "${seconds}s"
            val btnTTL = getString(R.string.Common_Send_Again)
            val color = getColorInt(context, R.color.neutral_fg_1_normal)
            val span = SpannableStringBuilder()
                .appendSpan(secondsStr, ForegroundColorSpan(color))
                .append("\t")
                .append(btnTTL)
            // While seconds remain, the button stays disabled so a new code cannot be requested
            // mid-countdown.
            if (seconds > 0) {
                binding.tvSendAgain.apply {
                    isEnabled = false
                    text = span
                }
            }

            val shouldCountFinish = seconds <= 0
            if (shouldCountFinish) {
                onFinished()
            }
        }
    }

    /**
     * Restores the plain label and re-enables resending.
     */
    private val onFinished: () -> Unit = {
        binding.tvSendAgain.apply {
            isEnabled = true
            setText(R.string.Common_Send_Again)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Must run before the observers are attached, and requireArguments throws if the
            // fragment has no arguments.
            initArguments(requireArguments())
            accountInfo.observe(viewLifecycleOwner) { info ->
                setSendToText(info)
            }
            verifyState.observe(viewLifecycleOwner) {
                when (it) {
                    VerifyCodeViewModel.ShowSliderVerify -> showSliderVerifyDialog()
                    is VerifyCodeViewModel.CodeSent -> {
                        // setup must precede start, and the countdown begins from the validTime
                        // carried by the CodeSent state.
                        codeTimer.setup(it.validTime, 1.codeValidDuration(), onTick, onFinished)
                        codeTimer.start()
                        binding.codeInputView.focusInput()
                    }
                    // The analytics event name depends on the account type, and with no account
                    // info yet, nothing is logged.
                    VerifyCodeViewModel.CodeRequested -> accountInfo.value?.let { accountInfo ->
                        EventTracker.onEvent(
                            activity,
                            if (accountInfo.accountType == UniAccountUniversalInfo.AccountType.Phone) "GetValidCodeToPhone" else "GetValidCodeToEmail"
                        )
                    }
                    VerifyCodeViewModel.ResetCode -> binding.codeInputView.reset()
                    else -> {}
                }
            }
            toastEvent.observe(viewLifecycleOwner) {
                // Each event is a pair whose two parts are passed straight to toast.
                toast(it.first, it.second)
            }
        }
    }

    /**
     * 展示滑块验证码弹窗
     *
     */
    private fun showSliderVerifyDialog() {
        // Without account info there is nothing to verify, so no dialog is shown.
        val accountInfo = viewModel.accountInfo.value ?: return
        if (activity == null) {
            return
        }
        val parentActivity = requireActivity()
        // Taken from the activity's store so that the dialog, obtaining the same instance, reports
        // into the observers below.
        val sliderVerifyViewModel: SliderVerifyViewModel = ViewModelProvider(parentActivity).get(
            SliderVerifyViewModel::class.java
        )
        sliderVerifyViewModel.removeObservers(viewLifecycleOwner)
        sliderVerifyViewModel.loading.observe(viewLifecycleOwner) {
            // Mirrors the slider request's loading flag into this screen's model.
            viewModel.loading.value = it
        }
        sliderVerifyViewModel.verifyResult.observe(viewLifecycleOwner) {
            viewModel.onSliderVerifyResult(it)
        }
        sliderVerifyViewModel.toastData.observe(viewLifecycleOwner) {
            if (it.hasDMSSErrorMessage()) {
                toast(it.errorMessage)
            } else {
                val errorCode = it.errorCode
                // This one code is shown as the generic network-exception message, and all other
                // codes are mapped through UniBusinessErrorTip.
                if (errorCode == 10020337) {
                    toast(R.string.common_network_exception)
                } else {
                    toast(
                        UniBusinessErrorTip.getErrorTip(
                            errorCode,
                            context
                        ), -1
                    )
                }
            }
        }
        // Set before the dialog is shown so that the dialog has the account to verify.
        sliderVerifyViewModel.accountInfo = accountInfo
        SliderVerifyDialog().show(parentActivity.supportFragmentManager, SliderVerifyDialog::class.java.simpleName)
        sliderShown = true
    }

    @SuppressLint("StringFormatInvalid")
    private fun setSendToText(accountInfo: UniAccountUniversalInfo) {
        // Email accounts are shown as is, while phone accounts get the area code, e.g. area code
        // 44 and account 7000 give "+44 7000".
        val accountStr = if (accountInfo.accountType == UniAccountUniversalInfo.AccountType.Email) {
            accountInfo.account
        } else {
            "+${accountInfo.areaCode} ${accountInfo.account}"
        }
        val verifySendToStr = getString(
            R.string.third_account_login_verification_code_send_to,
            accountStr
        )
        val spanString = SpannableString(verifySendToStr)
        // If the localized text does not contain the account string, indexOf gives -1 and the text
        // is shown without a highlight.
        val start = verifySendToStr.indexOf(accountStr)
        if (start != -1) {
            val highlightColor = ForegroundColorSpan(
                getColorInt(
                    BaseApp.instance,
                    R.color.brand_bg_1_normal
                )
            )
            spanString.setSpan(highlightColor, start, start + accountStr.length, 0)
        }
        binding.tvSendTo.text = spanString
    }

    /**
     * 展示退出确认弹窗
     *
     */
    private fun showExitConfirmDialog() {
        CommonAlertDialog.Builder(requireContext())
            .showTitle(false)
            .setMessage(R.string.Common_Verification_Code_Delay)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.mobile_common_confirm) { _, _ -> activity?.finish() }
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifyCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        // An empty but non-null argument bundle skips all observers, so no state from the model
        // reaches the view.
        if (arguments?.isEmpty == true) {
            return
        }
        observeViewModel()
    }

    private fun initView() {
        // Posted so the reset runs after the input view is attached and laid out.
        binding.codeInputView.post {
            binding.codeInputView.reset()
        }
        // Fires once the whole code has been entered.
        binding.codeInputView.setObserveComplete {
            viewModel.checkValidCode(it)
        }
        // Resending always goes through the slider check again, after any partial input is
        // cleared.
        binding.tvSendAgain.setThrottledClickListener {
            binding.codeInputView.reset()
            showSliderVerifyDialog()
        }
        // Registered with the activity as lifecycle owner, so it stays active as long as the
        // activity does and intercepts back presses before the default handling.
        activity?.onBackPressedDispatcher?.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Returns true after showing the same confirmation as the dispatcher callback.
        showExitConfirmDialog()
        return true
    }
}
