/*
 * Binds SubSystem items into rows of a multi-channel list. Each row shows the channel name with
 * the keyword coloured, plus an icon and a click that opens a device through DeviceNavigator. The
 * constructor fixes the keyword and device, which every row shares. As a result, the icon and
 * click target come from that device, not from the bound item.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.SubSystem
import com.ralrevel.home.ui.getDeviceIcon
import com.ralrevel.widget.RoundRectConstraintLayout
import com.galtedex.core.utils.DeviceNavigator

class AlarmMultiChannelAdapter(
    private val keyword: String,
    private val device: DeviceEntity?
) : BaseQuickAdapter<SubSystem, QuickViewHolder>() {

    private fun openDeviceDetail(item: DeviceEntity?) {
        item ?: return
        DeviceNavigator.openPlayerWithPreload(
            entity = item,
            context = context,
        )
    }


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SubSystem?) {
        // A null item returns early and leaves the view as it was last bound.
        item ?: return
        val holderView = holder.getView<AppCompatTextView>(ResIds.multi_channel_channelName_tv)
        // Highlight the matched keyword in the channel name
        val index = item.subsystemName?.indexOf(keyword) ?: -1
        if (index >= 0) {
            val sp = SpannableString(item.subsystemName)
            // The span covers index up to index + keyword.length, end exclusive: keyword "cam" in
            // "Door cam 2" colours indices 5 to 7.
            sp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.brand_bg_1_normal)),
                index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holderView.text = sp
        } else {
            holderView.text = item.subsystemName
        }
        holder.getView<RoundRectConstraintLayout>(ResIds.multi_channel_item_root_view)
            .setOnClickListener {
                openDeviceDetail(device)
            }
        holder.getView<AppCompatImageView>(ResIds.multi_channel_device_icon)
            .setImageResource(getDeviceIcon(device ?: return))
    }

    /**
     * Every row uses the same layout whatever the viewType.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(LayoutIds.item_search_device_multi_channel_expand_list, parent)
}
