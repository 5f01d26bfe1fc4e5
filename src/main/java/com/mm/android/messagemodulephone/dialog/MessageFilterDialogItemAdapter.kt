/*
 * Binds ChannelMessage entries to rows of a filter list. BaseQuickAdapter calls convert for each
 * row, which shows the item's selection state and title and hides the icon or time view when the
 * item has no value for it.
 */
package com.mm.android.messagemodulephone.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds as IdRes2
import app.resources.LayoutResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.ChannelMessage

class MessageFilterDialogItemAdapter : BaseQuickAdapter<ChannelMessage, BaseViewHolder>(
    LayoutResources.message_module_item_message_filter_list
) {

    override fun convert(holder: BaseViewHolder, item: ChannelMessage) {
        val iv_icon: ImageView = holder.getView(IdRes2.iv_item_icon)
        val tv_title: TextView = holder.getView(IdRes2.tv_item_title)
        val tv_time: TextView = holder.getView(IdRes2.tv_item_time)
        // The selection is set on both the row and the title, so state-based backgrounds and text
        // colors in the layout can both follow it.
        holder.itemView.isSelected = item.isSelected
        tv_title.isSelected = item.isSelected
        // An icon resource of -1 means the item has no icon, and the image view is removed from
        // the layout.
        if (item.iconRes == -1) {
            iv_icon.visibility=View.GONE
        } else {
            iv_icon.visibility=View.VISIBLE
            iv_icon.setImageResource(item.iconRes)
        }
        tv_title.text = item.title
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the time view.
        if (TextUtils.isEmpty(item.subTitle)) {
            tv_time.visibility=View.GONE
        } else {
            tv_time.visibility=View.VISIBLE
            tv_time.text = item.subTitle
        }

    }
}
