/*
 * Checks the entered device name before the view model adds the channels, and shows a toast and
 * stops when the field holds nothing or only whitespace.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding

private suspend fun SmbLinkResultActivity.submitDeviceName(binding: SmbAddDeviceLinkResultSuccessViewV2Binding) {
    val deviceName = binding.deviceNameInput.getInputEditText().text.toString()
    if (deviceName.isBlank() || deviceName.trim().isEmpty()) {
        this.toast(StringResourceIds.device_soft_ap_step8_device_name_null)
        return
    }
    // The typed name is not passed on; addChannels gets its input from the view model.
    viewModel.addChannels()
}
