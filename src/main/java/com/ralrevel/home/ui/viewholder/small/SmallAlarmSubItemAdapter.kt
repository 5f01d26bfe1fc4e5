/*
 * Adapter for small-card alarm sub-items. Rows use the common small layout through
 * SmallNormalHomeViewHolder, and tapping a row's status text opens a cancel-alarm dialog for that
 * row's item and position.
 */
package com.ralrevel.home.ui.viewholder.small

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.adapter.SmallHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.widget.RoundRectConstraintLayout
import com.galtedex.core.utils.clickWithTrigger
import resources.R

class SmallAlarmSubItemAdapter(): SmallHomeDeviceAdapter(){

    override fun hasFooter(): Boolean = true

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        // Null entries are skipped entirely, so the recycled view keeps whatever it was last bound
        // to.
        if (item == null) {
            return
        }

        holder.bind(holder, position, item)
        (holder.itemView as RoundRectConstraintLayout).applyRoundRect()

        val deviceStatusView = holder.getView<AppCompatTextView>(R.id.actv_device_status)

        // The listener is set again on every bind, so the dialog always receives the item and
        // position of the latest binding rather than those of a recycled row.
        deviceStatusView.clickWithTrigger {
            HomePopHelper.showCancelAlarmDialog(hostActivity,item,position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_home_small_common_view, parent, false)
        return SmallNormalHomeViewHolder(itemView)
    }

}
