/*
 * Big card holder that runs the base binding, passes the whole entity to the
 * DeviceInfoDisplayView, and shows the red point on the more icon when item.showMoreIconRedPoint()
 * is true.
 */
package com.ralrevel.home.ui.viewholder.big

import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds
import ext.showRedPoint

class BigAPViewHolder(itemView: android.view.View) : BaseHomeViewHolder(itemView) {

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val deviceInfoDisplayView: DeviceInfoDisplayView = holder.getView(ResIds.didv)
        deviceInfoDisplayView.bind(item)
        val redPointView = holder.getView<PointImageView>(ResIds.aciv_more)
        redPointView.showRedPoint(item.showMoreIconRedPoint())
    }
}
