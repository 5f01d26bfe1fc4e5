/*
 * Writes the DST range text from each LocalDstRecord it receives.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding
import app.devicecontrol.LocalDstRecord

/**
 * Updates the DST range text whenever DST configuration changes.
 * Shows "startTime~endTime" from the current LocalDstRecord.
 */
private class DstRangeUpdater(
    private val binding: SmbAddDeviceLinkResultSuccessViewV2Binding,
) : (LocalDstRecord) -> Unit {
    override fun invoke(dst: LocalDstRecord) {
        // For example, startTime "S" and endTime "E" display "S~E".
        binding.dstRangeText.text = dst.startTime + "~" + dst.endTime
    }
}
