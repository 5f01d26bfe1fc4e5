/*
 * Draws a thin line between consecutive list items. getItemOffsets reserves a gap above every item
 * except adapter position 0, and onDraw paints a rect of the divider color into that gap before
 * the items themselves are drawn. The rect is inset by the given margins.
 */
package com.mm.android.mobilecommon.widget.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.R
import density.DensityUtils

class DividerItemDecoration @JvmOverloads constructor(context: Context, private val leftMargin: Int = DensityUtils.dpToPx(0), private val rightMargin: Int = DensityUtils.dpToPx(0)) : RecyclerView.ItemDecoration() {

    private val dividerHeight =  DensityUtils.dpToPxFloat(1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerColor = ContextCompat.getColor(context, R.color.color_common_all_list_line_bg)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset is the 1dp height truncated to whole pixels, so 2.75px at density 2.75 gives
        // 2px.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = dividerHeight.toInt()
        }
    }



    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0) continue
            // The rect runs from leftMargin to the child's width minus rightMargin, and from
            // dividerHeight above the child's top down to that top; the color is set again on
            // every draw.
            c.drawRect(leftMargin.toFloat(), child.top.toFloat() - dividerHeight, child.width.toFloat() - rightMargin, child.top.toFloat(), paint.apply { color = dividerColor })
        }
    }
}
