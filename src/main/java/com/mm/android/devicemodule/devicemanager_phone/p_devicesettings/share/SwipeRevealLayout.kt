/*
 * Lays out two children, the first filling the view and the second placed just off its right edge,
 * and slides between them by scrolling horizontally from 0 up to the second child's measured
 * width. onInterceptTouchEvent records the down position and claims the gesture once horizontal
 * movement passes the touch slop. onTouchEvent then follows the finger and, on release, picks open
 * or closed from fling velocity or the halfway point. open and close animate with a Scroller
 * stepped on animation frames, and the revealed flag set there gates repeat calls.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnSwipeListener

    private var contentView: View? = null
    private var menuView: View? = null
    private var revealed = false
    private var lastTouchX = 0f
    private var dragging = false
    private var revealWidth = 0
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity: Int = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    /**
     * Shared by both touch handlers: cleared and fed on ACTION_DOWN during interception, then fed
     * every event in onTouchEvent so the release velocity covers the whole drag.
     */
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
    }

    fun close() {
        // The flag flips as soon as the animation starts, so a second call during the 300 ms
        // animation returns here.
        if (!revealed) return
        smoothScrollTo(0, 0)
        revealed = false
    }

    fun open() {
        if (revealed) return
        smoothScrollTo(revealWidth, 0)
        revealed = true
    }

    /** Settles a released drag fully open or closed from wherever it stopped. */
    private fun settle(open: Boolean) {
        smoothScrollTo(if (open) revealWidth else 0, 0)
        revealed = open
    }

    private fun smoothScrollTo(destX: Int, destY: Int) {
        val startX = scrollX
        val scroller = Scroller(context)
        // Runs for 300 ms and animates only x, since the y delta is 0; for example, scrollX 40
        // with destX 120 passes dx 80.
        scroller.startScroll(startX, destY, destX - startX, 0, 300)
        invalidate()
        postOnAnimation(object : Runnable {
            override fun run() {
                // The runnable re-posts itself each frame until computeScrollOffset reports the
                // scroll is done.
                if (scroller.isFinished) return
                if (scroller.computeScrollOffset()) {
                    scrollTo(scroller.currX, scroller.currY)
                    postOnAnimation(this)
                }
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation fails unless there are exactly two children: index 0 is the content and index
        // 1 the menu.
        if (childCount != 2) throw IllegalArgumentException("SwipeRevealLayout must have exactly 2 children")
        contentView = getChildAt(0)
        menuView = getChildAt(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                dragging = false
                velocityTracker.clear()
                velocityTracker.addMovement(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastTouchX
                // Only x is compared, so movement that stays within the slop horizontally is never
                // intercepted and goes to the children.
                if (kotlin.math.abs(dx) > touchSlop) {
                    dragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = width
        val height = height
        contentView?.layout(0, 0, width, height)
        // The menu sits just to the right of the visible area and is revealed by scrolling
        menuView?.let { mv ->
            mv.layout(width, 0, width + mv.measuredWidth, height)
        }
        // Read after layout and used as the upper clamp for dragging and as the open target, so it
        // is 0 until the first layout.
        revealWidth = menuView!!.measuredWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children get the parent's specs unchanged, and this view takes the full spec sizes
        // whatever the measure mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        velocityTracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastTouchX
                if (!dragging && kotlin.math.abs(dx) > touchSlop) dragging = true
                if (dragging) {
                    // Moving the finger right (dx > 0) lowers the scroll toward closed; for
                    // example, scrollX 50 with dx +20 gives 30, kept within 0..revealWidth.
                    val newScroll = (scrollX - dx.toInt()).coerceIn(0, revealWidth)
                    scrollTo(newScroll, scrollY)
                    // Updated only while dragging, so before the slop is passed dx keeps measuring
                    // from the down position.
                    lastTouchX = ev.x
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Gives pixels per second, capped at the system maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val vx = velocityTracker.xVelocity
                    if (kotlin.math.abs(vx) > minFlingVelocity) {
                        // A rightward fling closes and a leftward one opens.
                        if (vx > 0) close() else open()
                    } else {
                        // For a slow release, more than half revealed snaps open; with revealWidth
                        // 200, scrollX 120 opens and 100 closes.
                        settle(scrollX > revealWidth / 2)
                    }
                    dragging = false
                }
                return true
            }
        }
        // Every event is consumed, so the gesture stays with this view.
        return true
    }

    // Draw the menu first so the content view stays on top of it
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Drawing position 0 maps to child 1, the menu, and position 1 maps to child 0.
        return if (drawingPosition == 0) 1 else 0
    }
}
