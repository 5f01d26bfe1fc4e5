/*
 * Binds BottomTabConfig items into drawer rows: each row shows the item's name, and its
 * background, text colour and icon depend on whether the item is selected. The base adapter
 * receives holders from buildViewHolder and fills them in bindDataToViewHolder. Selection is only
 * read at bind time, so a change shows once the row is bound again.
 */
package com.mm.android.phone.main.drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mm.android.direct.gdmssphone.R
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

import bottomtab.BottomTabConfig

class DrawerGroupRvAdapter(layoutId : Int) : BaseSingleTypeAdapter<BottomTabConfig, DrawerGroupRvAdapter.ViewHolder>(layoutId) {
    override fun bindDataToViewHolder(holder: ViewHolder, item: BottomTabConfig, position: Int) {
        // Only an exact true counts as selected. Any other value gets the plain corner background,
        // the unselected text colour and the item's normal icon rather than selectedIcon.
        if (item.selected) {
            holder.container.background = mContext.getDrawable(R.drawable.drawer_item_corner_select_bg)
            holder.name.setTextColor(mContext.resources.getColor(R.color.white))
            holder.icon.setImageResource(item.selectedIconRes)
        } else {
            holder.container.background = mContext.getDrawable(R.drawable.drawer_item_corner_bg)
            holder.name.setTextColor(mContext.resources.getColor(R.color.color_common_btn_message_text3_n))
            holder.icon.setImageResource(item.iconRes)
        }
        holder.name.text = item.name
    }

    override fun buildViewHolder(itemView: View): ViewHolder {
        return  ViewHolder(itemView)
    }
    /**
     * The three views are looked up once per holder, so binding a recycled row repeats no view
     * searches.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.group_icon_iv)
        val name: TextView = itemView.findViewById(R.id.group_name_tv)
        val container: ConstraintLayout = itemView.findViewById(R.id.group_item_cl)
    }
}
