/*
 * Runs a sign-up screen. The submit card is enabled only while the account and password inputs
 * pass validation. The user must agree to the privacy terms, by the checkbox or a confirmation
 * dialog, before the credentials go to the shared AccountViewModel. Both view models are scoped to
 * the activity, so their state is shared across that activity. All helpers need binding, which
 * exists only after onCreateView. When the account view model reports AccountNotRegistered, the
 * fragment routes to the verification-code screen with the current account info.
 */
package com.mm.android.usermodule.signup

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.ext.isWeakPwd
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.usermodule.databinding.FragmentSignupBinding
import com.mm.android.usermodule.viewmodel.AccountViewModel
import com.mm.android.usermodule.viewmodel.SignUpViewModel
import com.ralrevel.extensions.BindThirdAccountPresenter
import com.ralrevel.extensions.RouteBuilder
import com.ralrevel.extensions.appendSpan as appendWithSpan
import com.ralrevel.extensions.isEmail as isValidEmail
import com.galtedex.core.utils.clickWithTrigger as setDebouncedClick
import com.ralrevel.extensions.showDialog
import session.AppManager2
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import java.lang.ref.WeakReference
import java.util.Stack

class SignUpFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignupBinding
    private val signUpViewModel: SignUpViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()

    private fun setPrivacyView() {
        // Tapping the sentence itself toggles the checkbox, so the whole text acts as its label.
        binding.privacyText.setDebouncedClick {
            binding.privacyCheckBox.isChecked = !binding.privacyCheckBox.isChecked
        }
        // Holds one styled span per action. The three pops below must match the three pushes, or
        // pop throws EmptyStackException.
        val actionStack = Stack<CharacterStyle>()
        val actionArray = arrayOf<() -> Unit>(
            { AppManager2.getAppProvider().goDolynkPassPrivacy(context) },
            { AppManager2.getAppProvider().goPrivacyPolicy(context) },
            { AppManager2.getAppProvider().goUserPolicy(context) }
        )
        // Each action is wrapped with the brand normal color as its click target. Pushing in array
        // order means str2 gets the goUserPolicy action, str3 goPrivacyPolicy and str4
        // goDolynkPassPrivacy.
        actionArray.forEach { value ->
            actionStack.push(
                BindThirdAccountPresenter(
                    ResourcesCompat.getColor(
                        resources,
                        ColorRes.brand_bg_1_normal,
                        activity?.theme
                    ),
                    clickAction = value
                )
            )
        }

        val agreementText = getString(StringRes2.user_register_read_and_complied_terms_of_agreement)
        val servicePolicyText = "《${getString(StringRes2.user_register_service_policy)}》"
        val privacyPolicyText =
            "《${getString(StringRes2.mobile_flutter_privacy_policy_title)}》"
        val emptyLinkText = ""

        val spannableStringBuilder = SpannableStringBuilder(agreementText)

        // Spans come off the stack in reverse order of the actions above
        spannableStringBuilder.append("\t")
            .appendWithSpan(servicePolicyText, actionStack.pop())
            .append("\t")
            .appendWithSpan(privacyPolicyText, actionStack.pop())
            .append("\t")
            .appendWithSpan(emptyLinkText, actionStack.pop())

        // Without a LinkMovementMethod the text view does not pass taps to clickable spans, so the
        // policy links would be styled but inert.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.text = spannableStringBuilder
    }

    private fun showAgreeDialogFragment() {
        showDialog(PrivacyAgreeDialogFragment.newInstance { agreed ->
            binding.privacyCheckBox.isChecked = agreed
            // Declining leaves the box unchecked and submits nothing. Only agreement continues
            // into doSignUp.
            if (agreed) {
                doSignUp()
            }
        })
    }

    private fun isAccountValid(): Boolean {
        val userInput = binding.accountInput.getText()
        // With phone support, an account passes as either a digit string accepted by
        // AccountVerifyManager.isDigitsInRange or an email. Otherwise only an email passes.
        return if (CountryHelper.supportPhone()) {
            with(AccountVerifyManager) { userInput.isDigitsInRange() } || userInput.isValidEmail()
        } else {
            userInput.isValidEmail()
        }
    }

    private fun doSignUp() {
        // This weak-password check runs at submit time, separately from the strength view that
        // gates the button. A password the strength view accepts can still be refused here with a
        // toast.
        if (!isPasswordAcceptable()) {
            return
        }
        val password = binding.passwordInput.getText() ?: return
        val account = binding.accountInput.getText() ?: return
        accountViewModel.buildRegisterInfo(account, password)
    }

    private fun handleUniAccountInfo(accountInfo: UniAccountUniversalInfo) {
        accountViewModel.checkAccount(accountInfo)
    }

    private fun updateSubmitState() {
        // All four conditions must hold. For example, a valid email with an unverified password
        // keeps the card disabled and shown in the disabled brand color.
        val enabled = binding.accountInput.hasInput() && binding.passwordInput.hasInput()
                && isAccountValid()
                && binding.passwordStrengthView.isPasswordValid()
        val colorId =
            if (enabled)
                ColorRes.brand_bg_1_normal
            else
                ColorRes.brand_bg_1_disabled
        binding.signUpButton.isEnabled = enabled
        // Card clickability follows the same flag as the button, so the card's debounced click
        // handler is tied to valid input.
        binding.signUpCard.isClickable = enabled
        binding.signUpCard.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                colorId,
                activity?.theme
            )
        )
    }

    private fun initData() {
        // The fragment is passed as a WeakReference. Each area code delivered refreshes the
        // account hint.
        signUpViewModel.observeAreaCode(WeakReference(this)) {
            applyAccountHint(it)
        }
        accountViewModel.accountInfoData.observe(viewLifecycleOwner) { accountInfo ->
            handleUniAccountInfo(accountInfo)
        }
        accountViewModel.toastMessage.observe(viewLifecycleOwner) { (value, reason) ->
            toast(value, reason)
        }
        accountViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                AccountViewModel.AccountNotRegistered -> {
                    // Sends accountInfoData's value as it stands when this state arrives, so the
                    // verification screen gets the most recently emitted account info.
                    RouteBuilder.build("/UserModule/activity/VerificationCodeActivity")
                        .withSerializable(
                            "USER_VERIFICATION_PARAMETER",
                            accountViewModel.accountInfoData.value
                        )
                        .withInt("USER_VERIFICATION_TYPE", 0)
                        .navigation(activity)
                }
                else -> {}
            }
        }
        // Country loading starts only after the area-code observer above is registered.
        signUpViewModel.initCountries()
    }

    private fun initView() {
        binding.accountInput.setObserveInput {
            updateSubmitState()
        }

        binding.passwordInput.setObserveInput {
            // The strength view is updated first because updateSubmitState reads its isVerified
            // result.
            binding.passwordStrengthView.updatePassword(binding.passwordInput.getText())
            updateSubmitState()
        }
        binding.signUpCard.setDebouncedClick {
            // An unchecked box routes through the agreement dialog, which calls doSignUp itself if
            // the user agrees.
            if (!binding.privacyCheckBox.isChecked) {
                showAgreeDialogFragment()
            } else {
                doSignUp()
            }
        }
        setPrivacyView()
        // Sets the card's initial enabled state and color from the inputs before any typing
        // happens.
        updateSubmitState()
    }

    private fun isPasswordAcceptable(): Boolean {
        // A null password counts as unacceptable, so doSignUp stops without submitting.
        val password = binding.passwordInput.getText() ?: return false
        if (password.isWeakPwd()) {
            toast(StringRes2.user_register_or_forget_pwd_pwd_setted_too_simple)
            return false
        }
        return true
    }

    private fun applyAccountHint(area: AreaCodeBean) {
        // The hint depends only on whether phone accounts are supported, which matches the rule in
        // isAccountValid.
        val hintRes =
            if (CountryHelper.supportPhone())
                StringRes2.mobile_flutter_mailAndTelTitleTip
            else StringRes2.user_account_info_email_address
        binding.accountInput.setHint(hintRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Input listeners and the initial submit state are set up before initData attaches the
        // view-model observers.
        initView()
        initData()
    }
}
