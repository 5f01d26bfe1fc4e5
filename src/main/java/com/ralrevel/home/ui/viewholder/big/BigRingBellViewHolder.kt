/*
 * Binds a ring bell card by running the base binding and then passing the entity to the info
 * display view, the card's only device-specific content.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds

class BigRingBellViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val displayView = holder.getView<DeviceInfoDisplayView>(ResIds.didv)
        displayView.bind(item)
    }

}
