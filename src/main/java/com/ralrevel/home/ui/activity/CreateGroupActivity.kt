/*
 * Shows the create-group page through PageNavigator with the flag set to true. The back callback
 * is always enabled and finishes the activity outright rather than popping any back stack.
 */
package com.ralrevel.home.ui.activity

import androidx.activity.OnBackPressedCallback
import com.ralrevel.home.databinding.ActivityGroupManagerBinding
import com.ralrevel.home.ui.fragment.PageNavigator
import com.galtedex.core.base.BaseActivity

class CreateGroupActivity :
    BaseActivity<ActivityGroupManagerBinding>(ActivityGroupManagerBinding::inflate) {

    override fun initViewSMB() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        PageNavigator.showCreateGroup(this, true)
    }

    override fun initDataSMB() {
    }
}
