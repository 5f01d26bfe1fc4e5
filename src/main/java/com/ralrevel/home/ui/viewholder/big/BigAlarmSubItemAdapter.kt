/*
 * Binds the rows of a big alarm card's nested list. Every view type inflates the same sub-alarm
 * row layout. Each row binds its holder and then its DeviceRightActionView. Tapping the
 * cancel-alarm child opens a confirmation dialog for that row's entity.
 */
package com.ralrevel.home.ui.viewholder.big

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceRightActionView
import com.ralrevel.home.utils.HomePopHelper
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds

class BigAlarmSubItemAdapter : BaseHomeDeviceAdapter() {

    init {
        // Registered once at construction, so the handler serves every row this adapter binds.
        addOnItemChildClickListener(ResIds.aciv_cancel_alarm) { adapter, view, position ->
            onCancelAlarmClick(adapter, view, position)
        }
    }

    private fun onCancelAlarmClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the entity from the adapter's current items by the clicked position and passes
        // that position on to the dialog.
        HomePopHelper.showCancelAlarmDialog(hostActivity, adapter.items[position] as IDeviceEntity, position)
    }

    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) return
        holder.bind(holder, position, item)
        val actionView: DeviceRightActionView = holder.getView(ResIds.drav)
        actionView.bindEntity(item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // viewType is ignored; all rows share this one layout.
        return BaseHomeViewHolder(LayoutIds.item_home_big_sub_alarm, parent)
    }
}
