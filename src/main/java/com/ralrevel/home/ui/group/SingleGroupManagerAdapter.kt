/*
 * Lists the devices of one group. Devices with showMultiChannels get their own row layout, which
 * holds a foldable nested list of channels. u maps each item to view type 2 or 1, A turns that
 * type into a layout, and y fills the row. For type 2 rows, y also builds a fresh
 * SingleGroupChannelAdapter through setupChannelList. The fold state lives in each item's
 * channelExpand flag, so it survives rebinding, and a click on the count label flips it.
 */
package com.ralrevel.home.ui.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableRes2 as DrawableRes
import app.resources2.DrawableRes2 as IconRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.ui.deviceIcon

/**
 * 单个group的管理界面适配器
 */
class SingleGroupManagerAdapter : BaseQuickAdapter<GroupDeviceItem, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Type 2 comes from u for multi-channel devices; any other value falls back to the plain
        // device layout.
        return if (viewType == 2){
            QuickViewHolder(LayoutIds.item_single_group_nvr, parent)
        }else QuickViewHolder(LayoutIds.item_single_group, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupDeviceItem?) {
        if (holder.itemViewType == 2){
            if (item == null) return
            val channelFoldTv = holder.getView<AppCompatTextView>(ResIds.channel_fold_tv)
            val channelRv = holder.getView<RecyclerView>(ResIds.channel_rv)
            holder.setText(ResIds.device_name_tv,item.name)
            channelRv.visibility = if (item.isChannelExpand) View.VISIBLE else View.GONE
            setupChannelList(channelRv,item)
            // The label shows the channel count, for example 4 for four channels. It carries an up
            // arrow when expanded and a down arrow when folded.
            channelFoldTv.text = (item.channels?.size).toString()
            channelFoldTv.setCompoundDrawablesWithIntrinsicBounds(0,0, if (item.isChannelExpand) IconRes.ic_arrow_up else IconRes.ic_arrow_down, 0)
            channelFoldTv.setOnClickListener {
                // Flipping the flag and rebinding the row re-runs this method, which updates both
                // the list visibility and the arrow.
                item.isChannelExpand = !item.isChannelExpand
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
            }
        }else{
            holder.setText(ResIds.device_name_tv,item?.name)
                .setText(ResIds.device_sn_tv,item?.deviceId)

            item?.deviceType?.let { holder.setImageResource(ResIds.device_icon,deviceIcon(it)) }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isStateViewEnable = true
        setStateViewLayout(context, LayoutIds.layout_empty_single_group)
    }

    override fun getItemViewType(position: Int, list: List<GroupDeviceItem>): Int {
        if (list[position].showMultiChannels){
            return 2
        }
        return 1
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupChannelList(recyclerView: RecyclerView, item: GroupDeviceItem) {
        // Without channels, the nested list is left as it was and gets no new adapter.
        if (item.channels == null) return
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (recyclerView.itemDecorationCount == 0) {
            val side = VerticalDividerItemDecoration()
            context.getDrawable(DrawableRes.shape_line_bg)?.let { side.setDrawable(it) }
            recyclerView.addItemDecoration(side)
        }
        val adapter = SingleGroupChannelAdapter()
        recyclerView.adapter = adapter
        adapter.submitList(item.channels)
    }

    companion object
}
