/*
 * Lies over the video and holds the privacy-mask frames the user draws: each frame is a child view
 * kept as a fraction of this layout, can be tapped (selected) and dragged. Regions come in and go
 * out in the device's coordinate space (0..8191 on both axes).
 */
package com.ralrevel.play.ui.video.occlusion.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.entity.RegionInfoBean

class ChooseAreaFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface AreaSelectListener {
        fun onAreaSelect(areaIndex: Int)
    }

    /** The two corners of one frame in device coordinates. */
    class ConfigPoint(val regions: MutableList<RegionInfoBean.RegionBean>)

    /** One frame; isValid marks a frame added on this page and not yet on the device. */
    @SuppressLint("ViewConstructor")
    inner class AreaView(context: Context, val isValid: Boolean, val rect: RectF) : View(context) {
        private var lastX = 0f
        private var lastY = 0f

        fun paint(selected: Boolean) {
            background = GradientDrawable().apply {
                setColor(Color.argb(96, 0, 0, 0))
                setStroke(4, if (selected) Color.YELLOW else Color.WHITE)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    select(areas.indexOf(this), true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (this@ChooseAreaFrameLayout.width > 0 && this@ChooseAreaFrameLayout.height > 0) {
                        val dx = ((event.rawX - lastX) / this@ChooseAreaFrameLayout.width).coerceIn(-rect.left, 1f - rect.right)
                        val dy = ((event.rawY - lastY) / this@ChooseAreaFrameLayout.height).coerceIn(-rect.top, 1f - rect.bottom)
                        rect.offset(dx, dy)
                        moved = true
                        requestLayout()
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            return true
        }
    }

    private val areas = ArrayList<AreaView>()
    private var listener: AreaSelectListener? = null
    private var selectedIndex = -1
    private var moved = false
    private var showingVisibility = View.VISIBLE

    val showingViewSize: Int
        get() = areas.size

    /** The four corners of a fresh frame: a quarter of the picture in its middle. */
    val newPointList: List<PointF>
        get() = listOf(PointF(0.375f, 0.375f), PointF(0.375f, 0.625f), PointF(0.625f, 0.625f), PointF(0.625f, 0.375f))

    /** Every frame as its two opposite corners in device coordinates, in view order. */
    val configPointList: List<ConfigPoint>
        get() = areas.map { area ->
            ConfigPoint(
                mutableListOf(
                    RegionInfoBean.RegionBean(toDevice(area.rect.left), toDevice(area.rect.top)),
                    RegionInfoBean.RegionBean(toDevice(area.rect.right), toDevice(area.rect.bottom))
                )
            )
        }

    fun setSelectedListener(listener: AreaSelectListener) {
        this.listener = listener
    }

    fun convertRegions(regions: List<RegionInfoBean.RegionBean>): List<PointF> =
        regions.map { PointF(it.x / DEVICE_SIZE, it.y / DEVICE_SIZE) }

    /** Adds a frame covering the given points (fractions of this layout). */
    fun setRegions(points: List<PointF>, isNew: Boolean) {
        val rect = RectF(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
        val area = AreaView(context, isNew, rect)
        area.visibility = showingVisibility
        area.paint(false)
        areas.add(area)
        addView(area)
    }

    fun getAreaAt(index: Int): AreaView = areas[index]

    fun selectArea(index: Int) {
        select(index, false)
    }

    private fun select(index: Int, fromTouch: Boolean) {
        selectedIndex = index
        areas.forEachIndexed { i, area -> area.paint(i == index) }
        if (fromTouch) listener?.onAreaSelect(index)
    }

    fun clearSelection() {
        select(-1, false)
    }

    fun removeAt(index: Int) {
        if (index < 0 || index >= areas.size) return
        removeView(areas.removeAt(index))
    }

    fun clearAll() {
        areas.forEach { removeView(it) }
        areas.clear()
        selectedIndex = -1
    }

    fun hasShowingViews(): Boolean = areas.isNotEmpty()

    fun hasSavedAreas(): Boolean = areas.any { !it.isValid }

    fun hasChanges(): Boolean = moved || areas.any { it.isValid }

    fun setMoved(moved: Boolean) {
        this.moved = moved
    }

    fun setShowingViewVisibility(visibility: Int) {
        showingVisibility = visibility
        areas.forEach { it.visibility = visibility }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        areas.forEach { area ->
            val r = area.rect
            area.measure(
                MeasureSpec.makeMeasureSpec((r.width() * w).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((r.height() * h).toInt(), MeasureSpec.EXACTLY)
            )
            area.layout((r.left * w).toInt(), (r.top * h).toInt(), (r.right * w).toInt(), (r.bottom * h).toInt())
        }
    }

    private fun toDevice(fraction: Float): Int = (fraction * DEVICE_SIZE).toInt().coerceIn(0, DEVICE_SIZE.toInt() - 1)

    companion object {
        private const val DEVICE_SIZE = 8192f
    }
}
