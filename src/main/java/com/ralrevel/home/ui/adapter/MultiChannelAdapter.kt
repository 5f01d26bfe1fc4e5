/*
 * Shows the channels of one multi-channel device as expanded rows, one row per ChannelEntity. Each
 * row gets the channel name highlighted with searchKey, the parent device's icon faded by the
 * channel's alpha, and a status badge. Tapping the row or the name calls the optional callback
 * first and then opens the player for that channel. The more button opens a popup for the channel
 * and its position. The constructor fixes searchKey and deviceItem for the adapter's lifetime.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes as DimenIds
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.ui.getDeviceIcon
import com.ralrevel.home.ui.iconAlpha
import com.ralrevel.home.ui.statusBackgroundColor
import com.ralrevel.home.ui.getStatusIcon
import com.ralrevel.home.ui.getStatusText as getStatusLabel
import com.ralrevel.home.ui.getStatusText
import com.ralrevel.home.ui.getStatusTextColor
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.widget.RoundRectConstraintLayout
import com.galtedex.core.utils.DeviceNavigator
import ext.createShape
import ext.getColor
import ext.getDimen

/**
 * 多通道,模拟展开多通道设备显示每个通道的内容
 */
class MultiChannelAdapter(
    private val searchKey: String,
    private val deviceItem: DeviceEntity,
    private val onItemClickListener: (() -> Unit)?
) : BaseQuickAdapter<ChannelEntity, QuickViewHolder>() {

    /**
     * 跳转播放器
     */
    private fun openChannel(item: ChannelEntity) {
        DeviceNavigator.openPlayerWithPreload(item, context)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChannelEntity?) {
        // Counted over the whole items list before the null check. An empty list also gives true,
        // because 0 equals 0.
        val isAllChannelOffline = items.count { !it.isOnline } == items.size
        if (item == null) return
        val tvChannelName =
            holder.getView<AppCompatTextView>(ResIds.multi_channel_channelName_tv).apply {
                text = item.channelName
            }
        // The row root and the name view get the same click action.
        holder.getView<RoundRectConstraintLayout>(ResIds.multi_channel_item_root_view).apply {
            setOnClickListener {
                onItemClickListener?.invoke()
                openChannel(item)
            }
        }
        val iconIV = holder.getView<AppCompatImageView>(ResIds.multi_channel_device_icon)
        iconIV.setImageResource(getDeviceIcon(deviceItem))
        // The icon always comes from the parent device; only its alpha varies per channel.
        iconIV.alpha = item.iconAlpha()

        tvChannelName.setOnClickListener {
            onItemClickListener?.invoke()
            openChannel(item)
        }
        // 修改通道不同状态的的字体颜色
        if (tvChannelName.tag == null) tvChannelName.tag = tvChannelName.textColors
        if (item.isOffline) {
            tvChannelName.setTextColor(
                ColorRes.neutral_fg_disabled.getColor(
                    context
                )
            )
        } else {
            (tvChannelName.tag as? ColorStateList)?.let { tvChannelName.setTextColor(it) }
        }
        // Runs after the color is set, using the searchKey passed in at construction.
        highlightTextView(tvChannelName, searchKey)

        // 修改通道的在线离线状态;在线的不显示;非在线的显示离线的状态信息
        if (!isAllChannelOffline || !deviceItem.isOffline) {
            holder.getView<AppCompatTextView>(ResIds.tv_channel_status).apply {
                // Online channels hide the badge; any other state shows it.
                visibility = if (item.isOnline) View.GONE else View.VISIBLE
                text = getStatusText(holder.itemView.context, item, true)
                // The background is built from dp_4 and the color for the channel's status,
                // resolved with the row's context.
                ViewCompat.setBackground(
                    this,
                    createShape(
                        DimenIds.dp_4.getDimen(),
                        0,
                        0,
                        item.statusBackgroundColor().getColor(holder.itemView.context)
                    )
                )
                setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(holder.itemView.context, item), null, null, null)
                text = getStatusLabel(holder.itemView.context, item)
                setTextColor(getStatusTextColor(holder.itemView.context, item))
            }
        }
        // 更多操作
        holder.getView<View>(ResIds.aciv_more).setOnClickListener({
            // The adapter position is passed to the popup along with the channel.
            HomePopHelper.showDeviceMore(context, item, position)
        })
    }

    /**
     * Every view type inflates the same expanded-channel row layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder = QuickViewHolder(
        LayoutIds.item_search_device_multi_channel_expand_list,
        parent
    )

}
