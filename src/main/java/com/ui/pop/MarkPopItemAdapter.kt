/*
 * Binds MenuItem2 entries to the popup's item rows. It sets the name, icon and selection tick, and
 * forwards clicks to the listener together with the popup. Items that implement SelectableItem
 * take their size and colours from the item. Other items use the fixed body style. Each row gets
 * the width passed in and a fixed item height.
 */
package com.ui.pop

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talberel.huadesign.popup.ListPopup
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DimenRes as IStepOneView
import com.ralrevel.common.LayoutRes2
import app.ids.ViewIds as ResId
import ext.colorInt
import ext.dimenPx
import ext.setTextSizeRes
import ui.popup.Dismissible
import ui.popup.MenuItem2

internal class MarkPopItemAdapter<T : MenuItem2>(
    private val clickListener: ListPopup.OnItemClickListener<T>,
    private val itemWidth : Int,
    private val popup: Dismissible
) : BaseQuickAdapter<T, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: T?) {
        // A null item binds nothing, so the row keeps whatever a recycled holder showed before.
        item?.apply {
            holder.itemView.setOnClickListener {
                clickListener.onItemClick(position, item, popup)
            }
            holder.getView<AppCompatTextView>(ResId.actv_pop_name).apply {
                text = item.name
                if(item is SelectableItem) {
                    // textSize is in pixels, so the unit is given as COMPLEX_UNIT_PX.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize)
                    setTextColor(if (item.isSelected) item.selectedColor else item.normalColor)
                    // Passing a null typeface with NORMAL resets any bold style left on a recycled
                    // view.
                    setTypeface(null,Typeface.NORMAL)
                } else {
                    setTextSizeRes(IStepOneView.font_size_body_l_m)
                    setTextColor(ColorIds.neutral_fg_2_normal.colorInt(holder.itemView.context))
                }
            }
            holder.getView<AppCompatImageView>(ResId.aciv_pop_icon).apply {
                // A missing icon is GONE rather than INVISIBLE, so it takes up no space.
                visibility = if (item.icon != null) View.VISIBLE else View.GONE
                setImageDrawable(item.icon)
            }
            holder.getView<View>(ResId.aciv_pop_tick).apply {
                // The tick shows only for a SelectableItem whose isSelected is true.
                visibility = if(item is SelectableItem && item.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutRes2.item_mark_item_pop,parent).apply {
            itemView.apply {
                // The inflated row is expected to have layout params from its parent. If it has
                // none, building the holder throws.
                val lp = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // With -1 (MATCH_PARENT) the row fills the list's width. Any other value gives a
                // fixed pixel width.
                lp.width = itemWidth
                lp.height = IStepOneView.home_pop_item_height.dimenPx()
                // Assigning the params back makes the view lay out again with the new size.
                layoutParams = lp
            }
        }
    }
}
