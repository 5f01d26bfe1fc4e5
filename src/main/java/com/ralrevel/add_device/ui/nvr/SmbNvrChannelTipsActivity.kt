/*
 * Shows a static tips screen for NVR channels, which the open button simply closes; callers launch
 * it with the start helper from any Context.
 */
package com.ralrevel.add_device.ui.nvr

import android.content.Context
import android.content.Intent

import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelTipsActivityBinding
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.galtedex.core.utils.clickWithTrigger

class SmbNvrChannelTipsActivity : AddBaseActivity<SmbAddDeviceNvrChannelTipsActivityBinding>(SmbAddDeviceNvrChannelTipsActivityBinding::inflate) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SmbNvrChannelTipsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Finishing returns to the screen that launched this one, and no result is set.
        actViewBinding.openButton.clickWithTrigger { finish() }
    }
}
