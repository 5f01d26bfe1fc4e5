/*
 * Clips the image to a circle or to a rounded rectangle and strokes an optional border around it.
 * The shape settings are read once from XML attributes in init, and the paint is set up from them.
 * In circle mode onMeasure makes the view square, and onSizeChanged fills in a radius if none was
 * given, so a layout pass must run before onDraw. On every frame onDraw rebuilds the paths, clips
 * the canvas, lets the superclass draw the image, and then strokes the border on top.
 */
package com.talberel.videoplaybacktimeruler.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ralrevel.common.R.styleable as StyleableAttrs

class RoundImageViewBack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    private val clipRect = RectF()
    private val borderPath = Path()
    private val borderRect = RectF()
    /**
     * When true, the shape is a circle centred at (radius, radius) and the per-corner radii are
     * ignored.
     */
    private var roundAsCircle = false
    private var borderColor = 0
    private var borderWidth = 0f
    private var radius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private val borderPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Every attribute defaults to 0, false or transparent, so a view with no attributes draws
        // unclipped and without a border.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundImageViewBack)
        roundAsCircle =
            typedArray.getBoolean(StyleableAttrs.RoundImageViewBack_tr_riv_roundAsCircle, false)
        borderColor = typedArray.getColor(StyleableAttrs.RoundImageViewBack_tr_riv_borderColor, Color.TRANSPARENT)
        borderWidth = typedArray.getDimension(StyleableAttrs.RoundImageViewBack_tr_riv_borderWidth, 0f)
        radius = typedArray.getDimension(StyleableAttrs.RoundImageViewBack_tr_riv_radius, 0f)
        topLeftRadius =
            typedArray.getDimension(StyleableAttrs.RoundImageViewBack_tr_riv_topLeft_radius, 0f)
        topRightRadius =
            typedArray.getDimension(StyleableAttrs.RoundImageViewBack_tr_riv_topRight_radius, 0f)
        bottomLeftRadius =
            typedArray.getDimension(StyleableAttrs.RoundImageViewBack_tr_riv_bottomLeft_radius, 0f)
        bottomRightRadius = typedArray.getDimension(
            StyleableAttrs.RoundImageViewBack_tr_riv_bottomRight_radius,
            0f
        )
        typedArray.recycle()
        initPaint()
    }

    private fun initPaint() {
        borderPaint?.apply {
            color = borderColor
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        val borderHalf = borderWidth / 2
        // The border rectangle is inset by half the stroke so the whole stroke stays inside the
        // padding.
        borderRect.set(
            paddingLeft + borderHalf,
            paddingTop + borderHalf,
            measuredWidth - paddingRight - borderHalf,
            measuredHeight - paddingBottom - borderHalf
        )
        // Clipping happens only when some radius is positive; otherwise the image draws as a plain
        // rectangle.
        if (radius > 0 || topLeftRadius > 0 || topRightRadius > 0
            || bottomLeftRadius > 0 || bottomRightRadius > 0
        ) {
            clipPath.reset()
            borderPath.reset()
            if (roundAsCircle) {
                // The circle sits at the view's own origin and ignores padding.
                clipPath.addCircle(radius, radius, radius, Path.Direction.CW)
            } else {
                // A zero corner falls back to the shared radius and is written back to the field,
                // so the fallback persists. With radius 8, topLeft 0 and topRight 12, the array
                // becomes [8,8,12,12,8,8,8,8].
                if (topLeftRadius == 0f) topLeftRadius = radius
                if (topRightRadius == 0f) topRightRadius = radius
                if (bottomLeftRadius == 0f) bottomLeftRadius = radius
                if (bottomRightRadius == 0f) bottomRightRadius = radius
                val radiusArray = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
                borderPath.addRoundRect(borderRect, radiusArray, Path.Direction.CW)
                // The clip rectangle sits half a stroke further out than the border path, so its
                // corners grow by the same amount to stay concentric. With borderWidth 4 and a
                // corner of 10, the border corner is 10 and the clip corner is 12.
                if (borderHalf > 0) {
                    for (i in radiusArray.indices) {
                        if (radiusArray[i] > 0) radiusArray[i] += borderHalf
                    }
                }
                clipRect.set(
                    paddingLeft.toFloat(), paddingTop.toFloat(),
                    measuredWidth - paddingRight.toFloat(),
                    measuredHeight - paddingBottom.toFloat()
                )
                clipPath.addRoundRect(clipRect, radiusArray, Path.Direction.CW)
            }
            // The clip is applied before super.onDraw so that only the image is cut to shape.
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        if (borderWidth > 0) borderPaint?.let {
            if (roundAsCircle) {
                // Shrinking the radius by half the stroke puts the stroke's outer edge on the clip
                // circle.
                canvas.drawCircle(radius, radius, radius - borderWidth / 2, it)
            } else if (borderPath.isEmpty) {
                canvas.drawRect(borderRect, it)
            } else {
                canvas.drawPath(borderPath, it)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // In circle mode the view is forced square at the smaller side; a spec of 200x120 yields
        // 120x120.
        if (roundAsCircle && width > 0 && height > 0 && width != height) {
            val finalSize = Math.min(width, height)
            setMeasuredDimension(finalSize, finalSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An unset radius becomes half the smaller side, so a 120x120 view gets 60.
        if (roundAsCircle && radius <= 0) {
            radius = (Math.min(w, h) / 2.0f)
        }
    }


}
