/*
 * Fills a grid of device models with each model's name and image. The clicked DeviceType is
 * reported to the listener set through setOnItemClickListener.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceType
import com.ralrevel.add_device.utils.AddDeviceUtil

class DeviceTypeListAdapter : BaseQuickAdapter<DeviceType, DeviceTypeVH>() {

    private var onItemClickListener: ((DeviceType) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DeviceTypeVH {
        return DeviceTypeVH(
            R.layout.smb_add_device_type_item,
            parent
        )
    }

    override fun onBindViewHolder(holder: DeviceTypeVH, position: Int, item: DeviceType?) {
        holder.getTypeNameView().text = item?.deviceModel

        // A null image URL is passed to AddDeviceUtil.loadDeviceImage as an empty string.
        AddDeviceUtil.loadDeviceImage(holder.getTypeImgView(), item?.deviceImageUrl.orEmpty())

        holder.itemView.setOnClickListener {
            // The listener is read when the row is clicked, so one set after binding still
            // applies. A null item is never reported.
            onItemClickListener?.let { listener ->
                item?.let(listener)
            }
        }
    }

    fun setOnItemClickListener(listener: ((DeviceType) -> Unit)?) {
        onItemClickListener = listener
    }

}
