/*
 * Holds the category title and the nested model grid of one expanded category row. Both are looked
 * up once, when the holder is created, so every bind reuses them.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R

class DeviceCatalogExpandVH(layoutId: Int, parent: ViewGroup) :
    QuickViewHolder(layoutId, parent) {
    val tvCatalogName = itemView.findViewById<TextView>(R.id.tv_catalog_name)
    val rvModelList = itemView.findViewById<RecyclerView>(R.id.model_list_under_catalog)
}
