/*
 * Shows small device categories, each as a title over a three-column grid of its device models.
 * Every bind reuses or creates a DeviceTypeListAdapter for the row, fills it with the category's
 * model list and passes down the device-type click listener.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceSmallCategory
import com.ralrevel.add_device.data.model.DeviceType

class DeviceCatalogExpandAdapter : BaseQuickAdapter<DeviceSmallCategory, DeviceCatalogExpandVH>() {
    private var onDeviceTypeClickListener: ((DeviceType) -> Unit)? = null
    override fun onBindViewHolder(
        holder: DeviceCatalogExpandVH,
        position: Int,
        item: DeviceSmallCategory?
    ) {
        val recycler = holder.rvModelList
        // A recycled holder keeps its nested adapter, so only the items and the listener are
        // replaced. A null category or a null model list gives an empty grid.
        val adapter = (holder.rvModelList.adapter as? DeviceTypeListAdapter) ?: DeviceTypeListAdapter()
        adapter.items = item?.modelList ?: ArrayList()
        // The listener is copied at bind time, so setOnDeviceTypeClickListener only reaches rows
        // bound after it is called.
        adapter.setOnItemClickListener(onDeviceTypeClickListener)
        recycler.adapter = adapter

        holder.tvCatalogName.text = item?.smallCategoryName
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DeviceCatalogExpandVH {
        return DeviceCatalogExpandVH(
            R.layout.smb_add_device_catalog_expand_item,
            parent
        ).apply {
            // Vertical scrolling is turned off so the nested grid never scrolls on its own, which
            // leaves scrolling to the outer list.
            rvModelList.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
        }
    }

    fun setOnDeviceTypeClickListener(listener: ((DeviceType) -> Unit)?) {
        onDeviceTypeClickListener = listener
    }
}
