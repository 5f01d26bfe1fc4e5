/*
 * Shows a big card with a collapsible nested list of sub devices. The list is given its adapter,
 * layout and per-row top spacing once, in init. bind fills the header and shows or hides the list
 * from shouldShowSubItems for the adapter's sourceTag. bindSubItems submits the rows and syncs the
 * retract control and expand indicator to the same check. The arrow click writes the flipped state
 * to DeviceExpandState and asks the outer adapter to rebind this card, so the next bind reads the
 * new state.
 */
package com.ralrevel.home.ui.viewholder.big

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds as ResIds
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.manager.DeviceExpandState
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.smallCardItemMargin
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as shouldShowSubItems
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import ext.showRedPoint

class BigACViewHolder(itemView: View) : ComplexHomeViewHolder(itemView) {

    /**
     * Lazy, but first touched in init, so it exists as soon as the holder is built.
     */
    private val subItemAdapter by lazy {
        BigACSubItemAdapter()
    }

    init {
        subDeviceList.adapter = subItemAdapter
        subDeviceList.layoutManager = LinearLayoutManager(itemView.context)
        subDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each sub row gets only a top gap of smallCardItemMargin; the left, right
                // and bottom offsets stay zero.
                outRect.set(0, smallCardItemMargin, 0, 0)
            }
        })
    }

    // Toggles the expanded state of the sub items and refreshes this card
    private fun onSubItemsArrowClick(
        item: IDeviceEntity,
        holder: BaseHomeViewHolder,
        visible: Boolean,
        view: View
    ) {
        // Only DeviceEntity items can be toggled; any other IDeviceEntity click does nothing.
        if (item is DeviceEntity) {
            // Stores the inverse of the visibility captured at the last bind. For example,
            // visible=true stores collapsed.
            DeviceExpandState.setExpanded(item,
                (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag, !visible
            )
            // Rebinding this card re-runs bind, which re-reads the state just stored.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }
    }

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        subItemAdapter.submitList(subItems)
        // Decided from the row count alone, before any visibility is applied.
        val retractable = isRetractable(subItems.size)
        val visible = shouldShowSubItems(
            item,
            (this.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
        )
        // The retract container shows only when the list is expanded and isRetractable allows it
        // for this many rows.
        retractContainer.isVisible = visible && retractable
        val deviceInfoDisplayView: DeviceInfoDisplayView = getView(ResIds.didv)
        // The first argument is true whenever there is at least one sub row.
        deviceInfoDisplayView.setSubitemsExpanded(subItems.size >= 1, visible)
    }

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val deviceInfoDisplayView: DeviceInfoDisplayView = holder.getView(ResIds.didv)
        deviceInfoDisplayView.bind(item)
        val redPointView = holder.getView<PointImageView>(ResIds.aciv_more)
        redPointView.showRedPoint(item.showMoreIconRedPoint())
        val visible = shouldShowSubItems(
            item,
            (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag
        )
        // The list shows or hides on every bind, so recycled holders never keep a previous card's
        // state.
        subDeviceList.isVisible = visible
        val acivSubitemsArrow = getView<AppCompatImageView>(ResIds.aciv_subitems_arrow)
        // The listener is replaced on each bind, so it always captures this item and this bind's
        // visible value.
        acivSubitemsArrow.setOnClickListener {
            onSubItemsArrowClick(item, holder, visible, it)
        }
    }

}
