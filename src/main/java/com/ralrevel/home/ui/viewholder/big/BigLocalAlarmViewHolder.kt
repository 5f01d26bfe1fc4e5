/*
 * Binds a local alarm card: after the base binding, the entity goes only to the info display view,
 * with no actions or playback attached.
 */
package com.ralrevel.home.ui.viewholder.big

import android.view.View
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceInfoDisplayView
import app.ids.ViewIds as ResIds

class BigLocalAlarmViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        holder.getView<DeviceInfoDisplayView>(ResIds.didv).bind(item)
    }
}
