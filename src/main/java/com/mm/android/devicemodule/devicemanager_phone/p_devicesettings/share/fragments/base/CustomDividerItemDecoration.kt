/*
 * Draws a solid horizontal bar, height pixels tall, under each attached RecyclerView child except
 * the last one. The bar is inset by the parent's padding plus paddingStart and paddingEnd.
 * getItemOffsets reserves height pixels under every item, including the last, so the last item
 * gets blank space instead of a line.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomDividerItemDecoration(
    private val height: Int = 2,
    private val driverColor: Int = Color.LTGRAY,
    private val paddingStart: Int = 0,
    private val paddingEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = driverColor
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 设置分隔线的位置和大小
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 绘制分隔线
        val left = parent.paddingLeft + paddingStart
        // For example, width 1080, paddingRight 0 and paddingEnd 16 give a right edge of 1064.
        val right = parent.width - parent.paddingRight - paddingEnd

        val childCount = parent.childCount
        // childCount counts only attached views, so the skipped child is the last one on screen,
        // not necessarily the last adapter item.
        for (i in 0 until childCount - 1) { // 从0到childCount-1，避免在最后一个item下绘制分隔线
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // A child bottom of 200 with no margin and height 2 gives a bar from 200 to 202,
            // inside the offset reserved above.
            val top = child.bottom + params.bottomMargin
            val bottom = top + height

            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }
}
