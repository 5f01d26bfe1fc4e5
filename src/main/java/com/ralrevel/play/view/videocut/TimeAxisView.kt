/*
 * Draws a horizontal 24-hour time ruler whose centre line is always the current second, with tick
 * marks, HH:mm labels and rounded blocks for video ranges. A finger drag or a fling moves the
 * current second, which is then kept within the scrollable range. recalculateScale turns the view
 * width into pixels per mark and per second, and drawing, clipping and scrolling all depend on
 * those values. Every time change goes through setCurrentTimeSecond, which recomputes the visible
 * window, notifies the registered listener and redraws. Until that has set a non-zero current
 * second, onDraw paints nothing.
 */
package com.ralrevel.play.view.videocut

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.content.ContextCompat
import logging.AppLogger
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources4.R.styleable as VideoCutStyleable
import utils.DimenUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 时间轴（VideoCutView 的组成部分）
 *
 * 职责：负责绘制时间刻度、处理 fling 惯性滚动、以及滚动时间轴时通知外部当前时间发生变化。
 */
class TimeAxisView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs after the init block at the end of the class, so any attribute given in XML overrides
     * those defaults. When attrs is present, the duration default is 80 seconds rather than the
     * init value of 60.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, VideoCutStyleable.VideoCutView)

            timeAxisHeight = ta.getDimensionPixelSize(
                VideoCutStyleable.VideoCutView_timeAxisHeight, dp(DimenRes.dp_58)
            )
            timeAxisBackgroundColor = ta.getColor(
                VideoCutStyleable.VideoCutView_timeAxisBackgroundColor, Color.parseColor("#373636")
            )
            markShortLineHeight = ta.getDimensionPixelSize(
                VideoCutStyleable.VideoCutView_timeAxisMarkShortLineHeight, dp(DimenRes.dp_6)
            )
            markLongLineHeight = ta.getDimensionPixelSize(
                VideoCutStyleable.VideoCutView_timeAxisMarkLongLineHeight, dp(DimenRes.dp_8)
            )
            markLineWidth = ta.getDimension(
                VideoCutStyleable.VideoCutView_timeAxisMarkLineWidth, dpF(DimenRes.dp_1)
            )
            markLineColor = ta.getColor(
                VideoCutStyleable.VideoCutView_timeAxisMarkLineColor, Color.parseColor("#66FFFFFF")
            )
            timeDurationSeconds = ta.getInt(VideoCutStyleable.VideoCutView_timeAxisDurationSeconds, 80)
            timeTextSize = ta.getDimension(
                VideoCutStyleable.VideoCutView_timeAxisTextSize, spF(DimenRes.sp_10)
            )
            timeTextColor = ta.getColor(
                VideoCutStyleable.VideoCutView_timeAxisTextColor, Color.parseColor("#66FFFFFF")
            )
            videoBlockHeight = ta.getDimension(
                VideoCutStyleable.VideoCutView_timeAxisVideoBlockHeight, dpF(DimenRes.dp_26)
            )
            videoBlockColor = ta.getColor(
                VideoCutStyleable.VideoCutView_timeAxisVideoBlockColor,
                ContextCompat.getColor(context, BrandColorRes.brand_fg_1_normal)
            )
            videoBlockRadius = ta.getDimension(
                VideoCutStyleable.VideoCutView_timeAxisVideoBlockRadius, dpF(DimenRes.dp_4)
            )
            secondsPerMark = ta.getInt(VideoCutStyleable.VideoCutView_timeAxisSecondsPerMark, 10)
            secondsPerLongMark = ta.getInt(VideoCutStyleable.VideoCutView_timeAxisSecondsPerLongMark, 60)
            showLongMark = ta.getBoolean(VideoCutStyleable.VideoCutView_timeAxisShowLongMark, true)
            timeAxisMaxSelectSeconds = ta.getInt(VideoCutStyleable.VideoCutView_timeAxisMaxSelectSeconds, 60)

            ta.recycle()
        }

        // 绑定到画笔
        backgroundPaint.color = timeAxisBackgroundColor
        markPaint.color = markLineColor
        markPaint.strokeWidth = markLineWidth
        textPaint.color = timeTextColor
        textPaint.textSize = timeTextSize
        blockPaint.color = videoBlockColor

        // Posted because width and height are still zero in the constructor, and the scale values
        // cannot be computed until layout has run.
        post { recalculateScale() }
    }

    // ==================== 回调 ====================

    /** 当前时间变化时通知 */
    interface OnTimeAxisScrollChangeListener {
        /**
         * currentSecond is a second of the day in the range 0..dayLastMoment.
         */
        fun onTimeAxisScroll(currentSecond: Int, actionFinished: Boolean)
    }

    // ==================== 画笔 ====================
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val blockPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    // ==================== 颜色 ====================
    /** 最大可选时长（秒） */
    var timeAxisMaxSelectSeconds: Int = 0
    private var timeAxisBackgroundColor = Color.BLACK
    private var markLineColor: Int = Color.WHITE

    // ==================== 刻度尺寸 ====================
    /** 时间轴默认高度（高度不是精确值时使用） */
    private var timeAxisHeight: Int = 0
    private var markShortLineHeight: Int = 0
    private var markLongLineHeight: Int = 0
    private var markLineWidth: Float = 0f
    private var secondsPerMark: Int = 0
    private var secondsPerLongMark: Int = 0
    var showLongMark: Boolean = false

    // ==================== 文字 ====================
    private var timeTextSize: Float = 0f
    private var timeTextColor: Int = 0

    // ==================== 时间块（有视频的时间块） ====================
    private var videoBlockHeight: Float = 0f
    private var videoBlockColor: Int = 0
    private var videoBlockRadius: Float = 0f
    private val videoBlockRects = mutableListOf<RectF>()

    // ==================== 滚动状态 ====================
    private val scroller: Scroller
    private val velocityTracker: VelocityTracker
    /**
     * Lazy because the ViewConfiguration lookup needs the context, and the value is only read on
     * the first fling.
     */
    private val minVelocity: Int by lazy {
        ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }
    /**
     * Last touch or scroller x position, in pixels. The next event's delta is measured from it.
     */
    private var lastScrollX = 0f
    /**
     * Pixels moved since the last event. A positive value (finger moving left) advances the time.
     */
    private var scrollDelta = 0f

    // ==================== 计算好的尺寸 ====================
    var widthPerMark = 0f
    var widthPerSecond = 0f
    /**
     * Second of the day shown at the horizontal centre of the view.
     */
    var currentTimeSeconds: Int = 0

    /** 能滚到的最小时间（秒） */
    private var minTimeSeconds: Int = 0

    /** 能滚到的最大时间（秒） */
    private var maxTimeSeconds: Int = 0

    /** 当前时间轴可见范围的开始时间（秒） */
    var startSecondTime: Int = 0

    /** 当前时间轴可见范围的结束时间（秒） */
    var endSecondTime: Int = 0

    /**
     * 时间块的 Y 轴坐标
     */
    var startY: Float = 0F

    /**
     * 设置时间块
     **/
    var videoBlockSecondList: MutableList<Pair<Int, Int>> = mutableListOf()
        set(value) {
            // Copies the given pairs into the list this view already holds instead of keeping the
            // caller's list, then redraws.
            val items = value.toList()
            field.clear()
            field.addAll(items)
            invalidate()
        }

    /** 时间轴可见时长（秒） */
    private var timeDurationSeconds: Int = 0

    /**
     * 一天的最后一秒
     */
    val dayLastMoment = 23 * 3600 + 59 * 60 + 59

    /**
     * 设置时间轴左右间距
     */
    var offsetStart = 0F
    /**
     * Pixel margins that let the ruler scroll a little past second 0 on the left and past the last
     * second of the day on the right.
     */
    var offsetEnd = 0F

    /** 由 VideoCutView 注册，当前时间变化时通知 */
    var onTimeAxisScrollChangeListener: OnTimeAxisScrollChangeListener? = null

    // 根据宽度与刻度配置重新计算比例及可滚动范围
    private fun recalculateScale() {
        // Example: width 1080, 60 visible seconds and 10 s per mark give 6 marks, so widthPerMark
        // is 180 and widthPerSecond is 3.
        widthPerMark = width / (timeDurationSeconds.toFloat() / secondsPerMark)
        widthPerSecond = widthPerMark / secondsPerMark
        startY = (height - videoBlockHeight) / 2
        // The centre line sits width/2 pixels from the left edge, so this is the earliest second
        // at which second 0 is still no more than offsetStart pixels inside the view. With width
        // 1080, offsetStart 108 and 3 px/s, the value is (540 - 108) / 3 = 144.
        minTimeSeconds = ((width / 2 - offsetStart) / widthPerSecond).toInt()
        // Mirror of the minimum at the end of the day. With the same numbers, 86399 - 144 = 86255.
        maxTimeSeconds = (dayLastMoment - (width / 2 - offsetEnd) / widthPerSecond).toInt()

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateScale()
    }

    // ==================== 绘制 ====================
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returns early before the scale is known, and also while the current second is 0, because
        // nothing is drawn until a non-zero time has been set.
        if (currentTimeSeconds == 0 || widthPerSecond == 0f || secondsPerMark == 0) return

        // 根据当前时间轴上的参数计算时间块的 Rect，存入实例
        createVideoBlockRect()

        // 绘制背景色
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // 绘制时间块
        for (rect in videoBlockRects) {
            canvas.drawRoundRect(rect, videoBlockRadius, videoBlockRadius, blockPaint)
        }

        val centerX = width / 2f
        val markStart: Int
        val markEnd: Int
        // If the centre falls exactly on a tick, that tick is drawn at the centre and the two
        // walks start one mark away on each side. Otherwise they start at the ticks on either side
        // of the centre. Example: at 125 s with 10 s marks, the walks start at 120 and 130.
        if (currentTimeSeconds % secondsPerMark == 0) {
            val isLong = showLongMark && currentTimeSeconds % secondsPerLongMark == 0
            val markLineHeight = if (isLong) markLongLineHeight else markShortLineHeight
            val startYToDrawLine = (height - markLineHeight) / 2f
            val endYToDrawLine = startYToDrawLine + markLineHeight
            canvas.drawLine(centerX, startYToDrawLine, centerX, endYToDrawLine, markPaint)
            // A label is drawn under long ticks only, or under every tick when long ticks are
            // turned off.
            if (isLong || !showLongMark) {
                canvas.drawText(
                    formatTime(currentTimeSeconds),
                    centerX - dp(DimenRes.dp_8),
                    endYToDrawLine + dp(DimenRes.dp_20),
                    textPaint
                )
            }
            markStart = currentTimeSeconds - secondsPerMark
            markEnd = currentTimeSeconds + secondsPerMark
        } else {
            markStart = currentTimeSeconds / secondsPerMark * secondsPerMark
            markEnd = (currentTimeSeconds / secondsPerMark + 1) * secondsPerMark
        }

        // The tick's x position is the centre minus the seconds between it and the current time,
        // scaled. At 125 s that is centerX - 5 * widthPerSecond.
        var x = centerX - (currentTimeSeconds - markStart) * widthPerSecond
        var s = markStart
        // Walks left one mark at a time down to second 0 and draws every tick, including those
        // outside the view. The canvas clips the off-screen part.
        while (s >= 0) {
            val isLong = showLongMark && s % secondsPerLongMark == 0
            val markLineHeight = if (isLong) markLongLineHeight else markShortLineHeight
            val startYToDrawLine = (height - markLineHeight) / 2f
            val endYToDrawLine = startYToDrawLine + markLineHeight
            canvas.drawLine(x, startYToDrawLine, x, endYToDrawLine, markPaint)
            if (isLong || !showLongMark) {
                canvas.drawText(
                    formatTime(s),
                    x - dp(DimenRes.dp_8),
                    endYToDrawLine + dp(DimenRes.dp_20),
                    textPaint
                )
            }
            x -= widthPerMark
            s -= secondsPerMark
        }

        x = centerX + (markEnd - currentTimeSeconds) * widthPerSecond
        s = markEnd
        // Walks right to the last second of the day in the same way.
        while (s <= dayLastMoment) {
            val isLong = showLongMark && s % secondsPerLongMark == 0
            val markLineHeight = if (isLong) markLongLineHeight else markShortLineHeight
            val startYToDrawLine = (height - markLineHeight) / 2f
            val endYToDrawLine = startYToDrawLine + markLineHeight
            canvas.drawLine(x, startYToDrawLine, x, endYToDrawLine, markPaint)
            if (isLong || !showLongMark) {
                canvas.drawText(
                    formatTime(s),
                    x - dp(DimenRes.dp_8),
                    endYToDrawLine + dp(DimenRes.dp_20),
                    textPaint
                )
            }
            x += widthPerMark
            s += secondsPerMark
        }
    }

    /**
     * 计算可见范围内时间块的 Rect
     */
    private fun createVideoBlockRect() {
        videoBlockRects.clear()

        for (block in videoBlockSecondList) {
            // Skips blocks that lie entirely outside the visible window [startSecondTime,
            // endSecondTime).
            if (block.first >= endSecondTime || block.second <= startSecondTime) {
                continue
            }

            val startSeconds = max(block.first, startSecondTime)
            val endSeconds = min(block.second, endSecondTime)

            // The block is clipped to the window and then measured from the window start. Example:
            // block (100, 200) with window 90..150 becomes 100..150, with left = 10 *
            // widthPerSecond and width = 50 * widthPerSecond.
            val blockLeft = (startSeconds - startSecondTime) * widthPerSecond
            val blockRight = blockLeft + (endSeconds - startSeconds) * widthPerSecond

            val rectF = RectF()
            rectF.left = blockLeft
            rectF.top = startY
            rectF.right = blockRight
            rectF.bottom = rectF.top + videoBlockHeight

            videoBlockRects.add(rectF)
        }
    }

    // ==================== 测量 ====================
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Takes the parent's exact height when one is given. Otherwise it uses the configured
        // default height, while the width is always the size from the spec.
        val finalHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height
        } else {
            timeAxisHeight
        }
        setMeasuredDimension(width, finalHeight)
    }

    // ==================== 触摸 ====================
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event, including DOWN, is fed to the tracker so that fling can read a velocity on
        // UP.
        velocityTracker.addMovement(event)

        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touching the ruler stops a running fling so the finger takes over immediately.
                scroller.forceFinished(true)
                lastScrollX = x
                scrollDelta = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // The time only moves by whole seconds: applyScrollDelta truncates, and
                // lastScrollX is reset on every event. A move smaller than widthPerSecond pixels
                // in one event changes nothing, for example 2 px at 3 px/s.
                scrollDelta = lastScrollX - x
                applyScrollDelta()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fling(event)
                // Returns false for the ending events after starting the fling.
                return false
            }
        }
        // Tracks the position for the next MOVE delta and returns true, so the view keeps
        // receiving this gesture.
        lastScrollX = x
        return true
    }

    // ==================== 滚动 ====================
    override fun computeScroll() {
        // Called during redraws. While the scroller is running, each step's change in currX is
        // applied like a drag delta.
        if (scroller.computeScrollOffset()) {
            // On the final position, the final step's delta is applied through settleScroll and
            // the scroll state is reset.
            if (scroller.currX == scroller.finalX) {
                scrollDelta = lastScrollX - scroller.currX
                settleScroll()
            } else {
                val xPosition = scroller.currX
                // The sign rule matches a drag: a fling with positive velocity increases currX,
                // which gives a negative delta and moves the time back.
                scrollDelta = lastScrollX - xPosition
                applyScrollDelta()
                lastScrollX = xPosition.toFloat()
            }
        }
    }

    fun applyScrollDelta(actionFinished: Boolean = false) {
        // Converts pixels to whole seconds and then clamps to [minTimeSeconds, maxTimeSeconds]
        // before publishing.
        currentTimeSeconds += (scrollDelta / widthPerSecond).toInt()

        if (currentTimeSeconds < minTimeSeconds) {
            currentTimeSeconds = minTimeSeconds
        }
        if (currentTimeSeconds > maxTimeSeconds) {
            currentTimeSeconds = maxTimeSeconds
        }

        setCurrentTimeSecond(currentTimeSeconds, actionFinished)
    }

    fun settleScroll() {
        // Adds the last delta, clamps to the scroll range and publishes the result. The zeroed
        // fields make the next gesture start with no leftover delta.
        applyScrollDelta(actionFinished = true)
        lastScrollX = 0f
        scrollDelta = 0f
    }

    fun fling(event: MotionEvent) {
        // Velocity is measured in pixels per second.
        velocityTracker.computeCurrentVelocity(1000)
        val xVelocity = velocityTracker.xVelocity
        if (abs(xVelocity) > minVelocity) {
            // Flings from scrollX with unbounded limits on x. The clamping in applyScrollDelta is
            // what bounds the resulting time.
            scroller.fling(scrollX, 0, xVelocity.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
            // Starts delta tracking at the same origin the scroller uses, so the first
            // computeScroll step yields only the distance actually moved.
            lastScrollX = scrollX.toFloat()
            invalidate()
        } else if (scrollDelta != 0f) {
            // A drag released without a fling ends here, so the listener gets the finished time.
            setCurrentTimeSecond(currentTimeSeconds)
        }
    }

    // ==================== 公共 API ====================
    fun formatTime(secondsOfDay: Int): String {
        // Seconds within the minute are dropped. Example: 3725 gives 62 minutes, which is 1 hour
        // and 2 minutes, so "01:02". The value 86399 gives "23:59".
        var min = secondsOfDay / 60
        var hour = 0

        if (min >= 60) {
            hour = min / 60
            min %= 60
        }

        val stringBuilder = StringBuilder()
        if (hour < 10) {
            stringBuilder.append("0$hour")
        } else {
            stringBuilder.append(hour)
        }
        stringBuilder.append(":")

        if (min < 10) {
            stringBuilder.append("0$min")
        } else {
            stringBuilder.append(min)
        }

        return stringBuilder.toString()
    }

    /**
     * Replaces the visible duration, tick spacing and long-tick flag, then recomputes the scale
     * and scroll range from the current width.
     */
    fun configure(timeDuration: Int, secondsPerMark: Int, showLongLine: Boolean) {
        this.timeDurationSeconds = timeDuration
        this.secondsPerMark = secondsPerMark
        this.showLongMark = showLongLine
        recalculateScale()
    }

    fun setCurrentTimeSecond(currentSecond: Int, actionFinished: Boolean = true) {
        this.currentTimeSeconds = currentSecond

        // The visible window is centred on the new second and is timeDurationSeconds / 2 wide on
        // each side.
        val start = currentSecond - timeDurationSeconds / 2
        val end = timeDurationSeconds / 2 + currentSecond

        // 开始时间小于 0，且超出了左侧间距
        if (start < 0) {
            // Applies when the part of the window before second 0 is wider than offsetStart
            // pixels. The current second is shifted by the excess, converted to whole seconds.
            // Example: 60 s visible at 3 px/s, second 20 and offsetStart 12 give start -10. Then
            // 30 px exceeds 12 by 18 px, or 6 s, so the current second becomes 26.
            if ((0 - start) * widthPerSecond > offsetStart) {
                currentTimeSeconds =
                    currentSecond + (((0 - start) * widthPerSecond - offsetStart) / widthPerSecond).toInt()
            }
        }

        // 结束时间大于一天的最后一秒，且超出了右侧间距
        if (end > dayLastMoment) {
            // Same check at the end of the day against offsetEnd, which shifts the current second
            // by the excess seconds.
            if ((end - dayLastMoment) * widthPerSecond > offsetEnd) {
                currentTimeSeconds -=
                    (((end - dayLastMoment) * widthPerSecond - offsetEnd) / widthPerSecond).toInt()
            }
        }
        // The window follows the (possibly shifted) current second.
        startSecondTime = currentTimeSeconds - timeDurationSeconds / 2
        endSecondTime = currentTimeSeconds + timeDurationSeconds / 2

        AppLogger.Logger.log(
            "SMBPlay",
            "setCurrentTimeSecond currentTimeSeconds=${formatTime(currentTimeSeconds)} " +
                    "startSecondTime=${formatTime(startSecondTime)} endSecondTime=${formatTime(endSecondTime)}"
        )

        // 回调给VideoCutView
        onTimeAxisScrollChangeListener?.onTimeAxisScroll(currentTimeSeconds, actionFinished)
        // Redraws after the listener has been notified, so the next onDraw uses the updated window
        // and current second.
        invalidate()
    }

    private fun dp(id: Int): Int = DimenUtils.getDimensionPixelSize(this, id)
    private fun dpF(id: Int): Float = DimenUtils.getDimension(this, id)
    private fun spF(id: Int): Float = DimenUtils.getDimension(this, id)

    /**
     * Defaults used when no XML attributes are given. The scroller and velocity tracker are always
     * created here because they are non-null vals.
     */
    init {
        timeAxisHeight = dp(DimenRes.dp_58)
        timeAxisBackgroundColor = Color.parseColor("#373636")
        markShortLineHeight = dp(DimenRes.dp_6)
        markLongLineHeight = dp(DimenRes.dp_8)
        markLineWidth = dpF(DimenRes.dp_1)
        markLineColor = Color.parseColor("#66FFFFFF")
        timeDurationSeconds = 60
        timeTextSize = spF(DimenRes.sp_10)
        timeTextColor = Color.parseColor("#66FFFFFF")
        videoBlockHeight = dpF(DimenRes.dp_26)
        videoBlockColor = ContextCompat.getColor(context, BrandColorRes.brand_fg_1_normal)
        videoBlockRadius = dpF(DimenRes.dp_4)
        secondsPerMark = 10
        secondsPerLongMark = 60
        timeAxisMaxSelectSeconds = 60
        offsetStart = dpF(DimenRes.dp_36).toFloat()
        offsetEnd = dpF(DimenRes.dp_36).toFloat()

        // A plain Scroller with the default interpolator, used only for flings.
        scroller = Scroller(context)
        velocityTracker = VelocityTracker.obtain()
    }
}
