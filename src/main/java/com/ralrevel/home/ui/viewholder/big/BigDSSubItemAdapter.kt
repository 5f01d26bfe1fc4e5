/*
 * Lists sub devices with a footer, inflating a list-style DS row for every view type and binding
 * it through BigDSViewHolder.
 */
package com.ralrevel.home.ui.viewholder.big

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrevel.home.ui.adapter.ListHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import app.resources2.LayoutIds

class BigDSSubItemAdapter : ListHomeDeviceAdapter() {

    override fun hasFooter(): Boolean = true

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // attachToRoot is false, so the RecyclerView adds the view itself and the parent's layout
        // params still apply.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_home_list_ds, parent, false)
        return BigDSViewHolder(itemView)
    }
}
