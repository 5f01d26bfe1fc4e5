/*
 * List-mode card of a recorder (NVR): the recorder's header with its channels listed one per row
 * under it (ListNVRSubItemAdapter, list-style IPC rows). The rows fold like the door-bell card's:
 * they show while the recorder is expanded for this list's source tag, and a recorder with a single
 * channel always shows it.
 */
package com.ralrevel.home.ui.viewholder.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isVisibleFor
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.halfFrameAroundMargins
import com.ralrevel.home.ui.subDevicesOf
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder

class ListNVRViewHolder(itemView: View) : ComplexHomeViewHolder(itemView) {

    private val subItemAdapter by lazy { ListNVRSubItemAdapter() }

    init {
        subDeviceList.adapter = subItemAdapter
        subDeviceList.layoutManager = LinearLayoutManager(itemView.context)
        subDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(halfFrameAroundMargins, 0, halfFrameAroundMargins, halfFrameAroundMargins)
            }
        })
    }

    override fun getSubDevices(item: IDeviceEntity): List<IDeviceEntity> = subDevicesOf(item)

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        subItemAdapter.submitList(subItems)
        retractContainer.visibility = if (isRetractable(subItems.size)) View.VISIBLE else View.GONE
    }

    override fun isRetractable(subItemSize: Int): Boolean = subItemSize > 1

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val isVisible = isVisibleFor(item, (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag)
        subDeviceList.visibility =
            if (isVisible || getSubDevices(item).size == 1) View.VISIBLE else View.GONE
    }
}
