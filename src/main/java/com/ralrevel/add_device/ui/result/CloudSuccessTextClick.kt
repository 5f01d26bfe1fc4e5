/*
 * Click handler for the cloud success cancel text that sends the activity's link-cancel event.
 */
package com.ralrevel.add_device.ui.result

import androidx.appcompat.widget.AppCompatTextView

private class CloudSuccessTextClick(
    private val activity: SmbLinkResultActivity,
) : (AppCompatTextView) -> Unit {
    override fun invoke(buttonAddLinkCancel: AppCompatTextView) {
        with(activity) {
            sendLinkCancelEvent()
        }
    }
}
