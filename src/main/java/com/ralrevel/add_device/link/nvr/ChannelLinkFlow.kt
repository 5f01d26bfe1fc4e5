/*
 * Entry to the channel-linking flow: start takes the NVR's link config and an optional callback
 * that receives the channels once they are linked.
 */
package com.ralrevel.add_device.link.nvr

import android.content.Context
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbChannelLinkConfig

interface ChannelLinkFlow {
    fun start(context: Context, smbChannelLinkConfig: SmbChannelLinkConfig, callback: ChannelLinkCallback?)

    interface ChannelLinkCallback {
        fun onLinked(list: List<LinkedChanelEntity>)
    }
}
