/*
 * Binds the numbered sub-system rows of a big Arc card. Each row shows its action view and a
 * two-digit index built from its position. A cancel-alarm child click opens the cancel-alarm
 * dialog for that row. Every view type uses one row layout.
 */
package com.ralrevel.home.ui.viewholder.big

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceRightActionView
import com.ralrevel.home.utils.HomePopHelper
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds

class BigArcSubItemAdapter : BaseHomeDeviceAdapter() {
    init {
        // Set up once per adapter; the position passed in selects the entity from items.
        addOnItemChildClickListener(ResIds.aciv_cancel_alarm) { adapter, view, position ->
            onCancelAlarmClick(adapter, view, position)
        }
    }

    private fun onCancelAlarmClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HomePopHelper.showCancelAlarmDialog(hostActivity, adapter.items[position] as IDeviceEntity, position)
    }

    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) return
        holder.bind(holder, position, item)
        val actionView: DeviceRightActionView = holder.getView(ResIds.drav)
        // The extra false argument sets this row's action view apart from the alarm rows, which
        // call bindEntity(item) alone.
        actionView.bindEntity(item, false)
        val subSystemNumTv = holder.getView<AppCompatTextView>(ResIds.subsystem_num_tv)
        // The index is 1-based and padded to two digits: position 0 gives 01 and position 9 gives
        // 10. padStart never truncates, so position 99 gives 100.
        subSystemNumTv.text = "${position + 1}".padStart(2, '0')
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // viewType is ignored; every row inflates the same sub-arc layout.
        return BaseHomeViewHolder(LayoutIds.item_home_big_sub_arc, parent)
    }
}
