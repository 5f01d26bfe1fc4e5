/*
 * Turns the seconds emitted by a countdown flow into two zero-padded fields.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultDevicePwdLimitViewBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the remaining device password lock time as minutes and seconds,
 * and re-enables the retry button once it has run out.
 */
private class CountdownCollector(
    private val binding: SmbAddDeviceLinkResultDevicePwdLimitViewBinding,
) : FlowCollector<Long> {
    override suspend fun emit(countDown: Long) {
        updateCountdown(countDown)
    }

    private fun updateCountdown(countDown: Long) {
        if (countDown > 0) {
            // For example, 125 gives m = 2 and s = 5, shown as "02" and "05". padStart only pads,
            // so 6000 seconds shows "100" minutes.
            val m = countDown / 60
            val s = countDown % 60
            binding.minuteText.text = "$m".padStart(2, '0')
            binding.secondText.text = "$s".padStart(2, '0')
        } else {
            // Zero or any negative value gives "00":"00" and is the only case that enables the
            // retry button.
            binding.minuteText.text = "00"
            binding.secondText.text = "00"
            binding.retryButton.isEnabled = true
        }
    }
}
