/*
 * Hosts the group management pages, starting with the group list from PageNavigator. Back first
 * tries the fragment back stack and finishes the activity only when that does not consume the
 * press.
 */
package com.ralrevel.home.ui.activity

import androidx.activity.OnBackPressedCallback
import com.ralrevel.home.databinding.ActivityGroupManagerBinding
import com.ralrevel.home.ui.fragment.PageNavigator
import com.galtedex.core.base.BaseActivity

class GroupManagerActivity :
    BaseActivity<ActivityGroupManagerBinding>(ActivityGroupManagerBinding::inflate) {

    // Consumes the back press while state is saved, otherwise pops the fragment back stack
    private fun tryPopBackStack(): Boolean {
        // popBackStackImmediate is not called while state is saved because it throws
        // IllegalStateException then; returning true turns that back press into a no-op.
        return supportFragmentManager.isStateSaved || supportFragmentManager.popBackStackImmediate()
    }

    override fun initViewSMB() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (tryPopBackStack()) {
                    return
                }
                // Reached only when the back stack had nothing to pop.
                finish()
            }
        })

        PageNavigator.showGroupList(this)
    }

    override fun initDataSMB() {
    }
}
