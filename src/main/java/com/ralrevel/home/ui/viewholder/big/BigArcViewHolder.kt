/*
 * Binds a big Arc card. It shows the info view and the more-icon red point, plus a status badge
 * whose background, leading icon, text and color all come from the getStatus helpers. The badge
 * and its spacer are hidden together when the device is offline or no status background exists.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.talberel.huadesign.widgets.PointImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.getStatusBackground
import com.ralrevel.home.ui.getStatusIcon
import com.ralrevel.home.ui.getStatusText
import com.ralrevel.home.ui.getStatusTextColor
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds
import ext.showRedPoint

class BigArcViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    /**
     * Reassigned from the holder on every bind before any use.
     */
    private lateinit var container: RelativeLayout

    private lateinit var armStatusIv: AppCompatTextView

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val deviceInfoDisplayView: DeviceInfoDisplayView = holder.getView(ResIds.didv)
        deviceInfoDisplayView.bind(item)
        // Spacer that is shown and hidden in step with the status container.
        val interval = holder.getView<View>(ResIds.intervalView)
        armStatusIv = holder.getView(ResIds.arm_status_actv)
        container = holder.getView(ResIds.fl_status_container)
        val redPointView = holder.getView<PointImageView>(ResIds.aciv_more)
        redPointView.showRedPoint(item.showMoreIconRedPoint())
        val statusBackground = getStatusBackground(itemContext, item)
        // Offline wins even when a background exists. Example: isOffline=true with a non-null
        // background still hides both views.
        if (statusBackground == null || item.isOffline) {
            container.isVisible = false
            interval.isVisible = false
        } else {
            container.isVisible = true
            interval.isVisible = true
            container.background = statusBackground
            // The icon goes in the start slot; the other compound drawables are cleared to null.
            armStatusIv.setCompoundDrawablesWithIntrinsicBounds(
                getStatusIcon(itemContext, item, true), null, null, null
            )
            // All three status helpers get true as their third argument, the same flag used for
            // the icon.
            armStatusIv.text = getStatusText(itemContext, item, true)
            armStatusIv.setTextColor(getStatusTextColor(itemContext, item, true))
        }
    }
}
