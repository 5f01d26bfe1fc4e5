/*
 * Binds AboutDSInfo items to rows that show the name and a check icon whose selected state mirrors
 * isChecked.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell

import android.widget.ImageView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo

class AboutDBConfigAdapter :
    BaseQuickAdapter<AboutDSInfo, BaseViewHolder>(LayoutIds.item_about_db_config_list) {

       init {
           // Taps on the icon, not on the whole row, reach the activity's child-click listener.
           addChildClickViewIds(ViewIds.iv_check)
       }

    override fun convert(holder: BaseViewHolder, item: AboutDSInfo) {
        holder.setText(ViewIds.tv_name,item.name)
        holder.getView<ImageView>(ViewIds.iv_check).isSelected = item.isChecked
        // 隐藏最后一个item的 divider
        holder.setGone(ViewIds.view_divider, getItemPosition(item) == data.size -1)
    }
}
