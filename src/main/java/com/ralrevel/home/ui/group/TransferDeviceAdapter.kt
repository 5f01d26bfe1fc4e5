/*
 * Lists devices in the group transfer screen with a select icon per device. Multi-channel devices
 * also get a foldable nested channel list driven by TransferChannelAdapter. Selection lives in
 * selectType on each device and channel: 1 means none, 2 means some channels, 3 means full.
 * Clicking a device pushes its state down to its channels, while clicking a channel recomputes its
 * device's state upward. Both paths call listener so the caller can reread getSelectedDevices and
 * countSelectedChannels.
 */
package com.ralrevel.home.ui.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableRes2 as DrawableRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.ui.deviceIcon

/**
 * 分组转移管理界面适配器
 */
class TransferDeviceAdapter (val listener: () -> Unit = {}) : BaseQuickAdapter<GroupDeviceItem, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return if (viewType == 2) {
            QuickViewHolder(LayoutIds.item_transform_device_nvr, parent)
        } else QuickViewHolder(LayoutIds.item_transfer_device, parent)
    }

    //返回选中的设备的集合
    fun getSelectedDevices(): MutableList<GroupDeviceItem> {
        // Multi-channel devices in state 2 or 3 are returned as new GroupDeviceItem copies that
        // hold only their fully selected channels, so the adapter's own items keep every channel.
        // Single-channel devices in state 3 are returned as the same object. For example, an NVR
        // with 2 of 4 channels selected yields a copy with just those 2 channels.
        val list = arrayListOf<GroupDeviceItem>()
        for (item in items) {
            if (item.showMultiChannels) {//是否多路设备
                if (item.selectType > 1) {//单设备下的通道部分选中或全部选中状态
                    val fill = GroupDeviceItem(
                        item.name,
                        item.deviceId,
                        item.deviceType,
                        showMultiChannels = true)
                    fill.channels = item.channels?.filter { it.selectType == 3 }?.toMutableList()
                    list.add(fill)
                }
            } else if (item.selectType == 3) {//单路设备全部选中
                list.add(item)
            }
        }
        return list
    }

    //返回选中的通道的数量
    fun countSelectedChannels(): Int {
        // Counts channels, not devices. An NVR with 2 of 4 channels selected plus two selected
        // single-channel devices gives 4. A multi-channel device adds nothing from its own
        // selectType.
        var selected = 0
        for (item in items) {
            if (item.showMultiChannels) {
                selected += item.channels?.count { it.selectType == 3 } ?: 0
            } else if (item.selectType == 3) {
                selected += 1
            }
        }
        return selected
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupDeviceItem?) {
        if (item == null) return
        holder.setText(ResIds.device_name_tv, item.name)
        val selectView = holder.getView<AppCompatImageView>(ResIds.device_select_iv)
        updateSelectIcon(selectView, item)
        if (holder.itemViewType == 2) {
            val channelRv = holder.getView<RecyclerView>(ResIds.channel_rv)
            channelRv.visibility = if (item.isChannelExpand) View.VISIBLE else View.GONE
            setupChannelList(channelRv, item)
            val expandIcon = holder.getView<AppCompatImageView>(ResIds.expend_icon)
            expandIcon.setImageResource(if (item.isChannelExpand) DrawableRes.ic_arrow_down_group else DrawableRes.ic_arrow_right_group)
            expandIcon.setOnClickListener {
                item.isChannelExpand = !item.isChannelExpand
                notifyItemChanged(position)
            }
            selectView.setOnClickListener {
                // Any state other than 1 goes to 1, so a half-selected device (2) is cleared. The
                // new state is then copied to every channel.
                item.selectType = if (item.selectType == 1) 3 else 1
                item.channels?.forEach { it.selectType = item.selectType }
                listener()
                // Rebinding the row rebuilds the nested list, so the channel icons show the state
                // just pushed down to them.
                notifyItemChanged(position)
            }
        } else {
            holder.setImageResource(ResIds.device_icon, deviceIcon(item.deviceType))
            selectView.setOnClickListener {
                item.selectType = if (item.selectType == 1) 3 else 1
                listener()
                notifyItemChanged(position)
            }
        }
    }

    private fun updateSelectIcon(selectView: AppCompatImageView, item: GroupDeviceItem) {
        when (item.selectType) {
            1 -> {
                selectView.setImageResource(DrawableRes.ic_no_select)
            }

            2 -> {
                selectView.setImageResource(DrawableRes.ic_half_select)
            }

            3 -> {
                selectView.setImageResource(DrawableRes.ic_full_select)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isStateViewEnable = true
        setStateViewLayout(context, LayoutIds.view_empty_group_device)
    }

    override fun getItemViewType(position: Int, list: List<GroupDeviceItem>): Int {
        if (list[position].showMultiChannels) {
            return 2
        }
        return 1
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupChannelList(recyclerView: RecyclerView, item: GroupDeviceItem) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (recyclerView.itemDecorationCount == 0) {
            val side = VerticalDividerItemDecoration()
            context.getDrawable(DrawableRes.shape_line_bg)?.let { side.setDrawable(it) }
            recyclerView.addItemDecoration(side)
        }
        val adapter = TransferChannelAdapter {
            //设备下的通道点击，需要修改设备的选中状态
            items.forEachIndexed { index, device ->
                if (device.deviceId == it.deviceId) {
                    // The device is found across all items by the clicked channel's deviceId. Its
                    // state is then derived from its channels: 4 of 4 fully selected gives 3, 2 of
                    // 4 gives 2, and 0 gives 1. A device with null channels ends in 1.
                    val count = device.channels?.count { channel -> channel.selectType == 3 } ?: 0
                    device.selectType = if (device.channels?.size == count) 3 else if (count > 0) 2 else 1
                    // Rebinding the device row redraws its half or full icon along with the nested
                    // channel icons.
                    notifyItemChanged(index)
                    listener()
                }
            }

        }
        recyclerView.adapter = adapter
        adapter.submitList(item.channels)
    }

    companion object
}
