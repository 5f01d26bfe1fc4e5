/*
 * Accepts a scanned code only if it parses into a device model, then hands that model to the
 * device-add flow's binding check.
 */
package com.ralrevel.add_device.ui.scan

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.galtedex.core.base.BaseActivity
import scan.ScanFilter

open class DeviceAddScanFilter : ScanFilter {

    override suspend fun filter(
        activity: BaseActivity<*>,
        qrString: String
    ): Boolean {
        // A null parse result rejects the code with false.
        val arguments = AddDeviceContext.instance.parseDeviceModel(qrString) ?: return false
        AddDeviceFlowProvider.asDeviceAddFlow()
            .checkDeviceBinding(activity, arguments)
        return true
    }
}
