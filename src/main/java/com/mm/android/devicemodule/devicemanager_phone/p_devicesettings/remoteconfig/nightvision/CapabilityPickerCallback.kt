/*
 * Handles the picker dialog's closing result. On confirm, it writes the capability at the selected
 * wheel index into the fragment's capability row and dismisses the dialog. On cancel it does
 * nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.nightvision

import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog

internal class CapabilityPickerCallback(
    private val caps: List<String>?,
    private val dialog: SingleWheelPickerDialog,
    private val fragment: NightVisionFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // When caps is null the row is left unchanged, but the dialog is still dismissed.
            caps?.get(dialog.getCurrentSelectedIndex())?.let {
                fragment.binding.capabilitySettingItem.setRightContent(
                    it
                )
            }
            dialog.dismiss()
        }
    }
}
