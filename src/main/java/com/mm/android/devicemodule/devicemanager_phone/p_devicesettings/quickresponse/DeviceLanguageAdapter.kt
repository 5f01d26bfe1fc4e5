/*
 * Draws each language row from two flags on the item and keeps exactly one row marked as the
 * device's current language. A row's text colour, tick and download icon follow isDeviceConfig and
 * isNeedUpgrade. While showLoading is set, a progress bar replaces both icons.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.android.mobilecommon.entity.device.DeviceLanguageInfo
import com.mm.android.qrscan.ColorRes
import app.ids.LayoutIds
import app.ids.ViewIds

class DeviceLanguageAdapter :
    BaseQuickAdapter<DeviceLanguageInfo, BaseViewHolder>(LayoutIds.item_device_language_list) {

    override fun convert(holder: BaseViewHolder, item: DeviceLanguageInfo) {
        holder.setText(ViewIds.tv_language, item.nativeLanguageType)

        // The row holding the device's current language is drawn in blue and all others in the
        // neutral colour.
        if (item.isDeviceConfig) {
            holder.setTextColor(ViewIds.tv_language, context.getColor(ColorRes.color_blue_ff2c80ff))
        } else {
            holder.setTextColor(ViewIds.tv_language,context.getColor(ColorRes.neutral_fg_2_normal))
        }

        if (item.showLoading) {
            holder.setGone(ViewIds.pb_loading, false)
                .setGone(ViewIds.iv_selected, true)
                .setGone(ViewIds.iv_download, true)
        } else {
            holder.setGone(ViewIds.pb_loading, true)
                .setGone(ViewIds.iv_selected, !item.isDeviceConfig)
                .setGone(ViewIds.iv_download, !item.isNeedUpgrade)
        }

        // The divider is hidden only under the last row. With three items, the row at position 2
        // equals size minus 1 and has none.
        holder.setGone(ViewIds.view_divider, getItemPosition(item) == data.size - 1)
    }

    /**
     * Every flag is cleared first and the whole range is redrawn, because the row that held the
     * flag before is not tracked. The position must be a valid index into data.
     */
    fun selectDeviceConfig(position: Int) {
        data.forEach {
            it.isDeviceConfig = false
        }

        data[position].isDeviceConfig = true
        notifyItemRangeChanged(0, data.size)
    }
}
