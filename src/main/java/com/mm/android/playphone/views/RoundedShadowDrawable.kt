/*
 * Paints a fill whose bottom corners are rounded and whose shadow is cast upward. It is sized from
 * the view's measured width and height rather than the drawable bounds. setRadius rewrites only
 * the bottom corner radii and requests a redraw.
 */
package com.mm.android.playphone.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

class RoundedShadowDrawable(
    private val view: View
) : Drawable() {

    private val resources: Resources = view.context.resources
    private val bottomInset = resources.getDimensionPixelSize(R.dimen.dp_4).toFloat()
    private val defaultRadius = resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
    private var radius = defaultRadius

    // Only the bottom corners are rounded.
    private val cornerRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        defaultRadius,
        defaultRadius,
        defaultRadius,
        defaultRadius
    )

    private val path = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getColor(R.color.color_common_background_new)
        // A negative dy offsets the shadow upward, above the top edge.
        setShadowLayer(20f, 0f, -4f, getColor(R.color.color_common_shadow))
    }

    private fun getColor(res: Int): Int {
        return ContextCompat.getColor(view.context, res)
    }

    fun getDefaultRadius(): Float {
        return defaultRadius
    }

    fun setRadius(value: Float) {
        radius = value
        // Indices 4 to 7 are the x and y radii of the bottom-right and bottom-left corners in
        // Path.addRoundRect order, so the top corners stay square.
        for (i in 4 until 8)
            cornerRadii[i] = value
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val viewWidth = view.measuredWidth.toFloat()
        val viewHeight = view.measuredHeight.toFloat()
        // When rounded, the bottom edge is pulled up by bottomInset, e.g. a measured height of 100
        // with an inset of 8 gives 92; radius 0 fills the full height.
        rect[0f, 0f, viewWidth] = viewHeight - (if( radius == 0f ) 0f else bottomInset)
        path.reset()
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
