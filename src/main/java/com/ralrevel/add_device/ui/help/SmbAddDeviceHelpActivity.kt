/*
 * Shows the add-device help: what to check when a device cannot be scanned or found, with a
 * button that closes the screen. It reuses the guide help layout (title, list, bottom button).
 */
package com.ralrevel.add_device.ui.help

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceGuideHelpActivityBinding
import com.ralrevel.add_device.ui.base.AddBaseActivity

class SmbAddDeviceHelpActivity :
    AddBaseActivity<SmbAddDeviceGuideHelpActivityBinding>(SmbAddDeviceGuideHelpActivityBinding::inflate) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SmbAddDeviceHelpActivity::class.java))
        }

        fun start(context: Context) = launch(context)
    }

    override fun initView() {
        actViewBinding.layoutContent.recyclerView.visibility = View.GONE
        actViewBinding.layoutContent.tvTitle.text =
            getString(StringResourceIds.Device_Add_Scan_Help_Title_) + "\n\n" +
                getString(StringResourceIds.Device_Add_Scan_Help_Tip_)
        actViewBinding.layoutContent.tvBottomButton.text = getString(StringResourceIds.device_module_i_know)
        actViewBinding.layoutContent.tvBottomButton.setOnClickListener { finish() }
    }

    override fun initData() {}
}
