/*
 * Toggles the channel list of a channel-share message. Expanding shows the list and adds every
 * channel name from the message detail to the fragment's adapter. Collapsing hides the list and
 * clears the adapter, so each expand refills it from scratch without duplicate rows.
 */
package com.mm.android.messagemodule.ui.activity

import android.view.View
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo.MessageDetail
import com.mm.android.messagemodule.databinding.FragmentDeviceShareDetailBinding
import com.mm.android.mobilecommon.widget.SmbExpandIndicator

internal class ChannelExpandListener(
    private val binding: FragmentDeviceShareDetailBinding,
    private val fragment: DeviceShareDetailFragment,
    private val messageDetail: MessageDetail
) : SmbExpandIndicator.OnExpandListener {
    override fun onExpand(expand: Boolean) {
        binding.deviceChannelListBinding.rvDeviceChannelList.visibility = if (expand) View.VISIBLE else View.GONE
        if (expand) {
            fragment.getChannelAdapter()?.addAll(messageDetail.shareDeviceChannelInfo.shareChannelList.map{it.channelName})
        } else {
            fragment.getChannelAdapter()?.clear()
        }
    }
}
