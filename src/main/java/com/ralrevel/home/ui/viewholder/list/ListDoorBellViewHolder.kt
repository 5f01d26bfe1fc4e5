/*
 * Binds a list row for a doorbell-type device whose sub-devices appear in a nested vertical list.
 * The constructor wires that list once with a lazily created adapter and fixed spacing. bind then
 * sets the list's visibility and fills the info view and the more icon's red point. bindSubItems
 * submits the entries and toggles the collapse control.
 */
package com.ralrevel.home.ui.viewholder.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.halfFrameAroundMargins
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isVisibleFor
import com.ralrevel.home.ui.subDevicesOf
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.ui.viewholder.big.BigDSSubItemAdapter
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import ext.setRedPointVisible
import resources.R

class ListDoorBellViewHolder(itemView: View) : ComplexHomeViewHolder(itemView) {

    /**
     * The adapter is created on first access, which happens in the init block, so each holder owns
     * one adapter for its whole lifetime.
     */
    private val subItemAdapterDelegate: BigDSSubItemAdapter by lazy {
        BigDSSubItemAdapter()
    }

    private val subItemAdapter: BigDSSubItemAdapter
        get() = subItemAdapterDelegate

    init {
        subDeviceList.adapter = subItemAdapter
        subDeviceList.layoutManager = LinearLayoutManager(itemView.context)
        // Every nested child gets half the frame margin on its left, right and bottom and nothing
        // on top, so consecutive children are separated by a single half-margin gap.
        subDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(
                    halfFrameAroundMargins,
                    0,
                    halfFrameAroundMargins,
                    halfFrameAroundMargins
                )
            }
        })
    }

    override fun getSubDevices(item: IDeviceEntity): List<IDeviceEntity> {
        return subDevicesOf(item)
    }

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        subItemAdapter.submitList(subItems)
        retractContainer.visibility = if (isRetractable(subItems.size)) View.VISIBLE else View.GONE
    }

    /**
     * The collapse control appears only with at least two sub-devices: a size of 1 gives false and
     * a size of 2 gives true.
     */
    override fun isRetractable(subItemSize: Int): Boolean = subItemSize > 1

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)

        // When the holder has no binding adapter, the nullable cast yields null and isVisibleFor
        // receives a null source tag.
        val isVisible = isVisibleFor(item, (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag)
        // A single sub-device is always shown, even when the list would otherwise be hidden
        subDeviceList.visibility =
            if (isVisible || getSubDevices(item).size == 1) View.VISIBLE else View.GONE

        holder.getView<DeviceInfoDisplayView>(R.id.didv).bind(item)
        holder.getView<PointImageView>(R.id.aciv_more).showRedPoint(item.showMoreIconRedPoint())
    }
}
