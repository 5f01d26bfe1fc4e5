/*
 * Exposes the one NvrChannelStateMachine instance through narrower interfaces, so every
 * channel-adding screen shares the same machine. The instance is fetched lazily on first access,
 * and each getter reads its current values.
 */
package com.ralrevel.add_device.flow

import com.ralrevel.add_device.data.nvr.NvrChannelRepository
import com.ralrevel.add_device.link.nvr.ChannelLinkFlow
import com.ralrevel.add_device.link.nvr.ChannelStateHandler
import com.ralrevel.add_device.link.nvr.NvrChannelStateMachine
import com.ralrevel.bean.SmbChannelLinkConfig

object AddChannelFlowProvider {
    private val nvrChildStateMachine: NvrChannelStateMachine by lazy {
        NvrChannelStateMachine.instance
    }
    val linkConfig: SmbChannelLinkConfig get() = nvrChildStateMachine.smbChannelLinkConfig
    fun asStateListener(): ChannelLinkFlow = nvrChildStateMachine
    fun asStateCallback(): ChannelStateHandler = nvrChildStateMachine
    val nvrDevice: NvrChannelRepository get() = nvrChildStateMachine.getChannelLink()
}
