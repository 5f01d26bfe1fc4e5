/*
 * Asks the add-device flow to check whether the current device model is bound, with this activity
 * as context.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.flow.AddDeviceFlowProvider

private suspend fun SmbLinkResultActivity.runDeviceBindingCheck() {
    AddDeviceFlowProvider
        .asDeviceAddFlow()
        .checkDeviceBinding(this, AddDeviceFlowProvider.deviceModel)
}
