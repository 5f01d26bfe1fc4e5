/*
 * Lists large device categories as selectable text rows. The registered listener receives the
 * clicked position, and setSelectedPosition marks one row as selected and rebinds the whole list.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceLargeCategory

class DeviceCatalogAdapter : BaseQuickAdapter<DeviceLargeCategory, DeviceCatalogVH>() {
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * -1 means no row is selected, because no position ever equals it.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(
        holder: DeviceCatalogVH,
        position: Int,
        item: DeviceLargeCategory?
    ) {
        holder.tvCatalogName.text = item?.largeCategoryName
        holder.tvCatalogName.setSelected(position == selectedPosition)
        // The position is captured when the row is bound, so the listener gets that index. Nothing
        // happens if no listener is set.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DeviceCatalogVH {
        return DeviceCatalogVH(
            R.layout.smb_add_device_device_catalog_textview_item,
            parent
        )
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Rebinding every row clears the old selection and applies the new one in a single pass.
        notifyDataSetChanged()
    }
}
