/*
 * Binds each ShareChannelModifyInfo to a MultiItemView row built from the channel item layout,
 * setting the divider, right arrow, channel name and feature count.
 */
package com.mm.android.messagemodule.ui.activity

import android.content.Context
import android.view.View
import app.ids.ViewIds as IdRes2
import app.resources.LayoutResources
import com.mm.android.mobilecommon.widget.itemview.MultiItemView
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter

class ChannelAdapter(context: Context) : BaseRecycleAdapter<ShareChannelModifyInfo>(context, LayoutResources.layout_modify_share_detail_device_channel_item) {

    public override fun convert(view: View?, data: ShareChannelModifyInfo, position: Int) {
        val channelItem = view?.findViewById<MultiItemView?>(IdRes2.channel_item)
        // The last row hides its bottom divider so the list ends without a trailing line.
        if (position == mData.size - 1 && channelItem != null) {
            channelItem.setShowBottomLine(false)
        }
        // Only type 1 channels show the right arrow and a feature count out of 5; for example,
        // three features shows "3/5". Other types get an empty right text.
        channelItem?.setShowRightIcon(data.type == 1)
        channelItem?.setLeftText(data.channelName)
        // Type 1 rows need getFunctions to be non-null, or the !! throws.
        channelItem?.setRightText(if ((data.type == 1)) "${data.functions!!.countFeatures()}/5" else "")
    }
}
