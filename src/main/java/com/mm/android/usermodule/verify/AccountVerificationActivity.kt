/*
 * The forgot-password screen: the account (as typed on the login screen) and its new password.
 * Submitting asks the cloud whether the account may reset its password; if so the verification-code
 * screen proves the account, and the verified code sets the new password. The screen closes once
 * the cloud has taken it.
 */
package com.mm.android.usermodule.verify

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.galtedex.core.utils.clickWithTrigger
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.ext.isWeakPwd
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.usermodule.databinding.ActivityAccountBaseBinding
import com.mm.android.usermodule.databinding.FragmentSignupBinding
import com.mm.android.usermodule.signup.AccountBaseActivity
import com.mm.android.usermodule.viewmodel.AccountViewModel
import com.ralrevel.extensions.RouteBuilder
import kotlinx.coroutines.launch
import com.ralrevel.add_device.StringResourceIds as StringRes

/**
 * The screen state moves through three steps. Submit checks the form, keeps the reset info in
 * pendingInfo and asks the view model to check the account. The state observer then opens the
 * verification-code screen for REQUEST_VERIFY. The returned, verified info gets the password from
 * the field and is passed to resetPassword, and a successful resetResult closes the screen.
 * binding is set in bindContent and must exist before submit or onActivityResult reads it.
 */
class AccountVerificationActivity : AccountBaseActivity() {
    private val viewModel: AccountViewModel by viewModels()
    private lateinit var binding: FragmentSignupBinding
    private var pendingInfo: UniAccountUniversalInfo? = null

    override val titleText: String get() = getString(StringRes.user_forget_pwd_forget_pwd)

    override fun bindContent(baseBinding: ActivityAccountBaseBinding) {
        // The sign-up form without its agreement row: account, new password and its strength.
        binding = FragmentSignupBinding.inflate(layoutInflater, baseBinding.container, true)
        binding.privacyCheckBox.visibility = View.GONE
        binding.privacyText.visibility = View.GONE
        (intent.getSerializableExtra("USER_VERIFICATION_PARAMETER") as? UniAccountUniversalInfo)?.let {
            binding.accountInput.setText(it.account)
        }
        // Refreshes the strength view on each change, and submit relies on its isPasswordValid.
        binding.passwordInput.setObserveInput {
            binding.passwordStrengthView.updatePassword(binding.passwordInput.getText())
        }
        binding.signUpCard.clickWithTrigger { submit() }
    }

    override fun initData() {
        // Only the message is used; the second element of the pair is ignored.
        viewModel.toastMessage.observe(this) { (message, _) -> toast(message) }
        viewModel.state.observe(this) { state ->
            when (state) {
                // Every state other than ResetPasswordAllowed shows the "user does not exist"
                // toast.
                AccountViewModel.ResetPasswordAllowed -> verify()
                else -> toast(StringRes.common_msg_user_not_exist)
            }
        }
        // A failed reset leaves the screen open so the user can try again.
        viewModel.resetResult.observe(this) { (success, _) ->
            if (success) {
                finish()
            }
        }
    }

    private fun submit() {
        val account = binding.accountInput.getText()
        val password = binding.passwordInput.getText()
        // A blank account or a password the strength view rejects stops here silently. Only a weak
        // password gets a toast.
        if (account.isNullOrBlank() || !binding.passwordStrengthView.isPasswordValid()) {
            return
        }
        if (password.isWeakPwd()) {
            toast(StringRes.user_register_or_forget_pwd_pwd_setted_too_simple)
            return
        }
        // The info is built from the account alone. The password is added only after verification,
        // in onActivityResult.
        val info = viewModel.buildResetPasswordInfo(account)
        pendingInfo = info
        viewModel.checkAccount(info)
    }

    private fun verify() {
        // Returns if a state arrives before any submit has stored info.
        val info = pendingInfo ?: return
        RouteBuilder.build("/UserModule/activity/VerificationCodeActivity")
            .withSerializable("USER_VERIFICATION_PARAMETER", info)
            .withInt("USER_VERIFICATION_TYPE", 0)
            .navigation(this, REQUEST_VERIFY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_VERIFY goes on. A cancel or any other request is ignored.
        if (requestCode != REQUEST_VERIFY || resultCode != RESULT_OK) return
        // The verified account carries the code that sets the new password.
        val verified = data?.getSerializableExtra("USER_VERIFICATION_PARAMETER") as? UniAccountUniversalInfo ?: return
        // The password is read when the result arrives, so edits made after submit are what gets
        // set.
        val password = binding.passwordInput.getText() ?: return
        // originalPassword keeps the typed text, while password gets the form
        // StringUtils.getAccountPasswd returns.
        verified.originalPassword = password
        verified.password = StringUtils.getAccountPasswd(password)
        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.resetPassword(verified) {}
        }
    }

    companion object {
        private const val REQUEST_VERIFY = 1
    }
}
