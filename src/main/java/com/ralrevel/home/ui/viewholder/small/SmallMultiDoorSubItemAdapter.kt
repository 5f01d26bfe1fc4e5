/*
 * Door sub-item adapter with a footer. It skips null items, binds each item through its holder's
 * own bind, and then applies rounded corners to the root view, which must be a
 * RoundRectConstraintLayout.
 */
package com.ralrevel.home.ui.viewholder.small

import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.SmallHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.widget.RoundRectConstraintLayout

class SmallMultiDoorSubItemAdapter : SmallHomeDeviceAdapter() {
    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) {
            return
        }
        holder.bind(holder, position, item)
        (holder.itemView as RoundRectConstraintLayout).applyRoundRect()
    }

}
