/*
 * Shows hot-device entries as tiles, each with the item's deviceType text and a Glide-loaded image
 * built from its imageUrl. Every tile uses one layout, and a tap on any tile invokes the same
 * argument-less callback.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.HotDeviceInfo
import com.galtedex.core.utils.clickWithTrigger

/**
 * 热门设备列表适配器
 */
class SmbHotDeviceAdapter(
    private val itemClickListener: () -> Unit
) : BaseQuickAdapter<HotDeviceInfo, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: HotDeviceInfo?
    ) {
        // A null item leaves the recycled view untouched, so it keeps whatever it showed before.
        item?.let {
            holder.setText(R.id.tv_device_type, it.deviceType)
            val imageView = holder.getView<ImageView>(R.id.iv_device_img)
            // The request is tied to the adapter's context. It is handed the item's imageUrl and
            // the common IPC mipmap, and it ends by loading into iv_device_img.
            Glide.with(context)
                .asBitmap()
                .load(it.imageUrl)
                .placeholder(R.mipmap.smb_img_common_ipc_44_44_n)
                .into(imageView)
            // The callback receives no item, so it cannot tell which tile was tapped.
            holder.itemView.clickWithTrigger {
                itemClickListener()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // viewType is ignored because every tile inflates the same layout.
        return QuickViewHolder(R.layout.smb_add_device_search_hot_device_item, parent)
    }

}
