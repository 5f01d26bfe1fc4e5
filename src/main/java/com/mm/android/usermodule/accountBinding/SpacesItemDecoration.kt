/*
 * Spaces RecyclerView items and paints filled bands under them in the colour given at
 * construction. getItemOffsets reserves the gaps around each item, and onDraw paints into them
 * beneath the items.
 */
package com.mm.android.usermodule.accountBinding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val space: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint: Paint

    init {
        paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        // Only item 0 gets a top gap, so the gap between items is never doubled. With space 8,
        // item 0 gets 8 on all sides, and later items get 0 at the top and 8 on the other sides.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space
        } else {
            outRect.top = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = space
        val right = parent.width - space
        // Subtracting one means the last attached child gets no band.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            val bottom = top + space // 空出的距离就是间距大小
            // The rectangle spans from the child's bottom edge to space pixels below it, inset by
            // space on each side like the item offsets.
            c.drawRect(left.toFloat(), bottom.toFloat(), right.toFloat(), top.toFloat(), paint)
        }
    }
}
