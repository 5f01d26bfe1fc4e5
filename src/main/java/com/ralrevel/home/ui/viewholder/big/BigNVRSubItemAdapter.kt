/*
 * Adapter for the sub-item rows of a large NVR card; the footer is always on, and each row is
 * bound by its holder, given rounded corners, then refreshed by its status view.
 */
package com.ralrevel.home.ui.viewholder.big

import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BigHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.HomeDeviceStatusView
import com.ralrevel.widget.RoundRectConstraintLayout
import app.ids.ViewIds as ResIds

class BigNVRSubItemAdapter : BigHomeDeviceAdapter() {
    override fun hasFooter(): Boolean {
        return true
    }

    /**
     * Null entries are skipped, and the unchecked cast requires the row root to be a
     * RoundRectConstraintLayout.
     */
    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) return
        holder.bind(holder, position, item)
        (holder.itemView as RoundRectConstraintLayout).applyRoundRect()
        holder.getView<HomeDeviceStatusView>(ResIds.hdsv).updateStatus(item)
    }
}
