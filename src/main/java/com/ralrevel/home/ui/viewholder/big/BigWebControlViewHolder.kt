/*
 * Binds a web control card: after the base binding, the info display view gets the entity, and the
 * more icon's red point follows the entity's showMoreIconRedPoint result.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds
import ext.showRedPoint

class BigWebControlViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val displayView = holder.getView<DeviceInfoDisplayView>(ResIds.didv)
        displayView.bind(item)

        showRedPoint(holder.getView<PointImageView>(ResIds.aciv_more), item.showMoreIconRedPoint())
    }
}
