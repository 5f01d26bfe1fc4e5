/*
 * Binds a DS card. It fills the info view, then loads a signal icon into the right-side image. The
 * icon comes from getSignalIcon, or one of two fixed drawables when that returns null.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.getSignalIcon
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.resources2.DrawableRes2
import app.ids.ViewIds as ResIds
import ext.loadIcon

class BigDSViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        val deviceInfoDisplayView: DeviceInfoDisplayView = holder.getView(ResIds.didv)
        deviceInfoDisplayView.bind(item)
        // The fallback depends only on isOffline: offline picks smb_icon_card_wifi6_24_n,
        // otherwise smb_icon_card_wifi5_24_n.
        val iconId = getSignalIcon(item)
            ?: if (item.isOffline) DrawableRes2.smb_icon_card_wifi6_24_n else DrawableRes2.smb_icon_card_wifi5_24_n
        val signalView = holder.getView<AppCompatImageView>(ResIds.aciv_right_signal)
        // Runs on every bind, so a recycled holder always gets this item's icon.
        signalView.loadIcon(iconId)
    }
}
