/*
 * Binds NvrChannelSearchInfo items into a list, drawing each item as a one-channel row or a
 * two-channel row depending on its isMulti flag. getItemViewType returns a layout id, and
 * onCreateViewHolder maps that id back to SingleViewHolder or MultiViewHolder. A full bind runs
 * bindItem, which calls bindDetails, bindCheckBox and bindProgress in turn; a partial bind with
 * payload 1, 2 or 3 calls only one of those three. The adapter-wide multiSelect flag is shared by
 * every row and read at bind time. Checkbox taps are reported to the caller with a channel index
 * together with the item.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible

/**
 * 本地搜索列表适配器
 */
class SmbChannelSearchAdapter(
    private val itemClickListener: (NvrChannelSearchInfo) -> Unit,
    private val childCheckboxClickListener: (checkBoxIndex: Int, info: NvrChannelSearchInfo) -> Unit
) : BaseQuickAdapter<NvrChannelSearchInfo, QuickViewHolder>() {

    /**
     * Read only while a row is being bound, so rows already on screen keep their old checkbox
     * visibility and click handlers until they are bound again.
     */
    var multiSelect: Boolean = false

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NvrChannelSearchInfo?
    ) {
        // MultiViewHolder extends SingleViewHolder, so every holder created here passes this check
        // and bindItem dispatches to the right subclass.
        if (holder is SingleViewHolder && item != null) {
            holder.bindItem(item)
        }
        // A tap on the whole row forwards the item whether or not multiSelect is on.
        item?.let { info ->
            holder.itemView.clickWithTrigger {
                itemClickListener(info)
            }
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NvrChannelSearchInfo?,
        payloads: List<Any>
    ) {
        // The payload checks run in this order and the first match wins, so a list holding both 3
        // and 1 rebinds only the checkbox. A payload list without 1, 2 or 3, including an empty
        // one, rebinds nothing here.
        if (payloads.contains(1)) {
            if (holder is SingleViewHolder && item != null) {
                holder.bindCheckBox(item)
            }
        } else if (payloads.contains(2)) {
            if (holder is SingleViewHolder && item != null) {
                holder.bindDetails(item)
            }
        } else if (payloads.contains(3)) {
            if (holder is SingleViewHolder && item != null) {
                holder.bindProgress(item)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The view type is the layout id itself, so any value other than the single-row layout
        // falls through to MultiViewHolder.
        return if (viewType == R.layout.smb_add_device_item_channel_search) {
            SingleViewHolder(parent, R.layout.smb_add_device_item_channel_search)
        } else MultiViewHolder(parent)
    }

    override fun getItemViewType(position: Int, list: List<NvrChannelSearchInfo>): Int {
        val item = list[position]
        // For example, an item with isMulti true gets the multi layout id and is therefore created
        // as a MultiViewHolder.
        if (item.isMulti) {
            return R.layout.smb_add_device_item_multi_channel_search
        }
        return R.layout.smb_add_device_item_channel_search
    }


    /**
     * Takes the layout id as a parameter so the two-channel row can inflate its own layout and
     * reuse these lookups, which requires that layout to contain the same view ids.
     */
    private open inner class SingleViewHolder(root: ViewGroup, @LayoutRes resId: Int) :
        QuickViewHolder(resId, root) {
        val deviceIcon: ImageView = getView(R.id.iv_device)
        val deviceType: TextView = getView(R.id.tv_device_type)

        // SN和IP文本
        private val tvDeviceSn: TextView = getView(R.id.tv_device_sn)
        private val tvDeviceIp: TextView = getView(R.id.tv_device_ip)
        private val tvWifiLabel: TextView = getView(R.id.tv_wifi_label)
        /**
         * Looked up with getViewOrNull, so a layout without tv_status still binds; every use below
         * goes through a null-tolerant call.
         */
        private val tvStatus: TextView? = getViewOrNull(R.id.tv_status)
        protected val checkBox: ImageView = getView(R.id.iv_check_box)
        private val tvErrorIp: TextView = getView(R.id.tv_error_ip)
        protected val loading: ProgressBar = getView(R.id.loading)

        open fun bindItem(searchInfo: NvrChannelSearchInfo) {
            AddDeviceUtil.setDefaultDeviceImageByMulti(
                deviceIcon,
                searchInfo.deviceType,
                searchInfo.detailType,
                null,
                false
            )
            bindDetails(searchInfo)
            bindCheckBox(searchInfo)
            bindProgress(searchInfo)
            // The checkbox handler reports index 0 and is attached only when multiSelect is true
            // at bind time.
            if (multiSelect) {
                checkBox.clickWithTrigger {
                    childCheckboxClickListener(0, searchInfo)
                }
            }
        }


        open fun bindDetails(searchInfo: NvrChannelSearchInfo) {
            checkBox.setVisible(multiSelect)
            deviceType.text = searchInfo.detailType
            // SN/IP，IP为空时置空并隐藏
            tvDeviceSn.text = searchInfo.sn
            if (!searchInfo.ip.isNullOrEmpty()) {
                tvDeviceIp.setVisible(true)
                tvDeviceIp.text = searchInfo.ip
            } else {
                tvDeviceIp.text = ""
                tvDeviceIp.setVisible(false)
            }

            // WiFi直连标签
            if (searchInfo.isWifiConnect) {
                tvDeviceIp.setVisible(false)
                tvWifiLabel.setVisible(true)
            } else {
                tvWifiLabel.setVisible(false)
                tvDeviceIp.setVisible(!searchInfo.ip.isNullOrEmpty())
            }


            // 示例：未初始化（warning），IP冲突（error），IP异常（error），正常不显示
            if (searchInfo.needInt == true) {
                tvStatus?.setText(R.string.Common_Uninitialized)
                tvStatus?.setBackgroundResource(R.drawable.smb_add_device_warning_bg_2_round_4)
                tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.ralrevel.add_device.R.color.status_warning_bg_1_normal
                    )
                )
                tvStatus?.setVisible(true)
                tvErrorIp.setVisible(false)
            } else if (searchInfo.ipCrashOrAbnormal()) {
                // tvStatus still receives the error colours and text, but it is then hidden. The
                // message the user sees is tvErrorIp, filled with the ip or an empty string, and
                // tvDeviceIp is hidden so the address appears only once.
                tvStatus?.setBackgroundResource(R.drawable.smb_add_device_error_bg_2_round_4)
                tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.ralrevel.add_device.R.color.status_error_bg_2_normal
                    )
                )
                if (searchInfo.ipCrash()) {
                    tvStatus?.setText(R.string.device_status_crash)
                } else {
                    tvStatus?.setText(R.string.device_status_ip_abnormal)
                }
                // 隐藏状态标签，下方显示提示文本
                tvStatus?.setVisible(false)
                tvErrorIp.setVisible(true)
                tvDeviceIp.setVisible(false)
                if (searchInfo.ipCrash()) {
                    tvErrorIp?.text = context.getString(
                        R.string.Device_Add_NVR_Config_IPConflictExt,
                        searchInfo.ip ?: ""
                    )
                } else {
                    tvErrorIp?.text = context.getString(
                        R.string.Device_Add_NVR_Config_IPAbnormalExt,
                        searchInfo.ip ?: ""
                    )
                }
            } else {
                tvStatus?.setVisible(false)
                tvErrorIp.setVisible(false)
            }
        }

        open fun bindProgress(searchInfo: NvrChannelSearchInfo) {
            // Only bindProgressStatus 3 shows the spinner; every other value hides it.
            loading.setVisible(searchInfo.bindProgressStatus == 3)
        }

        open fun bindCheckBox(searchInfo: NvrChannelSearchInfo) {
            checkBox.setVisible(multiSelect)
            // Selection is checked before the IP state, so a selected item shows the _s icon even
            // when ipCrashOrAbnormal is true; otherwise a problem IP gets the _d icon.
            if (searchInfo.hasSelectedByIndex(0)) {
                checkBox.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_s)
            } else if (searchInfo.ipCrashOrAbnormal()) {
                checkBox.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_d)
            } else {
                checkBox.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_n)
            }
        }
    }

    /**
     * Two-channel row. The inherited checkBox, deviceType and loading views stand for index 1
     * ("-2"), while the views with the 2 suffix stand for index 0 ("-1").
     */
    private inner class MultiViewHolder(root: ViewGroup) : SingleViewHolder(
        root,
        R.layout.smb_add_device_item_multi_channel_search
    ) {
        private val ivDevice2: ImageView? = getViewOrNull(R.id.iv_device2)
        private val tvDeviceName2 = itemView.findViewById<TextView>(R.id.tv_device_name2)
        private val ivCheckBox2 = itemView.findViewById<ImageView>(R.id.iv_check_box2)
        private val loading2: ProgressBar = getView(R.id.loading2)


        override fun bindItem(searchInfo: NvrChannelSearchInfo) {
            super.bindItem(searchInfo)
            ivDevice2?.let {
                AddDeviceUtil.setDefaultDeviceImageByMulti(
                    it,
                    searchInfo.deviceType,
                    searchInfo.detailType,
                    null,
                    true
                )
            }
            // This second call on deviceIcon, passing true, runs after super.bindItem drew the
            // icon with false, so the last image set uses the true flag.
            AddDeviceUtil.setDefaultDeviceImageByMulti(
                deviceIcon,
                searchInfo.deviceType,
                searchInfo.detailType,
                null,
                true
            )
            // super.bindItem may already have attached an index-0 handler here when multiSelect is
            // on. This one is attached afterward and reports index 1, which matches bindCheckBox,
            // where checkBox shows the selection state of index 1.
            checkBox.clickWithTrigger {
                childCheckboxClickListener(1, searchInfo)
            }
            ivCheckBox2?.clickWithTrigger {
                childCheckboxClickListener(0, searchInfo)
            }
        }

        override fun bindDetails(searchInfo: NvrChannelSearchInfo) {
            super.bindDetails(searchInfo)
            // Runs after super so that the "-2" suffix replaces the plain detailType the parent
            // wrote.
            deviceType.text = searchInfo.detailType + "-2"
            tvDeviceName2?.text = searchInfo.detailType + "-1"
        }

        override fun bindProgress(searchInfo: NvrChannelSearchInfo) {
            if (searchInfo.bindProgressStatus == 3) {
                // selectedCount decides which spinners show. For example, status 3 with
                // selectedCount 1 shows only the spinner of the selected index; with 2 or more
                // both show; with 0 neither shows.
                if (searchInfo.selectedCount > 1) {
                    loading.setVisible(true)
                    loading2.setVisible(true)
                } else if (searchInfo.selectedCount == 1) {
                    loading.setVisible(searchInfo.hasSelectedByIndex(1))
                    loading2.setVisible(searchInfo.hasSelectedByIndex(0))
                } else {
                    loading.setVisible(false)
                    loading2.setVisible(false)
                }
            } else {
                loading.setVisible(false)
                loading2.setVisible(false)
            }
        }

        override fun bindCheckBox(searchInfo: NvrChannelSearchInfo) {
            if (multiSelect) {
                ivCheckBox2?.setVisible(true)
                checkBox.setVisible(true)
            } else {
                ivCheckBox2?.setVisible(false)
                checkBox.setVisible(false)
            }
            // Unlike the single row, this row has no branch for the _d icon, so each box shows
            // only _s or _n.
            if (searchInfo.hasSelectedByIndex(0)) {
                ivCheckBox2.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_s)
            } else {
                ivCheckBox2.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_n)
            }

            if (searchInfo.hasSelectedByIndex(1)) {
                checkBox.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_s)
            } else {
                checkBox.setImageResource(com.ralrevel.add_device.R.mipmap.smb_icon_multiscreen_checkbox_20_n)
            }
        }
    }

}
