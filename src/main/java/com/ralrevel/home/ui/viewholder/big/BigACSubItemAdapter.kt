/*
 * Binds the rows of the nested list inside a big AC card. Each row runs its holder's own bind and
 * then rounds the row's corners; null items are skipped, and the adapter reports a footer.
 */
package com.ralrevel.home.ui.viewholder.big

import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BigHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.widget.RoundRectConstraintLayout

class BigACSubItemAdapter : BigHomeDeviceAdapter() {

    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) return
        holder.bind(holder, position, item)
        // The cast requires every row's root view to be a RoundRectConstraintLayout.
        // applyRoundRect runs after bind so it acts on the already bound row.
        val clRootView = holder.itemView as RoundRectConstraintLayout
        clRootView.applyRoundRect()
    }

}
