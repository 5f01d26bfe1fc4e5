/*
 * Draws a ring whose arc covers progress out of 100, and can advance that progress as a countdown.
 * Attributes are read before the paints are built, and onLayout sets the ring rectangle that
 * onDraw needs. startCountDown increments progress on a java.util.Timer thread, then posts
 * listener calls and redraws to the main thread. release stops the timer and drops the listeners.
 */
package com.ralrevel.add_device.ui.view

import com.mm.android.mobilecommon.utils.UIUtils
import com.galtedex.core.utils.DimenUtil
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.ralrevel.add_device.R.styleable as StyleableRes
import java.util.Timer
import java.util.TimerTask

class CirclePercentView : View {

    // 环形的画笔
    private var ringPaint: Paint? = null

    // 绘制文字的画笔
    var textPaint: Paint? = null

    // 环形文字颜色
    private var textColor = 0

    // 环形文字大小
    private var textSize = 0

    // 环的宽度
    private var ringWidth = 0f

    // 环的颜色
    private var ringColor = 0

    // 环背景颜色
    private var ringBgColor = 0

    // 环形的矩形
    private var ringRect: RectF? = null

    // 当前进度
    private var progress = 0

    private var countDownListener: CountDownListener? = null
    private var onProgressListener: OnProgressListener? = null

    // 倒计时时间
    private var countdownTime: Long = 0

    // 是否显示百分比文字
    private var showPercentText = false

    // 控件宽高
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Each startCountDown creates a new one, and it keeps a background thread alive until
     * cancelled. Cancelling does not clear the reference.
     */
    private var timer: Timer? = null

    /**
     * Called once on the main thread, after the tick that brings progress to 100.
     */
    interface CountDownListener {
        fun countDownFinished()
    }

    interface OnProgressListener {
        fun onProgress(time: Int)
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        // Must run before initPaints, because initPaints copies ringWidth into the ring paint's
        // stroke width.
        readAttributes(context, attrs)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun initPaints() {
        textPaint = Paint()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            strokeCap = Paint.Cap.ROUND
        }
        ringPaint = paint
        ringBgColor = "#F3F3F3".toColorInt()
        setWillNotDraw(false)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.CirclePercentProgressView
        )

        ringColor = typedArray.getColor(
            StyleableRes.CirclePercentProgressView_ringColor,
            "#27D05A".toColorInt()
        )

        ringBgColor = typedArray.getColor(
            StyleableRes.CirclePercentProgressView_ringBgColor,
            "#F3F3F3".toColorInt()
        )

        ringWidth = typedArray.getDimensionPixelSize(
            StyleableRes.CirclePercentProgressView_ringWidth,
            UIUtils.dp2px(context, 10f)
        ).toFloat()

        textSize = typedArray.getDimensionPixelSize(
            StyleableRes.CirclePercentProgressView_progressTextSize,
            DimenUtil.spToPx(context, 25f)
        )

        textColor = typedArray.getColor(
            StyleableRes.CirclePercentProgressView_progressTextColor,
            "#262626".toColorInt()
        )

        countdownTime = typedArray.getInteger(
            StyleableRes.CirclePercentProgressView_countdownTime,
            60
        ).toLong()

        showPercentText = typedArray.getBoolean(
            StyleableRes.CirclePercentProgressView_showPercentText,
            false
        )

