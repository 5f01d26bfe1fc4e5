/*
 * Lists the resolutions a player window can switch to: each row shows the resolution's name, and
 * the checked one carries a mark and the selected text state. Landscape rows use light text on the
 * dark sheet, portrait rows the default text colour.
 */
package com.ralrevel.play.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mm.android.qrscan.ColorRes as BrandColorRes
import com.ralrevel.play.bean.ResolutionItem

class MultiWindowResolutionSelectAdapter(
    private var isLandscape: Boolean = false,
) : BaseQuickAdapter<ResolutionItem, QuickViewHolder>() {

    fun setLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ResolutionItem?) {
        item ?: return
        holder.getView<TextView>(IdRes2.tv_name).apply {
            text = item.name
            isSelected = item.isChecked
            setTextColor(
                if (isLandscape) Color.WHITE
                else ContextCompat.getColor(context, BrandColorRes.neutral_fg_1_normal)
            )
        }
        holder.setVisible(IdRes2.iv_checked, item.isChecked)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_play_multi_window_resolution_select, parent)
    }
}
