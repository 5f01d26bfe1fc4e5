/*
 * Asks for the NVR's password when the link stopped on a wrong one. The entered text goes to the add-device flow, which retries the link with it, and the
 * screen closes.
 */
package com.ralrevel.add_device.ui.pwd

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrValidatePwdBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity

class SmbValidateNvrDevicePwdActivity : BaseVMActivity<SmbAddDeviceNvrValidatePwdBinding, BaseAddViewModel>(
    SmbAddDeviceNvrValidatePwdBinding::inflate
) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmbValidateNvrDevicePwdActivity::class.java))
        }
    }

    private val viewModel: BaseAddViewModel by viewModels()

    override fun createViewModel(): BaseAddViewModel = viewModel

    override fun initView() {
        actViewBinding.goText.setOnClickListener {
            val input = actViewBinding.passwordInput.getText()
            if (input.isNotEmpty()) {
                AddDeviceFlowProvider.asDeviceStateFlow().onPasswordEntered(input)
                finish()
            }
        }
    }
}
