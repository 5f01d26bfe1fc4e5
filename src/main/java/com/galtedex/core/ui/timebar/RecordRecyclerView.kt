/*
 * A horizontal record strip that finds which item sits at its horizontal midline and switches
 * between the three RecordItemDecoration spacing rules. findCenterPosition and isPositionCentered
 * both measure against width / 2 in pixels. The decorations are built lazily once and reused, and
 * after updateItemDecoration exactly one of them sits at decoration index 0.
 */
package com.galtedex.core.ui.timebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtedex.core.utils.lazyNone
import kotlin.math.abs

class RecordRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val gridItemDecoration: RecordItemDecoration.Grid by lazyNone {
        RecordItemDecoration.Grid()
    }

    private val linearItemDecoration: RecordItemDecoration.Linear by lazyNone {
        RecordItemDecoration.Linear()
    }

    private val unAscentLinearItemDecoration: RecordItemDecoration.UnAscentLinear by lazyNone {
        RecordItemDecoration.UnAscentLinear()
    }

    fun findCenterPosition(): Int {
        val layoutManager = layoutManager
        // Only a LinearLayoutManager or a subclass is accepted; any other manager, or none, throws
        // IllegalArgumentException.
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("findCenterPosition function must use LinearLayoutManager! current is $layoutManager")
        }
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        if (firstItem == NO_POSITION || lastItem == NO_POSITION) {
            return NO_POSITION
        }
        val recyclerViewCenterY = width / 2
        var minDistance = Int.MAX_VALUE
        var targetPosition = firstItem

        // Scans visible positions from left to right. The first child whose span strictly contains
        // the midline is returned at once. Otherwise the child whose center is nearest wins, with
        // earlier positions keeping ties, and if no view is found at all, firstItem is returned.
        for (i in firstItem..lastItem) {
            val childView = layoutManager.findViewByPosition(i)
            childView?.let { view ->
                val childViewWidth = view.measuredWidth
                val childViewLeft = view.x
                val childViewCenterX = (childViewLeft + childViewWidth / 2f).toInt()
                // 如果该item盖过了中线 则直接返回该item的position
                if (childViewLeft < recyclerViewCenterY && childViewLeft + childViewWidth > recyclerViewCenterY) {
                    return i
                }
                // 如果没有item盖过中线 则根据distance进行相关判断
                val distance = abs((recyclerViewCenterY - childViewCenterX).toDouble()).toInt()
                if (distance < minDistance) {
                    minDistance = distance
                    targetPosition = i
                }
            }
        }
        return targetPosition
    }

    fun isPositionCentered(position: Int): Boolean {
        val layoutManager = layoutManager!!
        // A position with no laid-out view counts as centered.
        val findViewByPosition = layoutManager.findViewByPosition(position) ?: return true
        val centerPos = width / 2
        val viewPos = findViewByPosition.left + (findViewByPosition.measuredWidth / 2)
        // Allows 1 px either way: with a width of 1080 the midline is 540, so a view center from
        // 539 to 541 passes and 538 fails.
        return !(viewPos - 1 > centerPos || viewPos + 1 < centerPos)
    }

    fun updateItemDecoration(isGrid: Boolean, isAscent: Boolean) {
        val count = itemDecorationCount
        // Only the decoration at index 0 is removed and the chosen one is inserted there, so
        // repeated calls replace the spacing instead of stacking it.
        if (count > 0) {
            removeItemDecorationAt(0)
        }
        when {
            // The grid flag overrides the ascent flag; a non-ascending linear list uses
            // UnAscentLinear.
            isGrid -> addItemDecoration(gridItemDecoration, 0)
            !isAscent -> addItemDecoration(unAscentLinearItemDecoration, 0)
            else -> addItemDecoration(linearItemDecoration, 0)
        }
    }
}
