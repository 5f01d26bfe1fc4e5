/*
 * Shows the screen for when no NVR channel was found and hands the user's choice back to the
 * shared add-channel flow: retry asks the flow to navigate again from this activity, and end
 * finishes the flow.
 */
package com.ralrevel.add_device.ui.nvr

import android.content.Context
import android.content.Intent
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelNotFoundActivityBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.galtedex.core.utils.clickWithTrigger

class SmbChannelNotFoundActivity : AddBaseActivity<SmbAddDeviceNvrChannelNotFoundActivityBinding>(
    SmbAddDeviceNvrChannelNotFoundActivityBinding::inflate
) {
    override fun initData() {
    }

    override fun initView() {
        actViewBinding.retryButton.clickWithTrigger {
            AddChannelFlowProvider.asStateCallback().retryAdd(this, null)
        }
        actViewBinding.endButton.clickWithTrigger {
            AddChannelFlowProvider.asStateCallback().finishFlow()
        }
    }
    companion object{
        /**
         * Adds no FLAG_ACTIVITY_NEW_TASK, unlike the guide screen's starter, so the caller's
         * context must be able to start activities on its own.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,SmbChannelNotFoundActivity::class.java))
        }
    }
}
