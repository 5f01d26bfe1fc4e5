/*
 * Shows the channels of a multi-channel device in the group transfer screen, each with a select
 * icon. A click flips the channel between unselected (selectType 1) and fully selected (3), then
 * reports the channel through listener. The icon is not redrawn on click. In TransferDeviceAdapter
 * the listener rebinds the parent device row, which rebuilds this list and so shows the new state.
 */
package com.ralrevel.home.ui.group

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.resources2.DrawableRes2 as DrawableRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.home.bean.GroupChannelItem

/**
 * 分组转移nvrChannel 适配器
 */
class TransferChannelAdapter(
    private val listener: (item: GroupChannelItem) -> Unit = {}
) : BaseQuickAdapter<GroupChannelItem, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_transfer_channel_nvr, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GroupChannelItem?
    ) {
        if (item == null) return
        holder.setText(ResIds.channel_name_tv, item.channelName)
        val selectView = holder.getView<AppCompatImageView>(ResIds.channel_select_iv)
        updateSelectIcon(selectView, item)
        selectView.setOnClickListener{
            // Any value other than 1, including 2, becomes 1.
            item.selectType = if (item.selectType == 1) 3 else 1
            listener(item)
        }
    }

    private fun updateSelectIcon(selectView: AppCompatImageView, item: GroupChannelItem) {
        // Other selectType values leave the image unchanged.
        when (item.selectType) {
            1 -> {
                selectView.setImageResource(DrawableRes.ic_no_select)
            }

            3 -> {
                selectView.setImageResource(DrawableRes.ic_full_select)
            }
        }
    }

}
