/*
 * Binds a list row for a device that carries sub-devices. The parent bind runs first, then the
 * compact info view is filled and the nested sub-device list is shown or hidden according to the
 * adapter's source tag. Separately, bindSubItems feeds the nested adapter and a count badge.
 */
package com.ralrevel.home.ui.viewholder.list

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isVisibleFor
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import resources.R

class ListARCViewHolder(itemView: View) :
    ComplexHomeViewHolder(itemView) {

    private val subItemCountView: AppCompatTextView = getView(R.id.actv_channel_count)

    /**
     * The badge shows the raw list size with null entries counted, so three entries show "3". It
     * is hidden when the list is empty.
     */
    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        (subDeviceList.adapter as BaseHomeDeviceAdapter).submitList(subItems)
        subItemCountView.visibility = if (subItems.isNotEmpty()) View.VISIBLE else View.GONE
        subItemCountView.text = subItems.size.toString()
    }

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        holder.getView<DeviceInfoDisplayView>(R.id.didv).bindCompact(item)
        val isVisible = isVisibleFor(item, (holder.bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag)
        subDeviceList.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
