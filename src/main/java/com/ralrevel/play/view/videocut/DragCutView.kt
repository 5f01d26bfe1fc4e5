/*
 * Draws a trimming frame over a TimeAxisView: two drag handles joined by thin top and bottom
 * strips, a short tick in each handle, and a vertical progress line. Pixel geometry comes from the
 * axis's widthPerSecond, so setTimeAxisView must be called first or updateLayout and
 * setSelectedTimeRange produce a zero-width selection. updateLayout centres a selection of
 * maxSelectSeconds, shortened to the preselected block span, and reports it through
 * onSelectionChanged. A drag moves one handle at a time within the view, never past the other
 * handle and never wider than selectionWidth, and each stage of the gesture reports the handles'
 * inner edges to DragCutCallback.
 */
package com.ralrevel.play.view.videocut

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import resources.R
import utils.DimenUtils

class DragCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeCap = Paint.Cap.ROUND
        this.style = Paint.Style.FILL
    }

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(context, R.color.white)
        this.style = Paint.Style.FILL
    }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.strokeCap = Paint.Cap.ROUND
        this.style = Paint.Style.FILL
    }

    /**
     * These defaults apply when the view is built without XML attributes; the init block overrides
     * them from the VideoCutView styleable.
     */
    private var dragViewWidth = DimenUtils.getDimenPixelSize(this, R.dimen.dp_23)
    private var dragViewBackgroundColor = ContextCompat.getColor(context, R.color.white)
    private var dragViewActiveColor = Color.parseColor("#FFCC01")
    private var dragViewRadius = DimenUtils.getDimenFloat(this, R.dimen.dp_2)
    private var timeAxisHeight = DimenUtils.getDimenPixelSize(this, R.dimen.dp_58)
    private var seekLineHeight = DimenUtils.getDimenPixelSize(this, R.dimen.dp_88)
    private var seekLineWidth = DimenUtils.getDimenFloat(this, R.dimen.dp_1)
    private var seekLineColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Ten minutes without attributes; the XML path falls back to 60 seconds when the attribute is
     * absent.
     */
    private var maxSelectSeconds = 10 * 60

    /**
     * The taller of seekLineHeight and timeAxisHeight, used as the wrap height in onMeasure.
     * Inside this class the name resolves to this field rather than View's measured height. It
     * stays 0 when no attributes are given.
     */
    private var measuredHeight = 0

    /**
     * Set by hit-testing on ACTION_DOWN and cleared on ACTION_UP. When the handle rectangles
     * overlap both can be true, and the left handle then takes precedence.
     */
    private var leftDragging = false
    private var rightDragging = false

    /**
     * Previous x of the gesture, so each move applies only the change since the last event.
     */
    private var lastTouchX = 0F

    /**
     * X of the progress line, kept at or to the right of the left handle's inner edge.
     */
    private var progressX = 0F
    private var progressTop = 0F
    private var progressBottom = 0F

    /**
     * Vertical band of the handles and strips, centred inside measuredHeight. Within this class
     * these names also shadow View's top and bottom.
     */
    private var top = 0F
    private var bottom = 0F

    /**
     * Left edges of the two handles in view pixels; the selected span runs from leftHandleX +
     * dragViewWidth to rightHandleX.
     */
    private var leftHandleX = 0F
    private var rightHandleX = 0F
    /**
     * selectionWidth is the widest gap the handles may open to. preselectedWidth, when positive,
     * caps the initial gap in updateLayout.
     */
    private var selectionWidth = 0F
    private var preselectedWidth = 0F

    private var leftRect = RectF()
    private var rightRect = RectF()

    private var topStrip = RectF()
    private var bottomStrip = RectF()

    /**
     * Supplies widthPerSecond, startSecondTime and the video block list; while it is null, every
     * width derived from it is 0.
     */
    private var timeAxisView: TimeAxisView? = null

    var dragCutCallback: DragCutCallback? = null

    init {
        // All vertical geometry is derived only in this block, so a view created in code without
        // attributes keeps top, bottom and the progress line at 0.
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(
                this,
                R.styleable.VideoCutView
            )

            timeAxisHeight = typedArray.getDimensionPixelSize(
                R.styleable.VideoCutView_timeAxisHeight,
                DimenUtils.getDimenPixelSize(this@DragCutView, R.dimen.dp_58)
            )

            seekLineHeight = typedArray.getDimensionPixelSize(
                R.styleable.VideoCutView_seekLineHeight,
                DimenUtils.getDimenPixelSize(this@DragCutView, R.dimen.dp_88)
            )

            seekLineWidth = typedArray.getDimension(
                R.styleable.VideoCutView_seekLineWidth,
                DimenUtils.getDimenFloat(this@DragCutView, R.dimen.dp_2)
            )

            seekLineColor = typedArray.getColor(R.styleable.VideoCutView_seekLineColor,
                ContextCompat.getColor(context, R.color.white))

            this@DragCutView.dragViewWidth = typedArray.getDimensionPixelSize(
                R.styleable.VideoCutView_dragViewRectWidth,
                DimenUtils.getDimenPixelSize(this@DragCutView, R.dimen.dp_23)
            )

            maxSelectSeconds = typedArray.getInt(R.styleable.VideoCutView_timeAxisMaxSelectSeconds, 60)

            this@DragCutView.dragViewBackgroundColor = typedArray.getColor(
                R.styleable.VideoCutView_dragViewBackgroundColor,
                ContextCompat.getColor(context, R.color.white)
            )

            this@DragCutView.dragViewActiveColor = typedArray.getColor(
                R.styleable.VideoCutView_dragViewActiveColor,
                Color.parseColor("#FFCC01")
            )

            this@DragCutView.dragViewRadius = typedArray.getDimension(
                R.styleable.VideoCutView_dragViewRectRadius,
                DimenUtils.getDimenFloat(this@DragCutView, R.dimen.dp_2)
            )

            measuredHeight = maxOf(seekLineHeight, timeAxisHeight)

            // Example: heights 88 and 58 give measuredHeight 88, top 15 and bottom 73, centring
            // the axis band while the seek line spans 0 to 88.
            top = (measuredHeight - timeAxisHeight) / 2F
            bottom = top + timeAxisHeight

            // leftHandleX is still 0 here, so the progress line starts one handle width from the
            // left until a layout moves it.
            progressX = leftHandleX + dragViewWidth

            progressTop = ((measuredHeight - seekLineHeight) / 2F)
            progressBottom = progressTop + seekLineHeight

            // The TypedArray must be recycled once all values are read.
            typedArray.recycle()
        }

        progressPaint.color = seekLineColor
        progressPaint.strokeWidth = seekLineWidth

        rectPaint.color = dragViewBackgroundColor

        tickPaint.color = Color.parseColor("#45000000")
        tickPaint.strokeWidth = DimenUtils.getDimenFloat(this, R.dimen.dp_2)

        // The first layout is posted rather than run in the constructor, where width is still 0.
        post { onAttachedLayout() }
    }

    private fun onAttachedLayout() {
        updateLayout()
    }

    /**
     * Takes the end second first and centres that range. With 10 px per second, seconds 5 to 35, a
     * 1000 px view and 23 px handles: selectionWidth is 300, leftHandleX is (1000 - 300 - 46) / 2
     * = 327, and rightHandleX is 327 + 23 + 300 = 650. Unlike updateLayout it ignores
     * maxSelectSeconds and preselectedWidth and does not call onSelectionChanged. Its
     * selectionWidth becomes the drag limit.
     */
    private fun layoutSelection(endSecond: Int, startSecond: Int) {
        val widthPerSecond: Float = timeAxisView?.widthPerSecond ?: 0F
        selectionWidth = widthPerSecond * (endSecond - startSecond)
        leftHandleX = (width.toFloat() - selectionWidth - dragViewWidth * 2) / 2
        leftRect = RectF(leftHandleX, top, leftHandleX + dragViewWidth, bottom)
        rightHandleX = leftHandleX + dragViewWidth + selectionWidth
        rightRect = RectF(rightHandleX, top, rightHandleX + dragViewWidth, bottom)

        topStrip = RectF(
            leftRect.right,
            top,
            rightRect.left,
            top + DimenUtils.getDimenFloat(this, R.dimen.dp_3)
        )

        bottomStrip = RectF(
            leftRect.right,
            bottom - DimenUtils.getDimenFloat(this, R.dimen.dp_3),
            rightRect.left,
            bottom
        )

        progressX = leftRect.right

        invalidate()
    }

    /**
     * Square corners on the right, where the strips join, and corners rounded to dragViewRadius on
     * the outer left; the two arcs form the bottom-left and top-left corners.
     */
    private fun drawLeftHandle(canvas: Canvas, rect: RectF) {
        val path = Path()

        path.moveTo(rect.left + dragViewRadius, rect.top)

        path.lineTo(rect.right, rect.top)
        path.lineTo(rect.right, rect.bottom)
        path.lineTo(rect.left + dragViewRadius, rect.bottom)
        path.arcTo(
            rect.left,
            rect.bottom - dragViewRadius * 2,
            rect.left + dragViewRadius * 2,
            rect.bottom,
            -270f,
            90f,
            false
        )
        path.lineTo(rect.left, rect.top + dragViewRadius)

        path.arcTo(
            rect.left,
            rect.top,
            rect.left + dragViewRadius * 2,
            rect.top + dragViewRadius * 2,
            180f,
            90f,
            false
        )

        path.close()

        canvas.drawPath(path, rectPaint)
    }

    /**
     * Mirror of drawLeftHandle: square on the left next to the strips, rounded on the outer right.
     */
    private fun drawRightHandle(canvas: Canvas, rectF: RectF) {
        val path = Path()

        path.moveTo(rectF.left, rectF.top)

        path.lineTo(rectF.right - dragViewRadius, rectF.top)

        path.arcTo(
            rectF.right - dragViewRadius * 2, rectF.top,
            rectF.right, rectF.top + dragViewRadius * 2,
            -90f, 90f, false
        )
        path.lineTo(rectF.right, rectF.bottom - dragViewRadius)

        path.arcTo(
            rectF.right - dragViewRadius * 2, rectF.bottom - dragViewRadius * 2,
            rectF.right, rectF.bottom, 0f,
            90f, false
        )

        path.lineTo(rectF.left, rectF.bottom)
        path.lineTo(rectF.left, rectF.top)
        path.close()

        canvas.drawPath(path, rectPaint)
    }

    /**
     * Spans from the first block's start to the last block's end, so gaps between blocks count:
     * blocks 10–40 and 50–70 at 5 px per second give 300 px. A missing or empty list keeps the
     * previous preselectedWidth and skips the relayout.
     */
    fun updatePreselectedWidth() {
        val list = timeAxisView?.videoBlockSecondList
        if (list.isNullOrEmpty()) {
            return
        }
        val timeAxisView = timeAxisView ?: return
        val widthPerSecond = timeAxisView.widthPerSecond
        val startSecond = list.first().first
        val endSecond = list.last().second
        preselectedWidth = (endSecond - startSecond) * widthPerSecond

        updateLayout()
    }

    /**
     * Read from the rectangles as they stand, which are empty before the first layout.
     */
    fun getRightHandleLeft(): Float {
        return rightRect.left
    }

    fun getLeftHandleRight(): Float {
        return leftRect.right
    }

    /**
     * Centres the frame as if the full maxSelectSeconds width were shown, then shortens only the
     * right side to preselectedWidth. A 1000 px view, 23 px handles, 1 px per second and 600
     * seconds give leftHandleX 177; a 200 px preselection then puts rightHandleX at 400, while the
     * full 600 px stays the drag limit.
     */
    fun updateLayout() {
        selectionWidth = (timeAxisView?.widthPerSecond ?: 0F) * maxSelectSeconds
        leftHandleX = (width.toFloat() - selectionWidth - dragViewWidth * 2) / 2
        leftRect = RectF(leftHandleX, top, leftHandleX + dragViewWidth, bottom)
        rightHandleX = leftHandleX + dragViewWidth +
                if (preselectedWidth > 0) selectionWidth.coerceAtMost(preselectedWidth)
                else selectionWidth
        rightRect = RectF(rightHandleX, top, rightHandleX + dragViewWidth, bottom)

        topStrip = RectF(
            leftRect.right,
            top,
            rightRect.left,
            top + DimenUtils.getDimenFloat(this, R.dimen.dp_3)
        )

        bottomStrip = RectF(
            leftRect.right,
            bottom - DimenUtils.getDimenFloat(this, R.dimen.dp_3),
            rightRect.left,
            bottom
        )

        progressX = leftRect.right

        // Reports the same inner edges that getLeftHandleRight and getRightHandleLeft return.
        dragCutCallback?.onSelectionChanged(progressX, rightRect.left)

        invalidate()
    }

    /**
     * Posted to the view's message queue rather than applied at once.
     */
    fun setSelectedTimeRange(startTimeSecond: Int, endTimeSecond: Int) {
        post { layoutSelection(endTimeSecond, startTimeSecond) }
    }

    /**
     * The progress line is drawn last, so it paints over the handles and strips.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLeftHandle(canvas, leftRect)
        drawRightHandle(canvas, rightRect)

        canvas.drawRect(topStrip, rectPaint)
        canvas.drawRect(bottomStrip, rectPaint)

        // Each tick is 14dp long and centred in its handle; in a 58dp handle it starts 22dp below
        // the top.
        val leftAxisHeight = DimenUtils.getDimenFloat(this, R.dimen.dp_14)
        val leftTickX = leftRect.left + leftRect.width() / 2
        val leftTickTop = leftRect.top + (leftRect.height() - leftAxisHeight) / 2

        canvas.drawLine(
            leftTickX, leftTickTop, leftTickX, leftTickTop + leftAxisHeight, tickPaint
        )

        val rightAxisHeight = DimenUtils.getDimenFloat(this, R.dimen.dp_14)
        val rightTickX = rightRect.left + rightRect.width() / 2
        val rightTickTop = rightRect.top + (rightRect.height() - rightAxisHeight) / 2

        canvas.drawLine(
            rightTickX, rightTickTop, rightTickX, rightTickTop + rightAxisHeight, tickPaint
        )

        canvas.drawLine(progressX, progressTop, progressX, progressBottom, progressPaint)
    }

    /**
     * Width always takes the spec size. Height takes the spec only when its mode is EXACTLY, and
     * otherwise uses the measuredHeight field.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            width, when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> height
                else -> {
                    measuredHeight
                }
            }
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                leftDragging = leftRect.contains(event.x, event.y)
                rightDragging = rightRect.contains(event.x, event.y)

                if (leftDragging || rightDragging) {
                    lastTouchX = event.x
                    // The frame shows the active colour for the whole gesture; ACTION_UP restores
                    // the background colour.
                    rectPaint.color = dragViewActiveColor
                    dragCutCallback?.onDragStart(
                        if (leftDragging) DragCutType.LEFT else DragCutType.RIGHT,
                        leftRect.right,
                        rightRect.left
                    )
                    postInvalidate()
                }

            }
            MotionEvent.ACTION_MOVE -> {
                if (leftDragging || rightDragging) {
                    val deltaX = event.x - lastTouchX
                    lastTouchX = event.x

                    if (leftDragging) {
                        // The delta is added with its fractional part kept.
                        leftHandleX += deltaX
                        // The clamps run in order: not left of the view, not overlapping the right
                        // handle, not farther than selectionWidth from it. With rightHandleX 650,
                        // 23 px handles and selectionWidth 300, leftHandleX stays within 327 to
                        // 627.
                        if (leftHandleX < 0F) leftHandleX = 0F
                        if (leftHandleX > rightHandleX - dragViewWidth) leftHandleX =
                            rightHandleX - dragViewWidth
                        else if (rightHandleX - leftHandleX - dragViewWidth > selectionWidth) leftHandleX =
                            rightHandleX - selectionWidth - dragViewWidth
                    } else if (rightDragging) {
                        // The right handle follows the same rules: it stays inside the view, does
                        // not overlap the left handle, and keeps the gap at most selectionWidth.
                        rightHandleX += deltaX
                        if (rightHandleX > width - dragViewWidth) rightHandleX =
                            width.toFloat() - dragViewWidth
                        if (rightHandleX < leftHandleX + dragViewWidth) rightHandleX =
                            leftHandleX + dragViewWidth
                        else if (rightHandleX - leftHandleX - dragViewWidth > selectionWidth) rightHandleX =
                            leftHandleX + dragViewWidth + selectionWidth
                    }

                    // Only the moved handle's rectangle is rebuilt; the strips are rebuilt from
                    // both handles so they keep bridging the gap.
                    if (leftDragging) {
                        leftRect = RectF(leftHandleX, top, leftHandleX + dragViewWidth, bottom)
                    } else {
                        rightRect = RectF(rightHandleX, top, rightHandleX + dragViewWidth, bottom)
                    }

                    topStrip = RectF(
                        leftRect.right,
                        top,
                        rightRect.left,
                        top + DimenUtils.getDimenFloat(this, R.dimen.dp_3)
                    )

                    bottomStrip = RectF(
                        leftRect.right,
                        bottom - DimenUtils.getDimenFloat(this, R.dimen.dp_3),
                        rightRect.left,
                        bottom
                    )

                    // Any drag snaps the progress line back to the left handle's inner edge.
                    progressX = leftRect.right

                    dragCutCallback?.onDragMoved(
                        if (leftDragging) DragCutType.LEFT else DragCutType.RIGHT,
                        progressX,
                        rightRect.left
                    )

                    postInvalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                rectPaint.color = dragViewBackgroundColor
                dragCutCallback?.onDragEnd(
                    if (leftDragging) DragCutType.LEFT else DragCutType.RIGHT,
                    leftRect.right,
                    rightRect.left
                )
                leftDragging = false
                rightDragging = false
                postInvalidate()
            }
        }

        // Returning false for a down event that misses both handles lets the gesture go elsewhere,
        // so this view keeps its events only while a handle is held.
        return leftDragging || rightDragging
    }

    /**
     * Converts an axis second to x: with startSecondTime 100, progress 130 and 10 px per second,
     * progressX is 300. Values left of the left handle's inner edge are raised to it; there is no
     * right-hand clamp.
     */
    fun setCurrentProgress(progress: Int) {
        val timeAxisView = timeAxisView ?: return
        progressX = (progress - timeAxisView.startSecondTime) * timeAxisView.widthPerSecond
        if (progressX < leftRect.right) {
            progressX = leftRect.right
        }
        if (progressX < 0F) {
            progressX = 0F
        }

        postInvalidate()
    }

    /**
     * Relayouts at once, so the frame recentres and onSelectionChanged fires.
     */
    fun setMaxSelectSeconds(maxSelectSeconds: Int) {
        this.maxSelectSeconds = maxSelectSeconds
        updateLayout()
    }

    /**
     * Only stores the reference; updateLayout or updatePreselectedWidth must run afterwards to
     * apply its scale.
     */
    fun setTimeAxisView(view: TimeAxisView) {
        timeAxisView = view
    }

    enum class DragCutType {
        LEFT,
        RIGHT
    }

    /**
     * start and end are view x pixels of the left handle's right edge and the right handle's left
     * edge.
     */
    interface DragCutCallback {
        fun onDragStart(dragCutType: DragCutType, start: Float, end: Float)
        fun onDragEnd(dragCutType: DragCutType, start: Float, end: Float)
        fun onDragMoved(dragCutType: DragCutType, start: Float, end: Float)
        fun onSelectionChanged(start: Float, end: Float)
    }
}
