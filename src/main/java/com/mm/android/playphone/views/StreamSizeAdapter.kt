/*
 * Adapter for a single-choice list of stream sizes that shows each item's name and a checked mark.
 * The selected item is remembered while rows are bound, so the starting choice comes from the
 * items' own isSelected flags. Clicks move the selection and report it to the caller through
 * onItemChecked.
 */
package com.mm.android.playphone.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds

class StreamSizeAdapter(
    private val onItemChecked: (StreamSizeItem) -> Unit
) : BaseQuickAdapter<StreamSizeItem, QuickViewHolder>() {
    private var selectedItem: StreamSizeItem? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: StreamSizeItem?) {
        item ?: return
        val selected = item.isSelected()
        holder.getView<TextView>(IdRes2.tv_stream_size_name).apply {
            text = item.name
            isSelected = selected
        }.also { if (selected) selectedItem = item }
        holder.setVisible(IdRes2.iv_checked, selected)
        // Tapping another item clears the old selection, selects this one, reports it and redraws
        // every row so the old row loses its mark; tapping the item that is already selected does
        // nothing.
        holder.itemView.setOnClickListener {
            if (item != selectedItem) {
                items.forEach { it.setSelected(false) }
                item.setSelected(true)
                selectedItem = item
                onItemChecked(item)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            ResourceIds.item_stream_size,
            parent
        )
    }
}
