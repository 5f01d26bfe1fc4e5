/*
 * The colour ring of the light strip schedule editor: a circle filled with the schedule's colour
 * (nothing drawn while it has none).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ColorRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The colour shown; null while none is set. */
    var circleColor: Int? = null
        private set

    fun setCircleColor(color: Int?) {
        circleColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = circleColor ?: return
        paint.color = color
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
