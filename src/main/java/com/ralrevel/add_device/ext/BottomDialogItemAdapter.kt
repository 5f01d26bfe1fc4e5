/*
 * Binds a list of strings to the rows of a bottom selection dialog. Each row inflates the shared
 * bottom-list item layout, and its string is shown in the row's title view.
 */
package com.ralrevel.add_device.ext

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.res5.LayoutIds as Layout
import app.ids.ViewIds as ViewId

/**
 * 底部选择弹窗
 */
class BottomDialogItemAdapter : BaseQuickAdapter<String, BottomDialogItemAdapter.BottomDialogItemViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BottomDialogItemViewHolder {
        return BottomDialogItemViewHolder(Layout.smb_add_device_common_bottom_list_item, parent)
    }

    override fun onBindViewHolder(
        holder: BottomDialogItemViewHolder,
        position: Int,
        item: String?
    ) {
        // A null item skips binding, so the view keeps whatever text it already had.
        item?.let { holder.itemTitleTV?.text = it }
    }

    class BottomDialogItemViewHolder(@LayoutRes resId: Int, parent: ViewGroup) : QuickViewHolder(resId, parent) {
        /**
         * Nullable because findViewById returns null when the layout lacks this id, and binding
         * then sets nothing.
         */
        val itemTitleTV: TextView? = itemView.findViewById(ViewId.tv_item_title)
    }

}
