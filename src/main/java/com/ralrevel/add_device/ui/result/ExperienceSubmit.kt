/*
 * Runs the same empty-name check on the device name field, then calls the view model's experience
 * action.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding

private suspend fun SmbLinkResultActivity.submitExperience(binding: SmbAddDeviceLinkResultSuccessViewV2Binding) {
    val title = binding.deviceNameInput.getInputEditText().text.toString()
    if (title.isBlank() || title.trim().isEmpty()) {
        this.toast(StringResourceIds.device_soft_ap_step8_device_name_null)
        return
    }
    // Reached only when the field has at least one non-whitespace character.
    viewModel.experience()
}
