/*
 * Binds a plain list row for a single device with no nested sub-devices. The info view is filled
 * from the entity, and the more icon's red point and visibility follow the entity's flags.
 */
package com.ralrevel.home.ui.viewholder.list

import android.view.View
import androidx.core.view.isVisible
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import ext.paddingPx
import ext.setRedPointVisible
import resources.R

class ListIPCViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    /**
     * The icon view is looked up once on first use and then cached, so rebinding does not search
     * the view tree each time.
     */
    private val moreIconDelegate: PointImageView by lazy {
        getView<PointImageView>(R.id.aciv_more)
    }

    private val moreIconView: PointImageView
        get() = moreIconDelegate

    init {
        val deviceInfoDisplayView = getView<DeviceInfoDisplayView>(R.id.didv)
        // Only the right padding is replaced, using the dp_6 dimension; the left, top and bottom
        // keep their layout values.
        deviceInfoDisplayView.displayRootView.setPadding(
            deviceInfoDisplayView.displayRootView.paddingLeft,
            deviceInfoDisplayView.displayRootView.paddingTop,
            paddingPx(R.dimen.dp_6),
            deviceInfoDisplayView.displayRootView.paddingBottom
        )
    }

    override fun bind(
        holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity
    ) {
        super.bind(holder, position, item)
        holder.getView<DeviceInfoDisplayView>(R.id.didv).bind(item)
        moreIconView.showRedPoint(item.showMoreIconRedPoint())
        moreIconView.isVisible = item.showHomeMoreIcon()
    }
}
