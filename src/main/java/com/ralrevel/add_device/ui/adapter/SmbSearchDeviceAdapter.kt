/*
 * Lists devices found by a search, where each item is either a DeviceModel or a ScannedDevice, and
 * both use the same row layout from A. y fills the shared view ids from whichever type the item
 * is, masks the long serial suffix of a DeviceModel and picks a device image through
 * AddDeviceUtil. It then makes the whole row clickable.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.ScannedDevice
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger

class SmbSearchDeviceAdapter(
    private val itemClickListener: (data: Any) -> Unit
) : BaseQuickAdapter<Any, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {
        item ?: return
        val ivDeviceImg: ImageView = holder.getView(AddDeviceViewIds.iv_device_img)
        // Items of any other type get no fields bound, only the row click handler below.
        when (item) {
            is DeviceModel -> {
                holder.setText(AddDeviceViewIds.tv_device_ip, item.frequencyBands)
                holder.getView<TextView>(AddDeviceViewIds.tv_device_ip)
                    .setVisibility(View.VISIBLE)
                holder.setText(
                    AddDeviceViewIds.tv_device_name,
                    item.deviceState
                )
                // Suffixes longer than 4 characters keep their first and last four around five
                // asterisks, so "ABCDEFGHIJ" becomes "ABCD*****GHIJ". For lengths 5 to 8 the two
                // ends overlap, so "ABCDEF" becomes "ABCD*****CDEF". Suffixes of 4 characters or
                // fewer are shown unchanged.
                val sn = if (item.deviceSuffix.length > 4) {
                    item.deviceSuffix.substring(0, 4) + "*****" + item.deviceSuffix
                        .substring(
                            item.deviceSuffix.length - 4,
                            item.deviceSuffix.length
                        )
                } else {
                    item.deviceSuffix
                }
                holder.setText(AddDeviceViewIds.tv_device_sn, sn)
                AddDeviceUtil.setDefaultDeviceImage(
                    ivDeviceImg,
                    item.deviceState ?: "",
                    item.deviceModel,
                    item.deviceTypeKey
                )
            }

            is ScannedDevice -> {

                holder.setText(
                    AddDeviceViewIds.tv_device_name,
                    item.scanInfo.scanResult?.scanRecord?.deviceName
                )
                holder.setText(
                    AddDeviceViewIds.tv_device_sn,
                    item.serialNumber
                )
                // ScannedDevice rows bind nothing into tv_device_ip and hide it instead.
                holder.getView<TextView>(AddDeviceViewIds.tv_device_ip)
                    .setVisibility(View.GONE)
                // The generic camera drawable is set first, so the image view holds it before
                // setDefaultDeviceImage runs. A null deviceName is passed as an empty string.
                ivDeviceImg.setImageResource(DrawableIds.smb_img_common_ipc_44_44_n)
                AddDeviceUtil.setDefaultDeviceImage(
                    ivDeviceImg,
                    item.deviceName ?: "",
                    item.deviceModel,
                    item.deviceTypeKey
                )
            }

        }
        // The listener receives the raw item, so the caller must check whether it is a DeviceModel
        // or a ScannedDevice.
        holder.itemView.clickWithTrigger {
            itemClickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(Layout2.smb_add_device_search_device, parent)

    }

}
