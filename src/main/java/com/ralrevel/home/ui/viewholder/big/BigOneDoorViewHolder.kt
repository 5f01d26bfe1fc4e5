/*
 * Binds a single-door card: the info display gets the entity, and compact style shows the more
 * icon and narrows the action view's side padding.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import com.ralrevel.home.ui.widget.DeviceRightActionView
import app.resources2.DimenRes
import app.ids.ViewIds as ResIds
import app.devicecontrol.RouterServices
import utils.DimenUtils.dimen
import ext.showRedPoint

class BigOneDoorViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val displayView = holder.getView<DeviceInfoDisplayView>(ResIds.didv)
        displayView.bind(item)

        // Visibility and padding read the same compact flag, so compact gives a visible icon and
        // dp_5 side padding, otherwise the icon is gone and the criteria spacing applies.
        holder.getView<View>(ResIds.aciv_more).visibility = if (RouterServices.getProjectConfig().isCompactStyle) View.VISIBLE else View.GONE
        // The red point is updated whether or not the icon is visible.
        showRedPoint(holder.getView<PointImageView>(ResIds.aciv_more), item.showMoreIconRedPoint())
        val padding = if (RouterServices.getProjectConfig().isCompactStyle) dimen(DimenRes.dp_5) else dimen(DimenRes.spacing_atom_endwise_criteria)
        val drav = holder.getView<DeviceRightActionView>(ResIds.drav).apply {
            bindEntity(item)
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
    }
}
