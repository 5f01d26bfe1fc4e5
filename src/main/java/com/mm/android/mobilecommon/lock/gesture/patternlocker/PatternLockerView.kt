/*
 * The 3 x 3 gesture pad of the app lock: the finger links cells, each cell counted once, and the
 * listener hears the cells as they are hit and when the finger is lifted. The drawn pattern
 * stays until clearHitState; updateStatus(true) shows it in the error colour.
 */
package com.mm.android.mobilecommon.lock.gesture.patternlocker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * The grid is a square of 3 x 3 equal cells that fills the shorter side of the view and is centred
 * along the longer side; cell index is row * 3 + column.
 */
class PatternLockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val normalColor = Color.parseColor("#C8C8C8")
    private val hitColor = Color.parseColor("#1E8CFF")
    private val errorColor = Color.parseColor("#F5473B")

    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Cell indexes in the order the finger reached them, each at most once because hit checks
     * contains first; onDraw joins them in this order.
     */
    private val hitList = ArrayList<Int>()
    private var isError = false
    private var fingerX = 0f
    private var fingerY = 0f
    /**
     * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while true, onDraw draws a
     * line from the last hit cell to the finger.
     */
    private var drawing = false
    private var listener: OnPatternChangeListener? = null

    fun setOnPatternChangedListener(listener: OnPatternChangeListener?) {
        this.listener = listener
    }

    fun updateStatus(isError: Boolean) {
        this.isError = isError
        invalidate()
    }

    fun clearHitState() {
        hitList.clear()
        isError = false
        drawing = false
        invalidate()
        listener?.onClear(this)
    }

    /**
     * For example, in a 900 x 1200 view each cell is 300 wide.
     */
    private fun cellSize(): Float = min(width, height) / 3f

    /**
     * For the 900 x 1200 example, index 4 sits in column 1, so x = (900 - 900) / 2 + 300 * 1.5 =
     * 450. In centerY, row 1 gives y = (1200 - 900) / 2 + 300 * 1.5 = 600.
     */
    private fun centerX(index: Int): Float = (width - cellSize() * 3) / 2 + cellSize() * (index % 3 + 0.5f)

    private fun centerY(index: Int): Float = (height - cellSize() * 3) / 2 + cellSize() * (index / 3 + 0.5f)

    /**
     * A point counts only within a third of a cell of a centre, the radius of the drawn ring.
     * These circles cannot overlap, so at most one cell matches. Points between rings return -1.
     */
    private fun cellAt(x: Float, y: Float): Int {
        val radius = cellSize() / 3
        for (index in 0 until 9) {
            if (hypot(x - centerX(index), y - centerY(index)) <= radius) {
                return index
            }
        }
        return -1
    }

    /**
     * The finger position is stored for every event so the trailing line follows it. Returning
     * true keeps the view receiving the MOVE and UP events of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch starts a new pattern. It drops the old hits and the error colour
                // without calling onClear.
                hitList.clear()
                isError = false
                drawing = true
                listener?.onStart(this)
                hit(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> hit(event.x, event.y)
            // A cancelled gesture is reported as complete like a lift. The cells stay drawn until
            // clearHitState.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawing = false
                listener?.onComplete(this, ArrayList(hitList))
            }
        }
        invalidate()
        return true
    }

    private fun hit(x: Float, y: Float) {
        val index = cellAt(x, y)
        // onChange fires only when a new cell joins. It gets a copy, so later hits do not change a
        // list the listener kept.
        if (index >= 0 && !hitList.contains(index)) {
            hitList.add(index)
            listener?.onChange(this, ArrayList(hitList))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = cellSize()
        val activeColor = if (isError) errorColor else hitColor
        // Stroke widths scale with the cell so the pad looks alike at any size.
        cellPaint.strokeWidth = size / 30
        linePaint.strokeWidth = size / 20
        linePaint.color = activeColor
        // Lines are drawn before the circles so the rings and dots cover their ends.
        for (i in 1 until hitList.size) {
            val from = hitList[i - 1]
            val to = hitList[i]
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint)
        }
        if (drawing && hitList.isNotEmpty()) {
            val last = hitList.last()
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint)
        }
        for (index in 0 until 9) {
            val hit = hitList.contains(index)
            cellPaint.color = if (hit) activeColor else normalColor
            canvas.drawCircle(centerX(index), centerY(index), size / 3, cellPaint)
            if (hit) {
                dotPaint.color = activeColor
                canvas.drawCircle(centerX(index), centerY(index), size / 10, dotPaint)
            }
        }
    }
}
