/*
 * Lists a device's linked channels and gives each one a name. When hasDhPenetrate or isPaasDevice
 * is set, each row also gets a connection-state dot and a more icon. Both flags are read only
 * during binding, so changing them affects rows only once they are rebound.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DimenRes as DimenIds
import utils.DimenUtils

class DeviceChannelListAdapter : ListAdapter<LinkedChanelBeans, DeviceChannelListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Either this flag or isPaasDevice turns on the status dot and the more or lock icon for each
     * row.
     */
    var hasDhPenetrate=false

    var isPaasDevice=false

    /**
     * Both checks return false, so DiffUtil treats every item in a newly submitted list as
     * replaced and rebinds every row.
     */
    object DiffCallback : DiffUtil.ItemCallback<LinkedChanelBeans>() {
        override fun areContentsTheSame(oldItem: LinkedChanelBeans, newItem: LinkedChanelBeans) = false

        override fun areItemsTheSame(oldItem: LinkedChanelBeans, newItem: LinkedChanelBeans) = false
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val channelIcon: PointImageView = itemView.findViewById(ViewIds.iv_channel)
        val channelName: TextView = itemView.findViewById(ViewIds.tv_channel_name)
        val moreIcon: ImageView = itemView.findViewById(ViewIds.iv_more)
        val moreDrawable = moreIcon.drawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_device_channel_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A channel without a name is labelled with the remote_chn_num string followed by its
        // one-based position. For example, the third row ends in "3".
        holder.channelName.text = if (TextUtils.isEmpty(item.DeviceInfo.Name)) holder.itemView.context.getString(
            StringRes2.remote_chn_num) + (position + 1) else
            if (!TextUtils.isEmpty(item.DeviceInfo.Name)) item.DeviceInfo.Name else item.DeviceInfo.Address
        // The more icon shows only for connected channels that are neither PoE nor of type
        // "Local", where "Local" is compared ignoring case.
        holder.moreIcon.isVisible = (hasDhPenetrate || isPaasDevice) && "Connected" == item.connectionState &&
                    !item.DeviceInfo.PoE && !"Local".equals(item.Type, true)
        if (hasDhPenetrate || isPaasDevice) {
            // PoE and local channels get the lock image in the more icon's place.
            if (item.DeviceInfo.PoE || "Local".equals(item.Type, true)) {
                holder.moreIcon.setImageResource(DrawableRes2.icon_common_lock)
            } else {
                holder.moreIcon.setImageDrawable(holder.moreDrawable)
            }
            // The dot is 4dp, drawn in the normal storage colour when the channel is "Connected"
            // and in the error stroke colour otherwise.
            holder.channelIcon.setPointStyle(
                (if ("Connected" == item.connectionState) DimenUtils.getColorValue(ColorRes.storage_normal_colour,holder.itemView.context)
                else DimenUtils.getColorValue(ColorIds.status_error_stroke_2_normal ,holder.itemView.context)),
                DimenUtils.getDimenSize(DimenIds.dp_4)
            )
            holder.channelIcon.showPoint()
        } else {
            // With neither flag set, both the more icon and the dot are turned off. This keeps
            // recycled rows from showing stale state.
            holder.moreIcon.isVisible = false
            holder.channelIcon.showRedPoint(false)
        }
    }
}
