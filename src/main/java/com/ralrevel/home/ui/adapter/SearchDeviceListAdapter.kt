/*
 * Binds search results as device rows, choosing a layout by the device type's ordinal. NVRs get an
 * expandable row whose nested MultiChannelAdapter lists the channels whose names match the search
 * key; other types get a single-channel row. Each bind fills the name, an identifier, the icon and
 * the status, highlights the key, and wires the play, export and more buttons to router providers.
 * Row taps open the device or toggle the channel list, then call the optional onItemClickListener.
 */
package com.ralrevel.home.ui.adapter

import ext.setRedPointVisible
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talberel.huadesign.widgets.PointImageView
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.ui.iconAlpha
import com.ralrevel.home.ui.bindDeviceIcon
import com.ralrevel.home.ui.statusBackgroundColor as statusColorRes
import com.ralrevel.home.ui.getStatusIcon as statusIcon
import com.ralrevel.home.ui.getStatusText as statusLabel
import com.ralrevel.home.ui.getStatusText
import com.ralrevel.home.ui.getStatusTextColor as statusTextColor
import com.ralrevel.home.ui.group.VerticalDividerItemDecoration
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.widget.RoundRectConstraintLayout
import com.galtedex.core.utils.DeviceNavigator
import utils.DimenUtils
import ext.ShapeUtils
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.devicecontrol.RouterServices
import java.util.Locale

