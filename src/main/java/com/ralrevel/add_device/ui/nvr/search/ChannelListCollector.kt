/*
 * Turns each bind progress list emitted for the channel search screen into loading, toast and list
 * updates on the fragment.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.flow.AddChannelFlowProvider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Channel list event collector.
 */
class ChannelListCollector(private val fragment: SmbChannelSearchFragment) : FlowCollector<List<NvrChannelSearchInfo>> {
    override suspend fun emit(value: List<NvrChannelSearchInfo>) {
        handleBindResult(value)
    }

    private suspend fun handleBindResult(list: List<NvrChannelSearchInfo>) {
        // Status 3 keeps the loading shown, status 0 counts as a successful bind
        if (list.any { it.bindProgressStatus == 3 }) {
            fragment.showLoading()
        } else if (list.any { it.bindProgressStatus == 0 }) {
            fragment.toast(R.string.mobile_common_bec_operate_success)
            fragment.hideLoading()
            // Every channel in the emitted list is removed from the adapter, and then the shared
            // add-channel list is cleared.
            list.forEach { fragment.adapter.remove(it) }
            AddChannelFlowProvider.asStateCallback().notifyChannelsLinked(emptyList())
        } else {
            fragment.toast(R.string.mobile_common_bec_ua_error)
            fragment.hideLoading()
        }
    }
}
