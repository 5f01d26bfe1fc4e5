/*
 * Hosts the verification-code screen (VerifyCodeFragment) under the account title bar; the launch
 * extras go to the fragment as its arguments. A verified account comes back to the caller as the
 * USER_VERIFICATION_PARAMETER extra of an OK result.
 */
package com.mm.android.usermodule.verify

import android.content.Intent
import androidx.activity.viewModels
import com.mm.android.usermodule.databinding.ActivityAccountBaseBinding
import com.mm.android.usermodule.signup.AccountBaseActivity
import com.mm.android.usermodule.viewmodel.VerifyCodeViewModel
import com.ralrevel.add_device.StringResourceIds as StringRes

class VerificationCodeActivity : AccountBaseActivity() {
    private val viewModel: VerifyCodeViewModel by viewModels()

    override val titleText: String get() = getString(StringRes.login_verification_code)

    override fun bindContent(baseBinding: ActivityAccountBaseBinding) {
        if (supportFragmentManager.findFragmentById(baseBinding.container.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(baseBinding.container.id, VerifyCodeFragment.newInstance().apply { arguments = intent.extras ?: android.os.Bundle() })
                .commitNow()
        }
    }

    override fun initData() {
        viewModel.resultEvent.observe(this) { result ->
            when (result) {
                is VerifyCodeViewModel.AccountInfoResult ->
                    setResult(RESULT_OK, Intent().putExtra("USER_VERIFICATION_PARAMETER", result.info))
                is VerifyCodeViewModel.IntentResult -> setResult(RESULT_OK, result.intent)
            }
            finish()
        }
    }
}
