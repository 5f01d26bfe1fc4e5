/*
 * Binds saved device records into list rows that show the device type, the formatted add time and
 * the serial number. Each row's icon is loaded through Glide, and the record is handed to the
 * constructor callback when its row is clicked.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.db.DeviceRecord
import com.galtedex.core.utils.clickWithTrigger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceAddRecordAdapter(private val itemClickListener: (DeviceRecord) -> Unit) :
    BaseQuickAdapter<DeviceRecord, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.smb_add_device_record_item, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DeviceRecord?) {
        // A null item leaves the recycled row as it was. A null device type shows as an empty
        // name.
        item ?: return

        holder.setText(R.id.tv_device_name, item.deviceType?:"")
        holder.setText(R.id.tv_add_time, formatTime(item.time))
        holder.setText(R.id.tv_device_sn, item.serialNumber)
        // The IP field is always hidden here. An exception from the lookup is swallowed so the
        // rest of the row still binds.
        try {
            holder.getView<TextView>(R.id.tv_device_ip).visibility = View.GONE
        } catch (e: Exception) {
        }

        // The placeholder shows until item.deviceIc loads. Exceptions thrown while starting the
        // load are swallowed.
        try {
            Glide.with(context)
                .asDrawable()
                .load(item.deviceIc)
                .placeholder(R.mipmap.smb_img_common_ipc_44_44_n)
                .into(holder.getView<ImageView>(R.id.iv_device_img))
        } catch (e: Exception) {
        }

        holder.itemView.clickWithTrigger {
            itemClickListener(item)
        }
    }

    /**
     * Treats time as epoch milliseconds in the default locale and time zone, so 0 gives 1970/01/01
     * 00:00:00 under UTC. A new formatter is built on every call.
     */
    fun formatTime(time: Long): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(time))
    }
}
