/*
 * Binds one device to the VTH card, which BigHomeDeviceAdapter creates for INDOOR_DEVICE when
 * access support is on. After the base bind, the same item feeds the DeviceInfoDisplayView at didv
 * and the DeviceRightActionView at drav. showMoreIconRedPoint then decides whether the red point
 * on the more icon shows.
 */
package com.ralrevel.home.ui.adapter

import ext.setRedPointVisible
import android.view.View
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import com.ralrevel.home.ui.widget.DeviceRightActionView
import app.ids.ViewIds as ResIds
import utils.DimenUtils

/**
 * Description: 大图模式VTH.
 * Package: com.ralrevel.home.ui.adapter
 */
class BigVTHViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val topView = holder.getView<DeviceInfoDisplayView>(ResIds.didv)
        topView.bind(item)
        val rightView = holder.getView<DeviceRightActionView>(ResIds.drav)
        rightView.bindEntity(item)

        setRedPointVisible(holder.getView<PointImageView>(ResIds.aciv_more), item.showMoreIconRedPoint())
    }
}
