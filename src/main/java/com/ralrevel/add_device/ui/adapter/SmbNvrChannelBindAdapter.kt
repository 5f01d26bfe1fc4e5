/*
 * Renders the NVR channel-binding list, choosing for each NvrChannelSearchInfo either a one-device
 * row or a two-device row based on its selectedCount. getItemViewType returns a layout resource
 * id, and onCreateViewHolder maps that id back to SingleViewHolder or MultiChannelViewHolder. Both
 * full and payload binds go through SingleViewHolder methods, which the two-device holder
 * overrides. A full bind sets the icon and then the status, while a payload bind refreshes only
 * the status part, so icons stay as they were. Taps on the repair text are forwarded to the
 * constructor callback with the row position and item.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible

/**
 * repairClickListener receives the position and item captured at the most recent bind of the row
 * whose repair text was tapped.
 */
class SmbNvrChannelBindAdapter(
    private val repairClickListener: (Int, NvrChannelSearchInfo) -> Unit
) : BaseQuickAdapter<NvrChannelSearchInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The view type is itself a layout id, so any value other than the single-row layout,
        // including the multi layout, yields MultiChannelViewHolder.
        return if (viewType == Layout2.smb_add_device_item_channel_bind) {
            SingleViewHolder(parent, Layout2.smb_add_device_item_channel_bind)
        } else {
            MultiChannelViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int, list: List<NvrChannelSearchInfo>): Int {
        val item = list[position]
        // Example: selectedCount 2 gives the multi layout, while 1, 0 or a negative count gives
        // the single layout.
        return if (item.selectedCount > 1) Layout2.smb_add_device_item_multi_channel_bind
            else Layout2.smb_add_device_item_channel_bind
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NvrChannelSearchInfo?) {
        if (item == null) return
        // MultiChannelViewHolder extends SingleViewHolder, so this check covers both holders, and
        // the virtual bind call runs the two-device override where it applies.
        if (holder is SingleViewHolder) {
            holder.bind(position, item)
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NvrChannelSearchInfo?,
        payloads: List<Any>
    ) {
        // After the base payload handling, only bindStatus runs, so the device icons are not
        // reloaded on partial updates.
        super.onBindViewHolder(holder, position, item, payloads)
        if (holder is SingleViewHolder && item != null) {
            holder.bindStatus(position, item)
        }
    }

    /**
     * Holds the view lookups shared by both row layouts; it is open so the two-device holder can
     * reuse them with its own layout id and override the icon and text steps.
     */
    open inner class SingleViewHolder (

        root: ViewGroup,
        @LayoutRes layoutId: Int
    ) : QuickViewHolder(layoutId, root) {
        val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        /**单个传输通道：显示设备类型;多传输通道:显示NVR的设备类型*/
        val tvDeviceType: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type)
        private val tvSn: TextView = itemView.findViewById(AddDeviceViewIds.tv_sn)
        private val layoutChannelStatus: LinearLayout = itemView.findViewById(AddDeviceViewIds.layout_channel_status)
        /**单个传输通道：显示通道;多传输通道:显示通道1*/
        private val tvChannelName: TextView = itemView.findViewById(AddDeviceViewIds.tv_channel_name)
        /**多传输通道:显示通道2*/
        private val tvChannelName2: TextView = itemView.findViewById(AddDeviceViewIds.tv_channel_name2)
        private val tvErrorStatus: TextView = itemView.findViewById(AddDeviceViewIds.tv_error_status)
        private val tvErrorReason: TextView = itemView.findViewById(AddDeviceViewIds.tv_error_reason)
        private val tvDeviceIp: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_ip)
        /**单个传输通道，显示第一个通道绑定状态*/
        private val ivBindStatus: ImageView = itemView.findViewById(AddDeviceViewIds.iv_bind_status)
        private val tvRepair: TextView = itemView.findViewById(AddDeviceViewIds.tv_repair)
        private val loading: ProgressBar = itemView.findViewById(AddDeviceViewIds.loading)
        private val tvWifiLabel: TextView = itemView.findViewById(AddDeviceViewIds.tv_wifi_label)
        /**多传输通道，显示第2个通道绑定状态*/
        private val ivBindStatus2: ImageView? = itemView.findViewById(AddDeviceViewIds.iv_bind_status2)
        private val loading2: ProgressBar? = itemView.findViewById(AddDeviceViewIds.loading2)

        /**
         * Order matters: the icon is set first, then bindStatus writes the texts, which an
         * overriding bindStatus may overwrite afterwards.
         */
        open fun bind(position: Int, searchInfo: NvrChannelSearchInfo) {
            bindDeviceIcon(searchInfo)
            bindStatus(position, searchInfo)
        }

        open fun bindDeviceIcon(searchInfo: NvrChannelSearchInfo) {
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice, searchInfo.deviceType, searchInfo.detailType, null, false)
        }

        open fun bindStatus(position: Int, searchInfo: NvrChannelSearchInfo) {
            tvDeviceType.text = searchInfo.detailType

            tvSn.text = searchInfo.sn
            // The listener captures position and searchInfo from this bind; when the row is bound
            // again, the new values replace them.
            tvRepair.clickWithTrigger {
                repairClickListener.invoke(position, searchInfo)
            }
            if (searchInfo.ip.isNullOrEmpty()) {
                tvDeviceIp.text = ""
                tvDeviceIp.setVisible(false)
            } else {
                tvDeviceIp.setVisible(true)
                tvDeviceIp.text = searchInfo.ip
            }
            // This block runs after the IP block and decides the final visibility: a Wi-Fi item
            // hides the IP and shows the Wi-Fi label, and any other item shows the IP view only
            // when the IP is not null or empty.
            if (searchInfo.isWifiConnect) {
                tvDeviceIp.setVisible(false)
                tvWifiLabel.setVisible(true)
            } else {
                tvWifiLabel.setVisible(false)
                tvDeviceIp.setVisible(!searchInfo.ip.isNullOrEmpty())
            }
            // bindProgressStatus 0 shows success icons and channel names, 1 shows fail icons, and
            // 3 shows spinners instead of icons; the repair text and error reason stay hidden in
            // all three.
            if (searchInfo.bindProgressStatus == 0) {
                layoutChannelStatus.setVisible(true)
                tvErrorStatus.setVisible(false)
                /**有多绑定通道：绑定成功的时候*/
                if (searchInfo.channelID2 != -1) {
                    tvChannelName2.setVisible(true)
                    tvChannelName2?.text = context.getString(StringResourceIds.Device_Add_WIFINVR_ChannelIndex, "${searchInfo.channelID2 + 1}")
                } else {
                    tvChannelName2.setVisible(false)
                }
                // A value of -1 hides the name; any other id is shown one-based, so channelID 3 is
                // formatted as "4". The second channel above follows the same rule.
                if (searchInfo.channelID != -1) {
                    tvChannelName.setVisible(true)
                    tvChannelName.text = context.getString(StringResourceIds.Device_Add_WIFINVR_ChannelIndex, "${searchInfo.channelID + 1}")
                } else {
                    tvChannelName.setVisible(false)
                }
                ivBindStatus.setVisible(true)
                ivBindStatus.setImageResource(DrawableIds.smb_icon_common_success_20_n)
                ivBindStatus2?.setVisible(true)
                ivBindStatus2?.setImageResource(DrawableIds.smb_icon_common_success_20_n)
                tvRepair.setVisible(false)
                loading.setVisible(false)
                loading2?.setVisible(false)
                tvErrorReason.setVisible(false)
            } else if (searchInfo.bindProgressStatus == 1) {
                layoutChannelStatus.setVisible(true)
                tvErrorStatus.setVisible(false)
                tvChannelName.setVisible(false)
                tvChannelName2.setVisible(false)
                tvChannelName.text = context.getString(StringResourceIds.Device_Add_WIFINVR_ChannelIndex, "${searchInfo.channelID + 1}")
                ivBindStatus.setVisible(true)
                ivBindStatus.setImageResource(DrawableIds.smb_icon_common_fail_20_n)
                ivBindStatus2?.setVisible(true)
                ivBindStatus2?.setImageResource(DrawableIds.smb_icon_common_fail_20_n)
                tvRepair.setVisible(false)
                loading.setVisible(false)
                loading2?.setVisible(false)
                tvErrorReason.setVisible(false)
            } else if (searchInfo.bindProgressStatus == 3) {
                // Hides the whole channel status layout and both icons, leaving only the spinners
                // to show progress.
                layoutChannelStatus.setVisible(false)
                tvErrorStatus.setVisible(false)
                tvChannelName.setVisible(false)
                tvChannelName2.setVisible(false)
                tvChannelName.text = context.getString(StringResourceIds.Device_Add_WIFINVR_ChannelIndex, "${searchInfo.channelID + 1}")
                ivBindStatus.setVisible(false)
                ivBindStatus2?.setVisible(false)
                tvRepair.setVisible(false)
                loading.setVisible(true)
                loading2?.setVisible(true)
                tvErrorReason.setVisible(false)
            } else {
                // Any other status value only hides the channel names; because holders are
                // recycled, the remaining views keep whatever the previous bind set.
                tvChannelName.setVisible(false)
                tvChannelName2.setVisible(false)
            }
        }
    }

    /**
     * Reuses all SingleViewHolder lookups against the two-device layout and adds the second icon
     * and name through getView.
     */
    private inner class MultiChannelViewHolder (
        root: ViewGroup
    ) : SingleViewHolder(root, Layout2.smb_add_device_item_multi_channel_bind) {
        private val ivDevice2: ImageView = getView(AddDeviceViewIds.iv_device2)
        private val tvDeviceName2: TextView = getView(AddDeviceViewIds.tv_device_name2)

        override fun bindStatus(position: Int, searchInfo: NvrChannelSearchInfo) {
            super.bindStatus(position, searchInfo)
            // Runs after super.bindStatus, so these labels replace the plain detailType it wrote;
            // for example, detailType "A" shows "A-2" here and "A-1" in tvDeviceName2.
            tvDeviceType.text = "${searchInfo.detailType}-2"
            tvDeviceName2.text = "${searchInfo.detailType}-1"
        }

        override fun bindDeviceIcon(searchInfo: NvrChannelSearchInfo) {
            // Both icons get the same type values with the last flag set to true, whereas the
            // one-device row passes false.
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice2, searchInfo.deviceType, searchInfo.detailType, null, true)
            AddDeviceUtil.setDefaultDeviceImageByMulti(ivDevice, searchInfo.deviceType, searchInfo.detailType, null, true)
        }
    }
}
