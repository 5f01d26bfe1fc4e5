/*
 * Hosts two children, a content view on top and a drag view directly below it, and lets the user
 * drag the lower view vertically to resize the content view between a minimum and a maximum
 * height. ViewDragHelper receives touches from onInterceptTouchEvent and onTouchEvent; each
 * reported move is turned into a content height change by dragContent, and on release the height
 * is classified as COLLAPSE, EXPAND or MIDDLE and reported to the PositionListener. expand and
 * collapse set the same height from code, with or without animation. If the height bounds are
 * still zero, these calls are deferred to a post that derives the bounds from the content width.
 */
package com.ralrevel.play.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import app.devicecontrol.RouterServices
import com.talberel.retrofitlib.api.ErrorCodes
import logging.AppLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Suppress("unused")
class PlayerDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * When false, touches are ignored and expand/collapse do nothing, unless a drag is already
     * running (isDragging).
     */
    private var dragEnabled = true
    private lateinit var contentView: View
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Lower bound of the content height; it is also the COLLAPSE target. It stays 0 until
     * measureAndExpand or measureAndCollapse sets it.
     */
    var minTopHeight = 0
        private set
    /**
     * Upper bound of the content height and the EXPAND target; 0 means the bounds have not been
     * computed yet.
     */
    private var maxTopHeight = 0
    private var state = State.MIDDLE
    var mPlayerDragLayoutInterface: PositionListener? = null
    private lateinit var dragView: View
    /**
     * Topmost child under the last ACTION_DOWN; it is cleared on UP or CANCEL and used to decide
     * whether a drag started on dragView.
     */
    private var capturedChild: View? = null
    private var isDragging = false
    /**
     * Read from the project config once, on first access, then cached.
     */
    private val topBottomOffsetLazy = lazy { RouterServices.getProjectConfig().topBottomOffset() }
    val topBottomOffset: Int by topBottomOffsetLazy

    enum class State {
        COLLAPSE, MIDDLE, EXPAND
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Accepting the capture while isDragging stays true lets a drag or settle that is
            // already running finish after dragging is disabled.
            return ((dragEnabled || isDragging) &&
                    (child === dragView))
        }

        override fun onViewDragStateChanged(state: Int) { // 抽屉拖动状态变化回调
            super.onViewDragStateChanged(state)
            // Mirrors the helper state, so any state other than IDLE (dragging or settling) counts
            // as dragging.
            isDragging = state != ViewDragHelper.STATE_IDLE
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) { // 抽屉内容区位置变化
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            AppLogger.log("liulou", "onViewPositionChanged dy=$dy")
            if (changedView === dragView) {
                // The helper's dy is applied to the content height rather than just moving the
                // view, so the content view grows or shrinks with the drag.
                dragContent(dy)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) { // 抽屉内容区放开时回调
            super.onViewReleased(releasedChild, xvel, yvel)
            val height: Int = contentView.layoutParams.height
            // Only an exact match with a bound counts as COLLAPSE or EXPAND; for example, with
            // bounds 607 and 1214, a height of 900 gives MIDDLE.
            this@PlayerDragLayout.state = if (height == minTopHeight) {
                State.COLLAPSE
            } else if (height == maxTopHeight) {
                State.EXPAND
            } else {
                State.MIDDLE
            }
            mPlayerDragLayoutInterface?.onPositionChanged(releasedChild.left, releasedChild.top)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int { // 垂直方向拖动
            // 垂直方向返回范围
            return min(max(top, minTopHeight), maxTopHeight)
        }
    })

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child order matters: index 0 becomes the resizable content and index 1 the drag view, so
        // the layout needs exactly two children.
        if (childCount > 2) {
            throw IllegalArgumentException("PlayerDragLayout only supports two child views!")
        } else if (childCount != 2) {
            throw IllegalArgumentException("PlayerDragLayout must has two child views!")
        }
        contentView = getChildAt(0)
        dragView = getChildAt(1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!dragEnabled && !isDragging) {
            false
        } else {
            // Every event is fed to the helper and consumed while dragging is allowed, so later
            // MOVE and UP events keep driving the drag.
            dragHelper.processTouchEvent(event)
            true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled && !isDragging) return false // 不可拖动时不拦截
        dragHelper.processTouchEvent(ev)
        val x = ev.x // 记录x坐标
        val y = ev.y // 记录y坐标
        // 手指未移动超过touchSlop时为true
        val withinTouchSlop: Boolean = when (ev.action) {
            MotionEvent.ACTION_DOWN -> { // 1. 当手指按下的时候，涉及到的坐标x和y
                touchDownX = x
                touchDownY = y
                // 记录按下位置最上层的子View
                capturedChild = dragHelper.findTopChildUnder(x.toInt(), y.toInt())
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                capturedChild = null
                true
            }

            MotionEvent.ACTION_UP -> {
                capturedChild = null
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val touchSlop: Int = dragHelper.touchSlop
                !(abs(x - touchDownX) > touchSlop.toFloat()) &&
                        !(abs(y - touchDownY) > touchSlop.toFloat())
            }

            else -> true
        }
        // 拖拽开始
        val viewDragState: Boolean = dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
        var interceptForDrag = false
        // The gesture is taken from the children only once it has passed the slop, the helper is
        // actively dragging, and the DOWN landed on dragView.
        if (!withinTouchSlop && viewDragState) {
            interceptForDrag = (capturedChild === dragView)
        }
        return interceptForDrag
    }

    override fun computeScroll() {
        // Advances an animated slide one step per frame; invalidate schedules the next frame until
        // the settle ends.
        if ((dragEnabled || isDragging) && dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec) // 测量所有孩子
        // A hidden drag view adds no height to this layout.
        val dragHeight: Int = if (dragView.visibility == VISIBLE) dragView.measuredHeight else 0
        // 设置拖动部分初始top
        dragView.top = contentView.measuredHeight
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            widthSize,
            contentView.measuredHeight + dragHeight
        )
    }

    /**
     * 进行布局
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Content fills the width from the top; the drag view sits directly beneath it at its
        // measured height.
        contentView.layout(0, 0, width, contentView.measuredHeight)
        if (dragView.visibility == VISIBLE) dragView.layout(
            0,
            contentView.measuredHeight,
            width,
            contentView.measuredHeight + dragView.measuredHeight
        )
    }

    @JvmOverloads
    fun expand(animation: Boolean = true, callback: (() -> Unit)? = null) {
        // A zero bound means the bounds are not computed yet, so the work is posted to run after
        // the current layout pass.
        if (maxTopHeight == 0) {
            // Layout in progress, execute later
            post { measureAndExpand(animation, callback) }
        } else {
            expandNow(animation)
            callback?.invoke()
        }
    }

    private fun measureAndExpand(animation: Boolean, callback: (() -> Unit)?) {
        // Bounds are computed only in portrait; in other orientations nothing happens and the
        // callback is not invoked.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, with width 1080 and offset 20: 1080*9/16 = 607 (integer division), so
            // min = 627 and max = 2*627+20 = 1274.
            minTopHeight = contentView.width * 9 / 16 + topBottomOffset
            maxTopHeight = 2 * minTopHeight + topBottomOffset
            expandNow(animation)
            callback?.invoke()
        }
    }

    private fun expandNow(animation: Boolean) {
        if (!dragEnabled) return
        if (isDragging) {
            // Cancels a user drag in progress so the programmatic slide is not fought by the
            // helper.
            dragHelper.abort()
        }
        if (state != State.EXPAND) {
            applyState(animation, State.EXPAND)
        }
    }

    @JvmOverloads
    fun collapse(animation: Boolean = true, callback: (() -> Unit)? = null) {
        if (minTopHeight == 0) {
            // Layout in progress, execute later
            post { measureAndCollapse(animation, callback) }
        } else {
            collapseNow(animation)
            callback?.invoke()
        }
    }

    private fun measureAndCollapse(animation: Boolean, callback: (() -> Unit)?) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            minTopHeight = contentView.width * 9 / 16 + topBottomOffset
            maxTopHeight = 2 * minTopHeight + topBottomOffset
            collapseNow(animation)
            callback?.invoke()
        }
    }

    private fun collapseNow(animation: Boolean) {
        if (!dragEnabled) return
        if (state != State.COLLAPSE) {
            applyState(animation, State.COLLAPSE)
        }
    }

    fun setDragEnabled(enable: Boolean) {
        dragEnabled = enable
    }

    fun setDragListener(listener: ErrorCodes) {
    }

    private fun applyState(animation: Boolean, state: State) {
        val top: Int =
            when (state) {
                State.COLLAPSE -> minTopHeight
                State.EXPAND -> maxTopHeight
                else -> throw IllegalArgumentException("Unknown state: $state")
            }
        this.state = state
        when {
            animation -> {
                // Marked as dragging before the slide so that computeScroll and touch handling
                // keep serving the settle; the resulting position callbacks resize the content
                // through dragContent.
                isDragging = true
                if (dragHelper.smoothSlideViewTo(dragView, 0, top)) {
                    invalidate()
                } else {
                    isDragging = false
                }
            }
            else -> {
                // Without animation, the drag view is placed and the content height is set
                // directly, and a relayout then applies the new height.
                dragView.layout(0, top, width, top + dragView.measuredHeight)
                contentView.layoutParams.height = top
                requestLayout()
            }
        }
    }

    fun setDragLayout(top: Int) {
        // Negative heights are ignored; the change is posted so that it runs after the current
        // pass.
        if (top < 0) return
        post {
            setContentHeight(top)
        }
    }

    private fun setContentHeight(height: Int) {
        contentView.layoutParams.height = height
        requestLayout()
    }

    private fun dragContent(dy: Int) {
        isDragging = true
        val height: Int = contentView.layoutParams.height
        // For example, with bounds 607 and 1214, a height of 1200 and dy 30 gives 1230, which is
        // clamped to 1214.
        var newHeight = height + dy
        if (newHeight < minTopHeight) {
            newHeight = minTopHeight
        }
        if (newHeight > maxTopHeight) {
            newHeight = maxTopHeight
        }
        contentView.layoutParams.height = newHeight
        AppLogger.log("liulou", "onViewPositionChanged dy=$dy, height=${contentView.layoutParams.height} requestLayout")
        // 重新布局
        requestLayout()
    }
}
