/*
 * Hosts the sign-up screen (SignUpFragment) under the account title bar; the launch extras go to
 * the fragment as its arguments.
 */
package com.mm.android.usermodule.signup

import com.mm.android.usermodule.databinding.ActivityAccountBaseBinding
import com.ralrevel.add_device.StringResourceIds as StringRes

class SignUpActivity : AccountBaseActivity() {
    override val titleText: String get() = getString(StringRes.user_login_register)

    override fun bindContent(baseBinding: ActivityAccountBaseBinding) {
        if (supportFragmentManager.findFragmentById(baseBinding.container.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(baseBinding.container.id, SignUpFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }
}
