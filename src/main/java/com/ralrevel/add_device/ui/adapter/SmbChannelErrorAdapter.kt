/*
 * Lists NVR channels whose search reported an IP problem. Each row shows the device icon, type,
 * serial number, an IP message and a repair button, and that button passes the item to the
 * constructor callback while the item is not fixed. getItemViewType returns a layout id, and
 * onCreateViewHolder turns that id back into a holder, using a two-device row for entries with
 * isMulti set. A full bind goes through bindData. A payload update can redraw just the repair
 * state or just the type and serial number.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.resources2.DrawableRes2 as AddDeviceDrawables
import com.ralrevel.add_device.AddDeviceViewIds
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger
import com.mm.android.mobilecommon.extensions.showByFlag as showOrHide

/**
 * This callback is called only from a row's repair button, and only while that row's item has
 * isFixed false.
 */
class SmbChannelErrorAdapter(private val repairClickListener: (NvrChannelSearchInfo) -> Unit): BaseQuickAdapter<NvrChannelSearchInfo, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NvrChannelSearchInfo?) {
        // Both holder classes extend SingleViewHolder, so this check passes for every row. A null
        // item leaves the row unchanged.
        if (holder is SingleViewHolder && item != null) {
            holder.bindData(item)
        }
    }

    // Payload 1 refreshes the repair state, payload 2 the device type and serial number
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NvrChannelSearchInfo?,
        payloads: List<Any>
    ) {
        // The when takes only its first match. If both 1 and 2 are present, only the repair state
        // is redrawn. Any other payload redraws nothing, and no full bind happens either.
        when {
            payloads.contains(1) && holder is SingleViewHolder -> {
                if (item != null) {
                    holder.bindRepairState(item)
                }
            }
            payloads.contains(2) && holder is SingleViewHolder -> {
                if (item != null) {
                    holder.bindTypeAndSn(item)
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The layout id doubles as the view type. Any value other than the single-row layout
        // produces the multi-channel holder.
        return if (viewType == Layout2.smb_add_device_item_channel_error) {
            SingleViewHolder(parent, Layout2.smb_add_device_item_channel_error)
        } else {
            MultiChannelViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int, list: List<NvrChannelSearchInfo>): Int {
        // For example, an item with isMulti true returns the multi layout id, which then creates a
        // MultiChannelViewHolder.
        return if (list[position].isMulti) {
            Layout2.smb_add_device_item_multi_channel_error
        } else {
            Layout2.smb_add_device_item_channel_error
        }
    }

    open inner class SingleViewHolder(root: ViewGroup, @LayoutRes resId: Int): QuickViewHolder(resId, root) {
        val deviceIcon = getView<ImageView>(AddDeviceViewIds.iv_device)
        val deviceTypeView = getView<TextView>(AddDeviceViewIds.tv_device_type)
        private val deviceSnView = getView<TextView>(AddDeviceViewIds.tv_device_sn)
        private val repairButton = getView<TextView>(AddDeviceViewIds.btn_repair)
        private val errorIpView = getView<TextView>(AddDeviceViewIds.tv_error_ip)
        /**
         * Draws the icon with the last flag false, then the type and serial number, then the
         * repair state. The click handler captures this bind's item and checks isFixed when
         * tapped, so an item marked fixed later stops reaching the callback.
         */
        open fun bindData(searchInfo: NvrChannelSearchInfo) {
            AddDeviceUtil.setDefaultDeviceImageByMulti(deviceIcon, searchInfo.deviceType, searchInfo.detailType, null, false)
            bindTypeAndSn(searchInfo)
            bindRepairState(searchInfo)
            repairButton.clickWithTrigger {
                if (!searchInfo.isFixed) {
                    repairClickListener(searchInfo)
                }
            }
        }

        open fun bindTypeAndSn(searchInfo: NvrChannelSearchInfo) {
            deviceTypeView.text = searchInfo.detailType
            deviceSnView.text = searchInfo.sn
        }

        /**
         * A fixed item gets the "fixed" label, a dimmer text color and a plain background, and its
         * IP line is hidden. Otherwise the button shows the repair label, and the IP line shows
         * either the abnormal-IP or the IP-conflict message, chosen by ipAbnormal(). A null ip is
         * filled in as an empty string.
         */
        fun bindRepairState(searchInfo: NvrChannelSearchInfo) {
            if (searchInfo.isFixed) {
                repairButton.setText(StringResourceIds.break_has_fix)
                repairButton.setTextColor(ContextCompat.getColor(context,
                    ColorRes.neutral_fg_3_normal))
                repairButton.setBackgroundResource(AddDeviceDrawables.smb_add_device_bg_6_round_4)
                errorIpView.showOrHide(false)
            } else {
                repairButton.setText(StringResourceIds.SON_Net_Repair)
                repairButton.setTextColor(ContextCompat.getColor(context,
                    ColorRes.neutral_fg_2_normal))
                repairButton.setBackgroundResource(AddDeviceDrawables.smb_add_device_fold_btn)
                errorIpView.showOrHide(true)
                if (searchInfo.ipAbnormal()) {
                    errorIpView.text = context.getString(
                        StringResourceIds.Device_Add_NVR_Config_IPAbnormalExt,
                        searchInfo.ip.orEmpty())
                } else {
                    errorIpView.text = context.getString(
                        StringResourceIds.Device_Add_NVR_Config_IPConflictExt,
                        searchInfo.ip.orEmpty())
                }
            }
        }
    }

    private inner class MultiChannelViewHolder(root: ViewGroup): SingleViewHolder(root, Layout2.smb_add_device_item_multi_channel_error) {
        /**
         * The layout may lack the second icon view. In that case only the first icon is drawn.
         */
        private val multiIconView = getViewOrNull<ImageView>(AddDeviceViewIds.iv_device2)
        private val multiTypeView = getView<TextView>(AddDeviceViewIds.tv_device_type2)

        override fun bindTypeAndSn(searchInfo: NvrChannelSearchInfo) {
            super.bindTypeAndSn(searchInfo)
            multiTypeView.text = "${searchInfo.detailType}-1"
            deviceTypeView.text = "${searchInfo.detailType}-2"
        }
        /**
         * The base bind runs first, and its bindTypeAndSn call already writes the two-device type
         * labels; its icon is then overwritten with the two-device variant. For example, detailType
         * "X" shows "X-2" on the first type view and "X-1" on the second.
         */
        override fun bindData(searchInfo: NvrChannelSearchInfo) {
            super.bindData(searchInfo)
            val util = AddDeviceUtil
            util.setDefaultDeviceImageByMulti(deviceIcon, searchInfo.deviceType, searchInfo.detailType, null, true)
            multiIconView?.let {
                util.setDefaultDeviceImageByMulti(it, searchInfo.deviceType, searchInfo.detailType, null, true)
            }
        }
    }
}
