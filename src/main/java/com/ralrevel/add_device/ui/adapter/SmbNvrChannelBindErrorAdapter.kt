/*
 * Renders the bind-error list, using a one-device row for each NvrChannelSearchInfo or, when
 * selectedCount exceeds 1, a two-device row. getItemViewType returns a layout id, and
 * onCreateViewHolder turns the multi error layout id into MultiChannelErrorViewHolder and every
 * other value into ChannelErrorViewHolder. onBindViewHolder then dispatches to the matching
 * holder's bind. Each bind fills the icon, type, serial number and IP, then sets the error line
 * from bindProgressStatus.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.utils.AddDeviceUtil
import views.setVisible

class SmbNvrChannelBindErrorAdapter : BaseQuickAdapter<NvrChannelSearchInfo, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return if (viewType == Layout2.smb_add_device_item_multi_channel_bind_error) {
            MultiChannelErrorViewHolder(parent)
        } else {
            ChannelErrorViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int, list: List<NvrChannelSearchInfo>): Int {
        val item = list[position]

        // Same split as the binding list: a selectedCount of 2 or more gives the two-device error
        // layout, and anything lower gives the one-device layout.
        return if (item.selectedCount > 1) Layout2.smb_add_device_item_multi_channel_bind_error
        else Layout2.smb_add_device_item_channel_bind_error
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NvrChannelSearchInfo?) {
        // Null items are skipped, so a recycled row keeps its previous content.
        if (item == null) return
        if (holder is ChannelErrorViewHolder) {
            holder.bind(position, item)
        } else if (holder is MultiChannelErrorViewHolder) {
            holder.bind(position, item)
        }
    }

    private class ChannelErrorViewHolder (
        root: ViewGroup
    ) : QuickViewHolder(Layout2.smb_add_device_item_channel_bind_error, root) {
        private val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        private val tvDeviceType: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type)
        private val tvSn: TextView = itemView.findViewById(AddDeviceViewIds.tv_sn)
        private val tvIp: TextView = itemView.findViewById(AddDeviceViewIds.tv_ip)
        private val tvError: TextView = itemView.findViewById(AddDeviceViewIds.tv_error)

        fun bind(position: Int, searchInfo: NvrChannelSearchInfo) {
            // The last flag is false here and true in the two-device holder.
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice, searchInfo.deviceType, searchInfo.detailType, null, false)
            tvDeviceType.text = searchInfo.detailType
            tvSn.text = searchInfo.sn
            // A null or empty IP only hides the view; any text from an earlier bind is left in it.
            if (searchInfo.ip.isNullOrEmpty()) {
                tvIp.setVisible(false)
            } else {
                tvIp.setVisible(true)
                tvIp.text = searchInfo.ip
            }
            // Status 4 leaves the error line visible with the un-init message and status 1 with
            // the bind-failed message; every other value ends with the line hidden.
            if (searchInfo.bindProgressStatus == 4) {
                tvError.setVisible(true)
                tvError.setText(StringResourceIds.mobile_common_bec_discovery_live_activity_un_init_error)
            } else if (searchInfo.bindProgressStatus == 1) {
                tvError.setVisible(true)
                tvError.setText(StringResourceIds.bind_device_failed)
            } else {
                // Clearing the text keeps a recycled row from carrying an older message.
                tvError.setText("")
                tvError.setVisible(false)
            }
        }
    }

    private class MultiChannelErrorViewHolder (
        root: ViewGroup
    ) : QuickViewHolder(Layout2.smb_add_device_item_multi_channel_bind_error, root) {
        /**
         * The same ids as the one-device row are looked up here, plus the second icon, the second
         * type label and the multi block.
         */
        private val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        private val ivDevice2: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device2)
        private val tvDeviceType2: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type2)
        private val layoutMulti: ConstraintLayout = itemView.findViewById(AddDeviceViewIds.layout_multi)
        private val tvDeviceType: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type)
        private val tvSn: TextView = itemView.findViewById(AddDeviceViewIds.tv_sn)
        private val tvIp: TextView = itemView.findViewById(AddDeviceViewIds.tv_ip)
        private val tvError: TextView = itemView.findViewById(AddDeviceViewIds.tv_error)

        fun bind(position: Int, searchInfo: NvrChannelSearchInfo) {
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice, searchInfo.deviceType, searchInfo.detailType, null, true)
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice2, searchInfo.deviceType, searchInfo.detailType, null, true)
            tvSn.text = searchInfo.sn
            // The two-device block is always shown for this layout.
            layoutMulti.setVisible(true)
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice2, searchInfo.deviceType, searchInfo.detailType, null, true)
            // detailType "A" labels the second device "A-1" and the main type "A-2", matching the
            // labels in the binding list.
            tvDeviceType2.text = "${searchInfo.detailType}-1"
            tvDeviceType.text = "${searchInfo.detailType}-2"
            // An empty IP hides the view without clearing its text, as in the one-device row.
            if (searchInfo.ip.isNullOrEmpty()) {
                tvIp.setVisible(false)
            } else {
                tvIp.setVisible(true)
                tvIp.text = searchInfo.ip
            }
            // Same status rule as the one-device row: only statuses 4 and 1 leave the message visible.
            if (searchInfo.bindProgressStatus == 4) {
                tvError.setText(StringResourceIds.mobile_common_bec_discovery_live_activity_un_init_error)
                tvError.setVisible(true)
            } else if (searchInfo.bindProgressStatus == 1) {
                tvError.setText(StringResourceIds.bind_device_failed)
                tvError.setVisible(true)
            } else {
                tvError.setText("")
                tvError.setVisible(false)
            }
        }
    }
}
