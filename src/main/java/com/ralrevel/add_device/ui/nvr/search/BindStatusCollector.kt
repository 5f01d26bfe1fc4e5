/*
 * Applies a batch of channel bind results to the search list. Status 3 only redraws the row,
 * status 0 counts as added and removes the row, and any other status is a failure that restores
 * the row's selection. Afterwards the fragment is told when the view model reports every bind
 * finished and handled, and the shared channel link is cleared if anything was added.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector

internal class BindStatusCollector(private val fragment: SmbWifiChannelSearchFragment) :
    FlowCollector<List<NvrChannelSearchInfo>> {
    override suspend fun emit(value: List<NvrChannelSearchInfo>) {
        var hasAdded = false
        for (info in value) {
            // Status 3 changes no counts and shows no toast, and the row is redrawn only if the
            // adapter still holds it.
            if (info.bindProgressStatus == 3) {
                // Partial refresh of the bind status with payload 3
                val position = fragment.adapter.getItemPosition(info)
                if (position != -1) {
                    fragment.adapter.notifyItemChanged(position, 3)
                }
                continue
            }
            if (info.bindProgressStatus == 0) {
                fragment.toast(StringResourceIds.web_cos_tip_success_add)
                fragment.addChannelHelper.onChannelsAdded(info.selectedCount)
                fragment.adapter.remove(info)
                hasAdded = true
                continue
            }
            // Any other status: the bind failed, restore the selection
            fragment.searchViewModel.onBindFailed(info)
            // For example, 5 channels being added with 2 of them failed leaves addingCount at 3.
            fragment.addingCount = fragment.addingCount - info.selectedCount
            info.recoverSelectedChannel()
            fragment.toast(StringResourceIds.mobile_common_bec_ua_error)
            val position = fragment.adapter.getItemPosition(info)
            if (position != -1) {
                fragment.adapter.notifyItemChanged(position, 3)
            }
        }
        // This check also runs for an empty batch, so an empty emission can still reach
        // onAllBindFinished.
        if (fragment.searchViewModel.isBindFinished() && fragment.searchViewModel.isAllBindHandled()) {
            fragment.onAllBindFinished()
        }
        if (hasAdded) {
            AddChannelFlowProvider.channelLink.setChannels(Collections.emptyList())
        }
    }
}
