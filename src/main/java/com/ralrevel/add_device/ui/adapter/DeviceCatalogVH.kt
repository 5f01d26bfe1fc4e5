/*
 * Keeps the name text view of one catalog row. It is found once in init, so each bind sets the
 * text and selected state without a lookup.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R

class DeviceCatalogVH(@LayoutRes resId: Int, parent: ViewGroup) :
    QuickViewHolder(resId, parent) {
    val tvCatalogName: TextView

    init {
        tvCatalogName = itemView.findViewById(R.id.tv_catalog_name)
    }
}
