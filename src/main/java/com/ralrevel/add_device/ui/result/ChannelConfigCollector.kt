/*
 * Collects channel link configurations from a flow and starts a channel link for each one through
 * the add-channel state listener.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.bean.SmbChannelLinkConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected channel link config to the add-channel flow.
 */
private class ChannelConfigCollector(
    private val activity: SmbLinkResultActivity,
) : FlowCollector<SmbChannelLinkConfig> {
    override suspend fun emit(config: SmbChannelLinkConfig) {
        // emit suspends until startChannelLink returns, so the next config is not handled before
        // the current one.
        applyChannelConfig(config)
    }

    private suspend fun applyChannelConfig(channelLinkConfig: SmbChannelLinkConfig) {
        AddChannelFlowProvider
            .asStateListener()
            .startChannelLink(activity, channelLinkConfig, null)
    }
}
