/*
 * Arranges children left to right and wraps to a new row when the next child would pass the
 * content width, with fixed 7dp gaps between items and between rows. onMeasure measures each
 * visible child, groups the children into rows in lineViews and records each row's tallest height
 * in lineHeights. onLayout only walks those lists, so placement always reflects the last measure
 * pass. Margins count toward both size and position, so every child must carry MarginLayoutParams.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.mm.android.mobilecommon.utils.UIUtils

class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Both gaps are converted to pixels once, at construction.
     */
    private val horizontalSpacing = UIUtils.dip2px(context, 7.0f)
    private val verticalSpacing = UIUtils.dip2px(context, 7.0f)
    /**
     * Cleared and rebuilt on every measure pass and read unchanged by onLayout.
     */
    private val lineViews = ArrayList<ArrayList<View>>()
    private val lineHeights = ArrayList<Int>()
    /**
     * Returning false makes ViewGroup convert foreign params through generateLayoutParams(p),
     * which keeps the MarginLayoutParams casts in onMeasure and onLayout valid.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lineSize = lineViews.size
        var left = paddingLeft
        var top = paddingTop
        for (i in 0 until lineSize) {
            val lineView = lineViews[i]
            val maxHeight = lineHeights[i]
            val childSize = lineView.size
            for (j in 0 until childSize) {
                val view = lineView[j]
                val lp = view.layoutParams as MarginLayoutParams
                // For example, with paddingLeft 10, leftMargin 2, width 50 and rightMargin 3, the
                // child spans 12 to 62, and the next one starts at 65 plus the horizontal gap.
                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + view.measuredWidth
                val bc = tc + view.measuredHeight
                view.layout(lc, tc, rc, bc)
                left = rc + lp.rightMargin + horizontalSpacing
            }
            // Rows are stacked by their recorded height, which already includes the children's
            // vertical margins.
            top += maxHeight + verticalSpacing
            left = paddingLeft
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets only a provisional size, which setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lineViews.clear()
        lineHeights.clear()
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var lineWidth = 0
        var lineHeight = 0
        var lineViewsTemp = ArrayList<View>()
        val childCount = childCount
        var measureWidth = 0
        var measureHeight = 0
        var lineCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children are never added to a row, so they are never laid out. If every child
            // is gone, one empty row of height 0 is recorded.
            if (child.visibility == View.GONE) {
                // The last child closes the current line even when it is gone
                if (i == childCount - 1) {
                    measureWidth = Math.max(lineWidth, measureWidth)
                    lineHeights.add(lineHeight)
                    lineViews.add(lineViewsTemp)
                    lineCount++
                    val spacing = if (lineCount == 1) 0 else verticalSpacing
                    measureHeight += lineHeight + spacing
                }
                continue
            }
            val lp = child.layoutParams as MarginLayoutParams
            // The padding and the child's horizontal margins are subtracted from the parent width spec.
            child.measure(
                    ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
            )
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The first item in a row gets no leading gap.
            val spacing = if (lineWidth == 0) 0 else horizontalSpacing
            // For example, with a content width of 300, a row already at 200, a 21px gap and an
            // 80px child, 200 + 21 + 80 = 301, so the child wraps.
            if (lineWidth + spacing + childWidth <= width - paddingLeft - paddingRight) {
                lineWidth += spacing + childWidth
                lineHeight = Math.max(lineHeight, childHeight)
                lineViewsTemp.add(child)
            } else {
                // Child does not fit: close the current line and start a new one
                if (lineViewsTemp.isNotEmpty()) {
                    measureWidth = Math.max(lineWidth, measureWidth)
                    // Every row except the first adds the vertical gap above itself.
                    lineCount++
                    val spacing2 = if (lineCount == 1) 0 else verticalSpacing
                    measureHeight += lineHeight + spacing2
                    lineHeights.add(lineHeight)
                    lineViews.add(lineViewsTemp)
                }
                // A child wider than the content width takes a row to itself, and the row's width
                // is capped at the content width, so the measured width never grows past it.
                lineWidth = if (childWidth <= width - paddingLeft - paddingRight) {
                    childWidth
                } else {
                    width - paddingLeft - paddingRight
                }
                lineViewsTemp = ArrayList<View>()
                lineViewsTemp.add(child)
                lineHeight = childHeight
            }
            // The last visible child always closes its row, so the final row is recorded.
            if (i == childCount - 1) {
                measureWidth = Math.max(lineWidth, measureWidth)
                lineHeights.add(lineHeight)
                lineViews.add(lineViewsTemp)
                lineCount++
                val spacing3 = if (lineCount == 1) 0 else verticalSpacing
                measureHeight += lineHeight + spacing3
            }
        }
        // Under AT_MOST or UNSPECIFIED the width shrinks to the widest row plus padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = measureWidth + paddingLeft + paddingRight
        }
        // For example, rows of 40 and 30 with a 21px gap and padding of 8 top and bottom give 40 +
        // 21 + 30 + 16 = 107.
        val finalHeight=if (heightMode==MeasureSpec.EXACTLY){
            height;//父控件的标准是多大我就多大
        }else{
            measureHeight+paddingTop+paddingBottom;
        }
        setMeasuredDimension(width, finalHeight)
    }
}
