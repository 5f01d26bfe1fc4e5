/*
 * Adapter for a nested list of sub-devices. Each entry is inflated from the list IPC layout and
 * bound by ListIPCViewHolder, and hasFooter reports true.
 */
package com.ralrevel.home.ui.viewholder.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.ListHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.widget.RoundRectConstraintLayout
import resources.R

class ListNVRSubItemAdapter : ListHomeDeviceAdapter() {

    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        // The cast requires the item layout's root to be a RoundRectConstraintLayout. Rounding is
        // applied after the base binding on every bind.
        super.onBindViewHolder(holder, position, item)
        (holder.itemView as RoundRectConstraintLayout).applyRoundRect()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_list_ipc, parent, false)
        return ListIPCViewHolder(itemView)
    }
}
