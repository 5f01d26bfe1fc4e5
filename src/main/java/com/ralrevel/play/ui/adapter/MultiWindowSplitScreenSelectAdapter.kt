/*
 * Lists the split-screen layouts the multi-window preview can switch to: each row shows the
 * layout's label, and the one in use carries a mark and the selected text state.
 */
package com.ralrevel.play.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.play.bean.SplitScreenItem

class MultiWindowSplitScreenSelectAdapter : BaseQuickAdapter<SplitScreenItem, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SplitScreenItem?) {
        item ?: return
        holder.getView<TextView>(IdRes2.tv_split_screen).apply {
            text = item.name
            isSelected = item.isSelected
        }
        holder.setVisible(IdRes2.iv_checked, item.isSelected)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_play_multi_window_split_screen_select, parent)
    }
}
