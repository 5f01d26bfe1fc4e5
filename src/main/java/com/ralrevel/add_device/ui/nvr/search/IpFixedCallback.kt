/*
 * Handles the result of a channel IP fix. On success it marks the info fixed, redraws its row in
 * the IP error list with payload 1 and enables the retry text. A failure changes nothing.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.data.model.NvrChannelSearchInfo

internal class IpFixedCallback(
    private val info: NvrChannelSearchInfo,
    private val fragment: SmbWifiChannelSearchFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            info.isFixed = true
            fragment.ipErrorAdapter.apply {
                getItemPosition(info).takeIf { it != -1 }
                    ?.let { notifyItemChanged(it, 1) }
            }
            fragment.binding?.retryText?.isEnabled = true
        }
    }
}
