/*
 * Clips an image view's drawing to a circle or a rounded rectangle and can stroke a border along
 * that outline. Styled attributes read once at construction set the mode, border and radii. In
 * circle mode onMeasure squares the view, and onSizeChanged derives the radius from the size when
 * none was given. onDraw rebuilds the clip and border paths on every frame, clips before the image
 * is drawn, then strokes the border on top.
 */
package com.galtedex.core.ui.roundImageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralrevel.common.R.styleable as StyleableAttrs

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()
    private val borderPath = Path()
    private val borderRect = RectF()

    private var roundAsCircle = false
    private var borderColor = 0
    private var borderWidth = 0f
    private var radius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Every attribute defaults to 0 or false, and radius serves as the fallback for any corner
        // left at 0.
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundImageView)
        roundAsCircle = ta.getBoolean(StyleableAttrs.RoundImageView_riv_roundAsCircle, false)
        borderColor = ta.getColor(StyleableAttrs.RoundImageView_riv_borderColor, 0)
        borderWidth = ta.getDimension(StyleableAttrs.RoundImageView_riv_borderWidth, 0f)
        radius = ta.getDimension(StyleableAttrs.RoundImageView_riv_radius, 0f)
        topLeftRadius = ta.getDimension(StyleableAttrs.RoundImageView_riv_topLeft_radius, 0f)
        topRightRadius = ta.getDimension(StyleableAttrs.RoundImageView_riv_topRight_radius, 0f)
        bottomLeftRadius = ta.getDimension(StyleableAttrs.RoundImageView_riv_bottomLeft_radius, 0f)
        bottomRightRadius =
            ta.getDimension(StyleableAttrs.RoundImageView_riv_bottomRight_radius, 0f)
        ta.recycle()
        updatePaint()
    }

    /**
     * Stroke style makes drawCircle and drawPath outline the shape rather than fill it.
     */
    private fun updatePaint() {
        borderPaint?.color = borderColor
        borderPaint?.strokeWidth = borderWidth
        borderPaint?.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        val borderWidthHalf = borderWidth / 2f
        // A stroke is centred on its path, so the rect is inset by half the width; with width 4 it
        // is inset by 2, and the stroke ends exactly at the padding edge.
        borderRect.set(
            paddingLeft + borderWidthHalf,
            paddingTop + borderWidthHalf,
            measuredWidth - paddingRight - borderWidthHalf,
            measuredHeight - paddingBottom - borderWidthHalf
        )
        // When every radius is zero no clip is applied, so the image draws unclipped.
        if (radius > 0 || topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            clipPath.reset()
            borderPath.reset()

            if (roundAsCircle) {
                // The circle is centred at (radius, radius) from the top-left corner, and padding
                // is not taken into account; a 100x100 view with a derived radius of 50 clips to a
                // circle centred at (50,50).
                clipPath.addCircle(radius, radius, radius, Path.Direction.CW)
            } else {
                // Corners still at 0 take the shared radius, and the fields are overwritten, so
                // this fallback persists on later frames; with radius 8, topLeft 0 and the rest
                // 12, topLeft becomes 8.
                if (topLeftRadius == 0f) topLeftRadius = radius
                if (topRightRadius == 0f) topRightRadius = radius
                if (bottomLeftRadius == 0f) bottomLeftRadius = radius
                if (bottomRightRadius == 0f) bottomRightRadius = radius

                // addRoundRect takes an x/y radius pair per corner in the order top-left,
                // top-right, bottom-right, bottom-left; equal pairs give circular corners.
                val radii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
                borderPath.addRoundRect(borderRect, radii, Path.Direction.CW)

                // The border path was already built from the unadjusted radii, so this must come
                // after it. The clip uses the outer bounds, so each positive radius grows by half
                // the stroke to stay concentric with the border's outer edge; radius 10 with
                // border 4 gives 12, while zero corners stay square.
                if (borderWidthHalf > 0) {
                    for (i in radii.indices) {
                        if (radii[i] > 0) {
                            radii[i] += borderWidthHalf
                        }
                    }
                }

                bounds.set(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (measuredWidth - paddingRight).toFloat(),
                    (measuredHeight - paddingBottom).toFloat()
                )
                clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
            }
            // The clip is never restored, so it also limits the border drawn below, which is why
            // the border is inset to lie inside it.
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        if (borderWidth > 0 && borderPaint != null) {
            if (roundAsCircle) {
                // The radius is reduced by half the stroke so the stroke's outer edge meets the
                // clip circle; radius 50 with width 4 draws at 48, covering 46 to 50.
                canvas.drawCircle(
                    radius,
                    radius,
                    radius - borderWidth / 2,
                    borderPaint
                )
            } else if (borderPath.isEmpty) {
                canvas.drawRect(borderRect, borderPaint)
            } else {
                canvas.drawPath(borderPath, borderPaint)
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Only the spec sizes are compared, regardless of spec mode; 200x120 becomes 120x120.
        if (roundAsCircle && width > 0 && height > 0 && width != height) {
            val size = width.coerceAtMost(height)
            setMeasuredDimension(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Once a radius is derived it is positive, so later size changes keep the first value.
        if (roundAsCircle && radius <= 0) {
            radius = w.coerceAtMost(h) / 2.0f
        }
    }

    /**
     * Only the four corner values change, not the shared radius, and they take effect on the next
     * onDraw; in circle mode they are not used.
     */
    fun setRadius(radius: Float) {
        this.topLeftRadius = radius
        this.topRightRadius = radius
        this.bottomLeftRadius = radius
        this.bottomRightRadius = radius
        updatePaint()
    }
}
