/*
 * Draws a divider drawable above each RecyclerView child and reserves room for it. getItemOffsets
 * sets the top offset of every item to the drawable's intrinsic height, and onDraw paints the
 * drawable into that gap. Until setDrawable has been called, no space is reserved and nothing is
 * drawn.
 */
package com.ralrevel.home.ui.group

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class VerticalDividerItemDecoration : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    /**
     * Reused for every child's decorated bounds, so drawing does not allocate a Rect per child per
     * frame.
     */
    private val tempBounds = Rect()

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val localDivider = divider
        if (localDivider == null) {
            // With no drawable, every side is zeroed, so items get no gap at all.
            outRect.set(0, 0, 0, 0)
            return
        }
        // Only the top side is set. For example, a 2px drawable pushes each child 2px down, which
        // leaves the strip that drawVertical fills.
        outRect.top = localDivider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn while no layout manager is attached.
        parent.layoutManager ?: return
        if (divider != null) {
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left: Int
        val right: Int
        canvas.save()
        // With clipToPadding, the divider spans only the padded width and is clipped to the padded
        // area. Otherwise it runs across the full width of the parent.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, tempBounds)
            // The divider sits in the top offset reserved above each child
            val bottom = tempBounds.bottom + child.translationY.roundToInt() - child.height
            // A 2px drawable ending at 200 fills 198 to 200, which is exactly the top offset
            // reserved for that child.
            val top = bottom - (divider?.intrinsicHeight ?:1)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
        // Undoes the padding clip so later drawing on the canvas is not restricted.
        canvas.restore()
    }
}
