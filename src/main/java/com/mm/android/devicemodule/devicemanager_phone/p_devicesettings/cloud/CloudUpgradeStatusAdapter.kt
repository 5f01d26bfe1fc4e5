/*
 * Binds a list of upgrade stages, each row showing a name, a tip and a status marker. convert maps
 * upgradeStatus to views. With 1, the tip and the spinning indicator are shown. With 2, a success
 * icon is shown. Any other value shows a circle icon and a second text colour. updateStatus takes
 * a phase flag defined on CloudUpgradeActivityV2, rewrites the statuses of the first three rows
 * and redraws them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.widget.TextView
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.android.mobilecommon.widget.RotateProgressIndicator

class CloudUpgradeStatusAdapter: BaseQuickAdapter<CloudUpgradeStatusBean,
        BaseViewHolder>(LayoutIds.device_module_item_cloud_upgrade_status_list) {

    override fun convert(holder: BaseViewHolder, item: CloudUpgradeStatusBean) {
        holder.setText(ViewIds.tv_name, item.name)
            .setText(ViewIds.tv_upgrade_tip, item.upgradeTip)
            .setGone(ViewIds.view_left_line, !item.isShowLeftLine)
        // Set on every bind, so any holder reused for another row still carries the progress
        // drawable.
        holder.getView<RotateProgressIndicator>(ViewIds.iv_loading).setImageResource(DrawableRes2.common_progress)
        when (item.upgradeStatus) {
            1 -> {
                // Status 1 and status 2 use the same name colour. Only the else branch switches to
                // color_common_level2_text.
                holder.getView<TextView>(ViewIds.tv_name).setTextColor(context.resources.getColor(
                    ColorIds.color_common_all_tabbar_text_n))
                holder.setGone(ViewIds.tv_upgrade_tip, false)
                    .setGone(ViewIds.iv_loading, false)
                    .setGone(ViewIds.iv_status, true)
            }
            2 -> {
                holder.getView<TextView>(ViewIds.tv_name).setTextColor(context.resources.getColor(
                    ColorIds.color_common_all_tabbar_text_n))
                holder.setGone(ViewIds.tv_upgrade_tip, true)
                    .setGone(ViewIds.iv_loading, true)
                    .setGone(ViewIds.iv_status, false)
                holder.setImageResource(ViewIds.iv_status, DrawableRes2.common_success_icon)
            }
            else -> {
                holder.getView<TextView>(ViewIds.tv_name).setTextColor(context.resources.getColor(
                    ColorIds.color_common_level2_text))
                holder.setGone(ViewIds.tv_upgrade_tip, true)
                    .setGone(ViewIds.iv_loading, true)
                    .setGone(ViewIds.iv_status, false)
                holder.setImageResource(ViewIds.iv_status, DrawableRes2.common_cricle)
            }
        }
    }

    fun updateStatus(flag: String?) {
        // With fewer than three rows it returns without change, since the indices 0 to 2 below
        // would be out of range.
        if (data.size<3) return
        // Each flag marks the stages before the current one as 2 and the current one as 1. For
        // example, statusUpgrading gives 2,1,0: a success icon on row 0, the tip and spinner on
        // row 1, and the circle on row 2. An unmatched flag changes nothing but still refreshes
        // the rows.
        if (flag== CloudUpgradeActivityV2.STATUS_DOWNLOADING) {
            data[0].upgradeStatus = 1
            data[1].upgradeStatus = 0
            data[2].upgradeStatus = 0
        } else if (flag== CloudUpgradeActivityV2.STATUS_UPGRADING) {
            data[0].upgradeStatus = 2
            data[1].upgradeStatus = 1
            data[2].upgradeStatus = 0
        } else if (flag== CloudUpgradeActivityV2.STATUS_REBOOTING) {
            data[0].upgradeStatus = 2
            data[1].upgradeStatus = 2
            data[2].upgradeStatus = 1
        } else if (flag== CloudUpgradeActivityV2.STATUS_UPGRADE_OVER) {
            data[0].upgradeStatus = 2
            data[1].upgradeStatus = 2
            data[2].upgradeStatus = 2
        }
        // Only the first three rows are redrawn. Rows past index 2 are neither changed nor
        // refreshed.
        notifyItemRangeChanged(0,3)
    }



}
