/*
 * Routes scanned codes starting with "http" to the device-add flow's pre-data step instead of the
 * base filter's model parsing.
 */
package com.ralrevel.add_device.ui.scan

import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.galtedex.core.base.BaseActivity

class YLDeviceAddScanFilter : DeviceAddScanFilter() {

    companion object {}

    override suspend fun filter(
        activity: BaseActivity<*>,
        qrString: String
    ): Boolean {
        // Codes that are not URLs are handled by the base filter.
        if (!qrString.startsWith("http")) return super.filter(activity, qrString)

        AddDeviceFlowProvider.asDeviceAddFlow()
            .addDevicePreData(activity, qrString)
        // The URL branch never returns false, unlike a failed parse in the base filter.
        return true
    }
}
