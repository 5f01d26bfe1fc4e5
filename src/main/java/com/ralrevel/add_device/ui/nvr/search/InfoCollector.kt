/*
 * Redraws the single row of a search result each time the flow emits it, leaving the other rows
 * untouched.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import kotlinx.coroutines.flow.FlowCollector

internal class InfoCollector(private val fragment: SmbWifiChannelSearchFragment) :
    FlowCollector<NvrChannelSearchInfo> {
    override suspend fun emit(value: NvrChannelSearchInfo) {
        // indexOf relies on the info's equals, and a value no longer in the list gives -1 and is
        // skipped.
        val index = fragment.adapter.items.indexOf(value)
        if (index != -1) {
            // Partial refresh of the item with payload 2
            fragment.adapter.notifyItemChanged(index, 2)
        }
    }
}