        typedArray.recycle()
    }

    fun getCurProgress(): Int {
        return progress
    }

    fun getCurProgressPercent(): Float {
        return progress / 100f
    }

    /**
     * 释放资源
     */
    fun release() {
        stopTimer()
        countDownListener = null
        onProgressListener = null
    }

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        // A finished ring is not restarted until setProgress lowers the value. Otherwise counting
        // resumes from the current progress.
        if (progress >= 100) return

        timer?.cancel()
        timer = Timer()
        // The period in milliseconds for 100 ticks: 60 seconds gives 60000 / 100 = 600 ms. The
        // first tick fires at once, so progress is 1 at 0 ms and reaches 100 after 99 periods, at
        // 59400 ms.
        val delay = (countdownTime * 1000) / 100
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Incremented on the timer thread. Everything that reacts to it is posted to the
                // main looper, so listeners and the view are touched on the UI thread.
                progress++
                Handler(Looper.getMainLooper()).post {
                    onProgressListener?.onProgress(progress)
                    postInvalidate()
                    if (progress >= 100) {
                        timer?.cancel()
                        countDownListener?.countDownFinished()
                    }
                }
            }
        }, 0, delay)
    }

    /**
     * Stops ticking but keeps progress, so a later startCountDown carries on from the same value.
     */
    fun stopTimer() {
        timer?.cancel()
    }

    /**
     * Takes any value without clamping. onDraw maps it to 3.6 degrees per unit, so 25 draws a
     * quarter ring, and 100 or more draws the full circle.
     */
    fun setProgress(updateValue: Int) {
        progress = updateValue
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1.绘制默认的环形
        ringPaint?.run {
            color = ringBgColor
            // The background is a closed circle, so it uses flat caps. The progress arc below
            // switches to round caps, which extend each end by half the stroke width.
            strokeCap = Paint.Cap.BUTT
        }
        // A start of -90 degrees puts the arc's start at twelve o'clock, and positive sweeps run
        // clockwise. ringRect is only set in onLayout, so it must have run before this.
        canvas.drawArc(ringRect!!, -90f, 360f, false, ringPaint!!)

        // 2.绘制更新大小的环形
        ringPaint?.run {
            color = ringColor
            strokeCap = Paint.Cap.ROUND
        }

        val sweepAngle = 360 * progress.toFloat() / 100
        canvas.drawArc(ringRect!!, -90f, sweepAngle, false, ringPaint!!)

        // 3.绘制文字
        if (showPercentText) {
            val str: String = progress.toString()
            textPaint!!.run {
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
                this.textSize = this@CirclePercentView.textSize.toFloat()
                isFakeBoldText = true
                color = textColor
            }

            // 计算文字基线
            val fontMetrics = textPaint!!.fontMetricsInt
            // Centres the text vertically: top is negative and bottom positive, so subtracting
            // their average from the ring's centre puts the middle of the glyphs on it.
            var baseline =
                ringRect!!.centerY() - (fontMetrics.top + fontMetrics.bottom).toFloat() / 2

            val centerXX = ringRect!!.centerX()
            canvas.drawText(str, centerXX, baseline, textPaint!!)

            textPaint!!.run {
                isFakeBoldText = false
                this.textSize = DimenUtil.spToPx(context, 18f).toFloat()
            }

            // fontMetrics was read at the number's size, so this gives the same baseline and the
            // percent sign sits on the number's line.
            baseline =
                ringRect!!.centerY() - (fontMetrics.top + fontMetrics.bottom).toFloat() / 2

            val offset = 30
            // With centred alignment, the middle of the percent sign lands to the right of centre
            // by the number's width at the smaller size, plus 30 pixels.
            val x = ringRect!!.centerX() + textPaint!!.measureText(str) + offset

            canvas.drawText("%", x, baseline, textPaint!!)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        viewWidth = measuredWidth
        viewHeight = measuredHeight

        if (ringRect == null) {
            // The stroke straddles its path, so insetting by half the ring width keeps it inside
            // the view. A 200 px view with a 10 px ring gives edges at 5 and 195. The rectangle is
            // built on the first layout only.
            val offset: Float = ringWidth / 2
            ringRect =
                RectF(0 + offset, 0 + offset, viewWidth - offset, viewHeight - offset)
        }
    }

    fun setCountDownListener(mListener: CountDownListener?) {
        this.countDownListener = mListener
    }

    fun setOnCountDownProgressListener(mOnCountDownProgressListener: OnProgressListener) {
        this.onProgressListener = mOnCountDownProgressListener
    }

    fun setRingColor(ringColor: Int) {
        this.ringColor = ringColor
    }
}
