/*
 * The swatches of the light strip color picker's row: SingleColorIndicator is a dot of one color,
 * MultipleColorIndicator a dot of all hues (it opens the color wheel). A selected swatch has a
 * ring around its dot. forEachChild visits the views of a row.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.view.View
import android.view.ViewGroup
import kotlin.math.min

open class SingleColorIndicator(context: Context) : View(context) {
    protected val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.color = Color.GRAY
        it.strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setInnerCircleColor(color: Int) {
        fill.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f
        val inner = radius * 0.6f
        prepareFill(width / 2f, height / 2f)
        canvas.drawCircle(width / 2f, height / 2f, inner, fill)
        if (isSelected) {
            canvas.drawCircle(width / 2f, height / 2f, radius - ring.strokeWidth, ring)
        }
    }

    protected open fun prepareFill(centerX: Float, centerY: Float) {
    }
}

class MultipleColorIndicator(context: Context) : SingleColorIndicator(context) {
    override fun prepareFill(centerX: Float, centerY: Float) {
        fill.shader = SweepGradient(centerX, centerY,
            intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED), null)
    }
}

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}
