/*
 * Lets a scrollable first child inside a ViewPager2 keep drags along the pager's axis until it can
 * scroll no further. Each event seen by onInterceptTouchEvent goes to updateParentIntercept, which
 * finds the nearest ViewPager2 ancestor and toggles requestDisallowInterceptTouchEvent on the
 * parent chain. Every move is measured from the down point stored in lastTouchX and lastTouchY.
 * With no ViewPager2 ancestor, or a child that cannot scroll either way, nothing is requested and
 * the pager handles the gesture as usual.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 处理ViewPager2的滑动冲突的FrameLayout的包裹。
 */
class NestedScrollableHost : FrameLayout {
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun canScrollChild(orientation: Int, delta: Float): Boolean {
        // A drag with a positive delta moves content back toward its start, so the sign is
        // flipped: a delta of 5f gives direction -1, which asks whether the child can scroll left
        // or up. Orientation 0 and 1 are ViewPager2's horizontal and vertical values.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }


    private fun updateParentIntercept(e: MotionEvent) {
        getParentViewPager()?.let { viewPager ->
            val orientation = viewPager.orientation

            // 子View在两个方向上都无法滚动时不处理
            if (!canScrollChild(orientation, -1f) && !canScrollChild(orientation, 1f)) {
                return
            }

            // 处理滑动事件
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = e.x
                    lastTouchY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - lastTouchX
                    val dy = e.y - lastTouchY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // The pager's own axis is halved, so a drag must be clearly along it to count.
                    // For a horizontal pager, dx 20 and dy 12 give 10 against 12, which reads as a
                    // cross-axis drag and releases the parent.
                    val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {// 交给父类控制
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else {
                            // Along the pager's axis, the child keeps the gesture while it can
                            // still scroll that way. At its edge the parent may intercept and turn
                            // the page.
                            if (canScrollChild(orientation, if (isVpHorizontal) dx else dy)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                            else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }

    }

    // 获取子View
    private fun getChild(): View? = if (childCount > 0) {
        getChildAt(0)
    }
    else null

    // 获取父ViewPager2
    private fun getParentViewPager(): ViewPager2? {
        var v = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
