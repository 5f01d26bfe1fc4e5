/*
 * Binds each ChannelMessage to a tab row by showing its icon and title. It copies the item's
 * selected flag onto the row and onto both child views, so their selector states highlight
 * together.
 */
package com.mm.android.messagemodule.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds as IdRes2
import app.resources.LayoutResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.ChannelMessage

class MessageTabAdapter : BaseQuickAdapter<ChannelMessage, BaseViewHolder>( LayoutResources.message_module_message_tab_list_item) {
    override fun convert(holder: BaseViewHolder, item: ChannelMessage) {
        val ivIcon = holder.getView<ImageView>(IdRes2.iv_icon)
        val tvTitle = holder.getView<TextView>(IdRes2.tv_title)

        ivIcon.setImageResource(item.iconRes)
        tvTitle.text = item.title
        // Selection is set on every bind, so a recycled row never keeps the previous item's
        // highlight.
        holder.itemView.isSelected = item.isSelected
        ivIcon.isSelected = item.isSelected
        tvTitle.isSelected = item.isSelected
    }

}
