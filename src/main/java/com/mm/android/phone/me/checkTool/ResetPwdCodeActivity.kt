/*
 * Shows a device code for password reset on a screen with a back-button title bar and a dismiss
 * control. onCreate inflates the binding and then runs initView, initTitle, bindEvent and initData
 * in that order; initView must come first because initTitle dereferences the title bar it looks
 * up. initData copies the "DeviceRelateCode" string from the bundle into the device code view, and
 * both title id 0 and the rtvKnow block close the screen.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import com.mm.android.direct.gdmssphone.databinding.ActivityResetPwdCodeBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import org.jetbrains.anko.onClick
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class ResetPwdCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityResetPwdCodeBinding

    private var titleBar: CommonTitle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPwdCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initTitle()
        bindEvent()
        initData()
    }

    private fun initView() {
        titleBar = findViewById(ViewIds.title)
    }

    private fun initTitle() {
        titleBar!!.setVisibleBottom(0)
        titleBar!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        titleBar!!.setTitleTextCenter(getString(StringRes2.text_pwd_reset))
        titleBar!!.setOnTitleClickListener { id ->
            onTitleClick(this, id)
        }
    }

    private fun bindEvent() {
        val rtvKnow = binding.rtvKnow
        rtvKnow.onClick { finish() }
    }

    private fun initData() {
        // When the bundle is null or lacks the key, the device code view keeps the text from its
        // layout.
        if (getBundle() != null && getBundle().containsKey("DeviceRelateCode")) {
            binding.deviceCode.text = getBundle().getString("DeviceRelateCode")
        }
    }

    companion object {
        /**
         * Only id 0 is handled, and it finishes the activity; any other id is ignored.
         */
        private fun onTitleClick(activity: ResetPwdCodeActivity, id: Int) {
            when (id) {
                0 -> {
                    activity.finish()
                }
            }
        }
    }
}
