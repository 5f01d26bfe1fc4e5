/*
 * Click handler that forwards a tap on one experiencing text to experiencingText1, so both views
 * share that view's click handling.
 */
package com.ralrevel.add_device.ui.result

import android.widget.TextView
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding

private class ExperienceTextClick(
    private val binding: SmbAddDeviceLinkResultSuccessViewV2Binding,
) : (TextView) -> Unit {
    override fun invoke(experiencingText: TextView) {
        binding.experiencingText1.performClick()
    }
}