class SearchDeviceListAdapter(
    private val searchKey: String,
    allDevice: List<DeviceEntity>,
    private val onItemClickListener: (() -> Unit)?
) : BaseQuickAdapter<DeviceEntity, QuickViewHolder>() {

    /**
     * Used only to find an item's index for the device pop-up menu.
     */
    private val allDevices = allDevice
    private lateinit var multiChannelAdapter: MultiChannelAdapter

    /**
     * The view type is the device type's ordinal, which A and the NVR checks in y compare with
     * DeviceType.NVR.ordinal.
     */
    override fun getItemViewType(position: Int, list: List<DeviceEntity>): Int {
        return list[position].deviceType.ordinal
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DeviceEntity?) {
        item ?: return
        val viewType = getItemViewType(position)
        val nameView = holder.getView<AppCompatTextView>(ResIds.tv_device_name)
        nameView.text = item.deviceName

        val deviceIdView = holder.getView<AppCompatTextView>(ResIds.single_channel_deviceId_tv)
        // Shows the ID when it contains the key ignoring case; otherwise it shows the IP, or the
        // ID again when the IP is null or empty. For example, key "ab12" and ID "XYAB12Z" match
        // after uppercasing, so the ID is shown. A null ID never matches, because the safe calls
        // yield null and only true passes.
        val displayId =
            if (item.deviceId?.uppercase(Locale.ROOT)?.contains(searchKey.uppercase(Locale.ROOT)) == true) {
                item.deviceId
            } else {
                item.devIp.takeUnless { it.isNullOrEmpty() } ?: item.deviceId
            }
        deviceIdView.text = displayId
        if (nameView.getTag(ResIds.tv_device_name) == null) nameView.setTag(ResIds.tv_device_name, nameView.textColors)
        if (deviceIdView.getTag(ResIds.single_channel_deviceId_tv) == null) deviceIdView.setTag(ResIds.single_channel_deviceId_tv, deviceIdView.textColors)
        if (item.isOffline) {
            nameView.setTextColor(DimenUtils.getColor(ColorRes.neutral_fg_disabled, context))
            deviceIdView.setTextColor(DimenUtils.getColor(ColorRes.neutral_fg_disabled, context))
        } else {
            nameView.setTextColor(nameView.getTag(ResIds.tv_device_name) as ColorStateList)
            deviceIdView.setTextColor(deviceIdView.getTag(ResIds.single_channel_deviceId_tv) as ColorStateList)
        }

        val deviceTypeView = holder.getView<AppCompatImageView>(ResIds.iv_device_icon)
        bindDeviceIcon(deviceTypeView, item)
        deviceTypeView.alpha = item.iconAlpha()
        
        // Highlight search matches
        highlightTextView(nameView, searchKey)
        highlightTextView(deviceIdView, searchKey)

        // Taps on the name or identifier call performClick on the row's container, top_item__cl
        // for NVRs or item_root_view otherwise, so they act like a tap on the row.
        deviceIdView.setOnClickListener {
            if (viewType == DeviceType.NVR.ordinal) {
                holder.getView<ConstraintLayout>(ResIds.top_item__cl).performClick()
            } else {
                holder.getView<RoundRectConstraintLayout>(ResIds.item_root_view).performClick()
            }
        }
        nameView.setOnClickListener {
            if (viewType == DeviceType.NVR.ordinal) {
                holder.getView<ConstraintLayout>(ResIds.top_item__cl).performClick()
            } else {
                holder.getView<RoundRectConstraintLayout>(ResIds.item_root_view).performClick()
            }
        }

        val tvStatus = holder.getView<AppCompatTextView>(ResIds.tv_device_status)
        // The status chip shows only for devices that are not online.
        tvStatus.visibility = if (item.isOnline) View.GONE else View.VISIBLE
        tvStatus.text = getStatusText(holder.itemView.context, item, true)
        
        val strokeColor = item.statusColorRes()
        ViewCompat.setBackground(
            tvStatus,
            ShapeUtils.createRoundRect(DimenUtils.getDimension(DimenRes.dp_4), 0, 0, DimenUtils.getColor(strokeColor, tvStatus.context))
        )
        // These status helpers set the icon, label and color, and the label replaces the
        // statusText(true) text set above.
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(statusIcon(holder.itemView.context, item), null, null, null)
        tvStatus.text = statusLabel(holder.itemView.context, item)
        tvStatus.setTextColor(statusTextColor(holder.itemView.context, item))
        
        val ivPlay = holder.getView<View>(ResIds.aciv_play_all)
        // Play-all shows only on NVR rows, and only when the project config enables it.
        ivPlay.visibility = if (viewType == DeviceType.NVR.ordinal && RouterServices.getProjectConfig().isPlayAllEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivPlay.setOnClickListener {
            RouterProviders.playProvider.nvrPlayAll(context, "", item)
        }
        
        val ivExport: View = holder.getView<AppCompatImageView>(ResIds.aciv_export)
        ivExport.isVisible = !item.fromCloud()
        ivExport.setOnClickListener {
            RouterProviders.h5Provider.showDeviceMenu(context, item)
        }
        
        val ivMore = holder.getView<PointImageView>(ResIds.aciv_more)
        // The pop-up gets the item's index in allDevices, or -1 if the item is not in that list.
        ivMore.visibility = if (RouterServices.getProjectConfig().isMoreEnabled()) View.VISIBLE else View.GONE
        setRedPointVisible(ivMore, item.showMoreIconRedPoint())
        ivMore.setOnClickListener {
            HomePopHelper.showDeviceMore(context, item, allDevices.indexOf(item))
        }

        if (viewType == DeviceType.NVR.ordinal) {
            // The nested list gets a LinearLayoutManager and a divider from shape_line_bg when
            // that drawable resolves. It also gets a new MultiChannelAdapter that forwards channel
            // clicks to onItemClickListener.
            val multiChannelRv = holder.getView<RecyclerView>(ResIds.multi_channel_rv)
            multiChannelRv.layoutManager = LinearLayoutManager(multiChannelRv.context)
            if (multiChannelRv.itemDecorationCount == 0) {
                val dividerItemDecoration = VerticalDividerItemDecoration()
                // 添加分割线
                context.getDrawable(DrawableRes2.shape_line_bg)?.let {
                    dividerItemDecoration.setDrawable(it)
                }
                multiChannelRv.addItemDecoration(dividerItemDecoration)
            }
            multiChannelAdapter = MultiChannelAdapter(searchKey, item) {
                onItemClickListener?.invoke()
            }
            // Only channels whose uppercased name passes containsKeyword against the uppercased key
            // are listed.
            multiChannelAdapter.submitList(item.channels.filter {
                containsKeyword(it.channelName?.uppercase(Locale.ROOT), searchKey.uppercase(Locale.ROOT))
            })
            multiChannelRv.adapter = multiChannelAdapter
            // Tapping the NVR header toggles the channel list between visible and gone, then
            // notifies the listener; this tap does not open the device.
            holder.getView<ConstraintLayout>(ResIds.top_item__cl).setOnClickListener {
                if (multiChannelRv.visibility == View.VISIBLE) {
                    multiChannelRv.visibility = View.GONE
                } else {
                    multiChannelRv.visibility = View.VISIBLE
                }
                onItemClickListener?.invoke()
            }
        } else {
            val itemRootView = holder.getView<RoundRectConstraintLayout>(ResIds.item_root_view)
            // Other types open through DeviceNavigator before the listener is notified.
            itemRootView.setOnClickListener {
                openDevice(item)
                onItemClickListener?.invoke()
            }
        }
    }

    /**
     * Must agree with the ids y looks up: NVRs get the multi-channel layout and every other type
     * gets the single-channel one.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return if (viewType == DeviceType.NVR.ordinal) {
            QuickViewHolder(LayoutIds.item_search_device_multi_channel_list, parent)
        } else {
            QuickViewHolder(LayoutIds.item_search_device_single_channel_list, parent)
        }
    }

    private fun openDevice(item: DeviceEntity) {
        DeviceNavigator.openPlayerWithPreload(item, context)
    }
}
