/*
 * Hosts phone/email binding (route /UserModule/activity/AccountBindingActivity). With NEED_TO_VERIFY
 * (an account is already bound) it opens on PreBindingFragment, which asks before changing it;
 * otherwise on BindInfoFragment. The fragments then move on by adding the next one in the frame;
 * back on the first one closes the page, as the fragments' own back arrows do.
 */
package com.mm.android.usermodule.accountBinding

import android.os.Bundle
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.usermodule.databinding.ActivityAccountBindingBinding
import app.ids.ViewIds

class AccountBindingActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAccountBindingBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            val first = if (intent.getBooleanExtra("NEED_TO_VERIFY", false)) PreBindingFragment() else BindInfoFragment()
            supportFragmentManager.beginTransaction().add(ViewIds.comment, first).addToBackStack(null).commit()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
