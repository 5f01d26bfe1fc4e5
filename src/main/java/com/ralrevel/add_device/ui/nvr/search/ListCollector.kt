/*
 * Forwards every list the flow emits to the fragment's updateList, so collecting with this object
 * keeps the shown search results current.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ListCollector(private val fragment: SmbWifiChannelSearchFragment) :
    FlowCollector<MutableList<NvrChannelSearchInfo>> {
    override suspend fun emit(value: MutableList<NvrChannelSearchInfo>) {
        fragment.updateList(value)
    }
}
