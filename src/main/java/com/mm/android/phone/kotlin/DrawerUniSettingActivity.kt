/*
 * Hosts DrawerUniSettingFragment in the shared fragment container layout, added to the back stack
 * and committed allowing state loss. Back press finishes the activity directly instead of popping
 * the fragment, and initImmerse returns false.
 */
package com.mm.android.phone.kotlin

import android.os.Bundle
import app.res5.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity

class DrawerUniSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.common_fragment_layout)
        val transaction = DrawerUniSettingFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(ViewIds.content,transaction)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initImmerse(): Boolean {
        return false
    }
}
