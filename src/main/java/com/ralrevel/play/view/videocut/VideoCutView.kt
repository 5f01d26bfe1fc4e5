/*
 * Stacks a time ruler and a selection overlay, both built from the same XML attributes, and
 * centres them in one frame. It reports the selected time range as whole seconds of the day.
 * Handle movements from the overlay and scroll changes from the ruler both end up in
 * notifyTimeRange. That method converts the two handle pixel positions into seconds around the
 * ruler's current centre second, then calls selectTimeChangeCallback with the range and a finished
 * flag. The overlay reads scale and time from the ruler it is given, so both views must share the
 * same width for the conversion to hold.
 */
package com.ralrevel.play.view.videocut

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralrevel.play.view.videocut.DragCutView.DragCutType
import logging.AppLogger
import app.resources4.R.styleable as VideoCutStyleable
import kotlin.math.max
import kotlin.math.min

/**
 * 视频剪辑视图
 *
 * 由时间轴（TimeAxisView）与裁剪层（DragCutView）居中叠放组成，双向同步时间。
 * 通过 [selectTimeChangeCallback] 回调已选中的时间区间（秒）以及操作是否结束。
 *
 * 对外方法：
 * - [setSelectedRange] 设置已选中的时间区间
 * - [setCurrentProgress] 设置裁剪层的当前进度
 * - [configureTimeAxis] 配置时间轴可见时长、刻度间隔、是否显示长刻度，以及最大可选时长
 */
class VideoCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var selectTimeChangeCallback: ((Int, Int, Boolean) -> Unit)? = null,
) : FrameLayout(context, attrs, defStyleAttr), DragCutView.DragCutCallback,
    TimeAxisView.OnTimeAxisScrollChangeListener {

    /**
     * 时间轴
     */
    private val timeAxisView: TimeAxisView

    /**
     * 裁剪层
     */
    private val dragCutView: DragCutView

    /**
     * 提供所有的视频时间块
     */
    var videoBlockSecondList: MutableList<Pair<Int, Int>>
        set(value) {
            // The ruler owns the block list, and this property forwards to it in both directions.
            timeAxisView.videoBlockSecondList = value
        }
        get() = timeAxisView.videoBlockSecondList

    init {
        // 应用自定义属性（当前没有额外属性）
        if (attrs != null) {
            // The attributes are obtained and recycled without reading any value. The children
            // read the same attribute set themselves.
            val typedArray = context.obtainStyledAttributes(attrs, VideoCutStyleable.VideoCutView)
            typedArray.recycle()
        }

        // 1. 时间轴
        timeAxisView = TimeAxisView(context, attrs, defStyleAttr)
        // The ruler reports scroll changes back here, so scrolling it recomputes the selected
        // range.
        timeAxisView.onTimeAxisScrollChangeListener = this
        addView(timeAxisView)

        // 2. 裁剪层
        dragCutView = DragCutView(context, attrs, defStyleAttr)
        // The overlay receives the ruler so it can use its scale and current time.
        dragCutView.setTimeAxisView(timeAxisView)
        dragCutView.dragCutCallback = this
        // Added after the ruler, so the overlay is drawn on top of it and receives touches first.
        addView(dragCutView)
    }

    // 将裁剪框左右位置换算为时间（秒）并回调
    private fun notifyTimeRange(start: Float, end: Float, actionFinished: Boolean) {
        // A pixel x position maps to the current second plus its offset from the centre, divided
        // by pixels per second. Example: second 600, width 1080 and 3 px/s give a start of 500 for
        // x = 240 and an end of 700 for x = 840.
        val startSecond = timeAxisView.currentTimeSeconds +
                (start - timeAxisView.width / 2) / timeAxisView.widthPerSecond
        val endSecond = timeAxisView.currentTimeSeconds +
                (end - timeAxisView.width / 2) / timeAxisView.widthPerSecond

        // Seconds are truncated and then clamped to 0..dayLastMoment before the callback is
        // invoked.
        selectTimeChangeCallback?.invoke(
            max(startSecond.toInt(), 0),
            min(endSecond.toInt(), timeAxisView.dayLastMoment),
            actionFinished
        )
    }

    // <editor-fold desc="回调实现">
    // ==================== DragCutCallback 实现 ====================
    override fun onDragStart(dragCutType: DragCutType, start: Float, end: Float) {
        // Start and move events are reported with actionFinished set to false, so listeners can
        // tell an ongoing drag from a settled one.
        notifyTimeRange(start, end, false)
    }

    override fun onDragMoved(dragCutType: DragCutType, start: Float, end: Float) {
        notifyTimeRange(start, end, false)
    }

    override fun onDragEnd(dragCutType: DragCutType, start: Float, end: Float) {
        notifyTimeRange(start, end, true)
    }

    /**
     * Treated as a completed change, the same as the end of a drag.
     */
    override fun onSelectionChanged(start: Float, end: Float) {
        notifyTimeRange(start, end, true)
    }

    // ==================== TimeAxisView.OnTimeAxisScrollChangeListener ====================
    override fun onTimeAxisScroll(currentSecond: Int, actionFinished: Boolean) {
        // The ruler moved under fixed handles, so the range is recomputed from the handles'
        // current pixel edges.
        notifyTimeRange(dragCutView.getLeftHandleRight(), dragCutView.getRightHandleLeft(), actionFinished)
    }
// </editor-fold>

    // ==================== 公共 API ====================
    // <editor-fold desc="公共 API">
    /**
     * 设置时间轴配置
     * @param timeDuration 时间轴可见时长（秒）
     * @param maxSelectSeconds 最大可选时长（秒）
     * @param secondsPerMark 每个标记线间隔时间（秒）
     * @param showLongLine 是否显示长标记线
     */
    fun configureTimeAxis(
        timeDuration: Int,
        maxSelectSeconds: Int,
        secondsPerMark: Int,
        showLongLine: Boolean
    ) {
        // The ruler's scale changes here, while the overlay only gets its maximum selection
        // length.
        timeAxisView.configure(timeDuration, secondsPerMark, showLongLine)
        dragCutView.setMaxSelectSeconds(maxSelectSeconds)
    }

    /**
     * 设置选中的时间区间（秒）
     */
    fun setSelectedRange(startTimeSecond: Int, endTimeSecond: Int) {
        // Schedules the ruler to centre itself on the range start, then hands the same seconds to
        // the overlay.
        setStartSecond(startTimeSecond)
        dragCutView.setSelectedTimeRange(startTimeSecond, endTimeSecond)

        // Invoked right away with the values as given. The centring in setStartSecond is posted
        // and runs later, so ruler callbacks may follow this one.
        selectTimeChangeCallback?.invoke(startTimeSecond, endTimeSecond, true)
    }

    /**
     * 设置裁剪层的当前进度
     */
    fun setCurrentProgress(progress: Int) {
        // Passed directly to the overlay, and the ruler is not touched.
        dragCutView.setCurrentProgress(progress)
    }

    /**
     * 设置缩略图初始显示开始时间
     * @param startSecond 开始时间（秒）
     * 在裁剪层的消息队列中（post）执行
     */
    fun setStartSecond(startSecond: Int) {
        AppLogger.Logger.log(
            "jdoe",
            "setStartSecond startSecond=${timeAxisView.formatTime(startSecond)}"
        )

        // Posted to the overlay so its width and handle positions come from a finished layout.
        dragCutView.post {
            // Chooses the centre second that places startSecond under leftHandleRight, then clamps
            // it to the day. Example: start 500, width 1080, handle edge 240 and 3 px/s give 500 +
            // 300 / 3 = 600.
            val currentSecond =
                min(
                    max(
                        (startSecond + (dragCutView.width / 2 - dragCutView.getLeftHandleRight()) / timeAxisView.widthPerSecond).toInt(),
                        0
                    ),
                    timeAxisView.dayLastMoment
                )
            timeAxisView.setCurrentTimeSecond(currentSecond)
            // Called after the ruler has moved, so the overlay's update sees the new current time.
            dragCutView.updatePreselectedWidth()
            AppLogger.Logger.log(
                "jdoe",
                "setStartSecond currentSecond=${timeAxisView.formatTime(currentSecond)}"
            )
        }
    }

    // ==================== 重写方法 ====================
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The children are measured again with the frame's own specs, which keeps both at the same
        // size.
        for (index in 0 until childCount) {
            measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs after the frame's default layout and then places every child again.
        super.onLayout(changed, left, top, right, bottom)

        val containerWidth = right - left
        val containerHeight = bottom - top

        // 所有子控件居中放置
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val width = child.measuredWidth
            val height = child.measuredHeight
            // Each child is centred on both axes. Its measured size is used as it is, without
            // clipping to the container.
            val childLeft = (containerWidth - width) / 2
            val childTop = (containerHeight - height) / 2
            child.layout(childLeft, childTop, childLeft + width, childTop + height)
        }
    }
    // </editor-fold>
}
