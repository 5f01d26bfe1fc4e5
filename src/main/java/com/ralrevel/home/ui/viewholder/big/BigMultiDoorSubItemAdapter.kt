/*
 * Adapter for the door rows nested inside a multi-door card; the footer is always on, and each row
 * is bound by its holder before its action view and rounded outline are applied.
 */
package com.ralrevel.home.ui.viewholder.big

import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BigHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceRightActionView
import com.ralrevel.widget.RoundRectConstraintLayout
import app.resources2.DimenRes
import app.ids.ViewIds as ResIds
import utils.DimenUtils.dimen

class BigMultiDoorSubItemAdapter : BigHomeDeviceAdapter() {
    private val spacing = dimen(DimenRes.spacing_atom_endwise_input)

    override fun hasFooter(): Boolean {
        return true
    }

    /**
     * Null entries are skipped untouched, and the row root must be a RoundRectConstraintLayout
     * because the cast below is unchecked.
     */
    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) return
        holder.bind(holder, position, item)
        holder.getView<DeviceRightActionView>(ResIds.drav).bindEntity(item)
        (holder.itemView as RoundRectConstraintLayout).applyRoundRect()
    }
}
