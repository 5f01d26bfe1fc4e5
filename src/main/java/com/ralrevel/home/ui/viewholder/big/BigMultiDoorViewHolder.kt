/*
 * Renders a multi-door card whose door channels appear in a nested list the user can expand or
 * collapse. getSubDevices narrows the sub-devices to door-unit channels, and bindSubItems feeds
 * them to the nested adapter and updates the collapse control and info view. The expanded flag
 * lives in DeviceExpandState, keyed by the entity and the adapter's source tag. A click writes the
 * flipped flag and asks the adapter to rebind this position, and that rebind reads the flag back.
 */
package com.ralrevel.home.ui.viewholder.big

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.manager.DeviceExpandState
import com.ralrevel.home.ui.smallCardItemMargin
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isSubItemsExpanded
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import device.constants.ModeCode
import app.ids.ViewIds as ResIds

class BigMultiDoorViewHolder(itemView: View) : ComplexHomeViewHolder(itemView) {
    private val subItemAdapter by lazy { BigMultiDoorSubItemAdapter() }

    init {
        subDeviceList.adapter = subItemAdapter
        subDeviceList.layoutManager = LinearLayoutManager(itemView.context)
        // Puts the small-card margin above every row, the first included, with no side or bottom
        // offsets.
        subDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(
                    0,
                    smallCardItemMargin,
                    0,
                    0
                )
            }
        })
    }

    /**
     * expanded is the expanded state captured when bind ran, so a click stores its inverse; items
     * that are not a DeviceEntity ignore the click.
     */
    private fun onArrowClick(
        item: IDeviceEntity,
        holder: BaseHomeViewHolder,
        expanded: Boolean,
        view: View?
    ) {
        if (item is DeviceEntity) {
            val contextSource = (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
            DeviceExpandState.setExpanded(item, contextSource, expanded.not())
            // 重新bind自己
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }
    }

    override fun getSubDevices(item: IDeviceEntity): List<IDeviceEntity> {
        val subItems = super.getSubDevices(item)
        // Three channels of which two have the door unit type yield a list of two; entries that
        // are not channels are always dropped.
        return subItems.filter { it is ChannelEntity && it.unitType == ModeCode.getDoorUnitType() }
    }

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        subItemAdapter.submitList(subItems)
        val show = this.isRetractable(subItems.size)
        val contextSource = (bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
        val expanded = isSubItemsExpanded(item, contextSource)
        // The control shows only when the card is both expanded and retractable, so a collapsed
        // card never shows it, whatever the count.
        retractContainer.visibility = if (expanded && show) View.VISIBLE else View.GONE

        // The first flag is true as soon as one door channel exists; the second passes the current
        // expansion.
        getView<DeviceInfoDisplayView>(ResIds.didv).setSubitemsExpanded(subItems.size >= 1, expanded)
    }

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        holder.getView<DeviceInfoDisplayView>(ResIds.didv).bind(item)
        val contextSource = (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
        val expanded = isSubItemsExpanded(item, contextSource)
        subDeviceList.visibility = if (expanded) View.VISIBLE else View.GONE
        (getView<View>(ResIds.aciv_subitems_arrow) as AppCompatImageView).setOnClickListener {
            onArrowClick(item,holder,expanded,it)
        }
    }
}
