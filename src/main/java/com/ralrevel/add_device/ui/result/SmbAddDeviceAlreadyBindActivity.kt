/*
 * Displays the "otherAccount" extra from the launching intent and, when the action view is tapped,
 * passes this activity and the "sn" extra to the device service's bindDevice.
 */
package com.ralrevel.add_device.ui.result

import androidx.activity.viewModels
import com.fendarel.RouterProviders
import com.ralrevel.add_device.databinding.SmbAddDeviceAlreadyBindActivityBinding
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.galtedex.core.utils.clickWithTrigger

class SmbAddDeviceAlreadyBindActivity :
    BaseVMActivity<SmbAddDeviceAlreadyBindActivityBinding, SmbDeviceAddViewModel>(
        SmbAddDeviceAlreadyBindActivityBinding::inflate
    ) {

    companion object {
    }

    private val viewModel: SmbDeviceAddViewModel by viewModels()

    /**
     * Hands the base class the same activity-scoped instance that the viewModels delegate creates.
     */
    override fun createViewModel(): SmbDeviceAddViewModel = viewModel

    override fun initObserver() {
        super.initObserver()
    }

    override fun initView() {
        actViewBinding.tvAction.clickWithTrigger() {
            // A missing "sn" extra makes !! throw at tap time, not on launch.
            val sn = intent.getStringExtra("sn")!!
            RouterProviders.providers.getDeviceActions().bindDevice(this, sn)
        }
        // A missing "otherAccount" extra leaves the text empty.
        actViewBinding.tvOtherAccount.text=intent.getStringExtra("otherAccount")
    }


}
