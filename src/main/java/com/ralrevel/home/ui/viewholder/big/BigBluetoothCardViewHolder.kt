/*
 * Big card holder whose binding is the base bind followed by passing the entity to the
 * DeviceInfoDisplayView under ResIds.didv.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds

class BigBluetoothCardViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val deviceInfoDisplayView: DeviceInfoDisplayView = holder.getView(ResIds.didv)
        deviceInfoDisplayView.bind(item)
    }
}
