/*
 * Shows the channels of one multi-channel device inside a group. Each GroupChannelItem is bound
 * into item_single_group_channel with its channelName, and SingleGroupManagerAdapter creates one
 * of these adapters for every multi-channel device row it binds.
 */
package com.ralrevel.home.ui.group

import android.content.Context
import android.view.ViewGroup
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.home.bean.GroupChannelItem

/**
 * 单个group的nvrChannel 适配器
 */
class SingleGroupChannelAdapter : BaseQuickAdapter<GroupChannelItem, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_single_group_channel, parent)

    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GroupChannelItem?
    ) {
        // item may be null; in that case a null channelName is passed on to o unchanged.
        holder.setText(ResIds.channel_name_tv, item?.channelName)
    }


}
