/*
 * Asks for the device's security code (printed on its label) when the link stopped on a wrong one. The entered text goes to the add-device flow, which retries the link with it, and the
 * screen closes.
 */
package com.ralrevel.add_device.ui.pwd

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.ralrevel.add_device.databinding.SmbAddDeviceValidateDeviceScCodeActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity

class SmbValidateDeviceScCodeActivity : BaseVMActivity<SmbAddDeviceValidateDeviceScCodeActivityBinding, BaseAddViewModel>(
    SmbAddDeviceValidateDeviceScCodeActivityBinding::inflate
) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmbValidateDeviceScCodeActivity::class.java))
        }
    }

    private val viewModel: BaseAddViewModel by viewModels()

    override fun createViewModel(): BaseAddViewModel = viewModel

    override fun initView() {
        actViewBinding.tvGo.setOnClickListener {
            val input = actViewBinding.etDeviceSecureCode.getText()
            if (input.isNotEmpty()) {
                AddDeviceFlowProvider.asDeviceStateFlow().onSecurityCodeEntered(input, true)
                finish()
            }
        }
    }
}
