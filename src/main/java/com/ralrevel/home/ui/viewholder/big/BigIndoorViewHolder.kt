/*
 * Binds an indoor device card by passing the entity to its right-hand action view and to its info
 * display view after the base binding.
 */
package com.ralrevel.home.ui.viewholder.big

import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import com.ralrevel.home.ui.widget.DeviceRightActionView
import app.ids.ViewIds as ResIds

class BigIndoorViewHolder(itemView: android.view.View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        holder.getView<DeviceRightActionView>(ResIds.drav).bindEntity(item)
        holder.getView<DeviceInfoDisplayView>(ResIds.didv).bind(item)
    }
}
