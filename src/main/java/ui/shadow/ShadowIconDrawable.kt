/*
 * Draws a rounded-rectangle badge that fills its bounds: an optional blurred shadow, a fill, an
 * optional stroke, then centered text and a centered icon on top. Every draw rebuilds the working
 * rectangle from the current bounds, so size changes need no extra handling. Fill and stroke
 * colors come from optional ColorStateLists, and state changes re-resolve them through
 * updateColors. Text and stroke settings are pushed straight into their paints by property
 * setters, while shadow, radius and icon values are read at draw time.
 */
package ui.shadow

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import ui.activity.ActivityUtils

/**
 * 阴影
 */

class ShadowIconDrawable : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Scratch rectangles reused on every draw so that drawing allocates no geometry objects apart
     * from the icon's rectangle.
     */
    private val bounds = Rect()
    private val contentRect = RectF()

    /**
     * Assigning a different list re-resolves colors at once against the current state.
     */
    var fillTint: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }

    var strokeTint: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }

    var shadowColor: Int = Color.TRANSPARENT

    // 圆角半径
    var radius: Float = -1f

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
        }

    var shadowRadius: Float = 0f

    var text: String? = null
    @ColorInt
    var textColor: Int = 0
        set(value) {
            field = value
            textPaint.color = value
        }
    var textSize: Float = ActivityUtils.dpToPx(14).toFloat()
        set(value) {
            field = value
            textPaint.textSize = value
        }
    var fakeBold: Boolean = false
        set(value) {
            field = value
            textPaint.isFakeBoldText = value
        }

    var icon: Drawable? = null
    /**
     * Example: with an 80×80 content rectangle and iconSize -1, the icon gets 40px, leaving 20px
     * on every side.
     */
    var iconSize: Int = -1 // -1 表示使用内容尺寸的一半
    @ColorInt
    var iconTint: Int = -1

    init {
        fillPaint.style = Paint.Style.FILL

        strokePaint.style = Paint.Style.STROKE

        shadowPaint.isAntiAlias = true
        shadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER

        textPaint.textSize = textSize

        // Applies any tint colors to the paints before the first draw.
        updateColors(state)
    }

    // 限制阴影的最大半径
    private fun limitShadowRadius(elevation: Float, radius: Float) = kotlin.math.min(elevation, radius)

    // 绘制图标
    private fun drawIcon(canvas: Canvas) {
        val drawableIcon = icon ?: return

        val iconBounds = Rect()
        contentRect.roundOut(iconBounds) // 转换为整数矩形

        // 计算图标尺寸
        val contentWidth = iconBounds.width()
        val contentHeight = iconBounds.height()
        // The shorter side limits the icon, so the icon fits whichever dimension is smaller.
        val minSize = kotlin.math.min(contentWidth, contentHeight)

        val iconDrawableWidth = if (iconSize == -1) minSize / 2 else iconSize
        val iconDrawableHeight = iconDrawableWidth

        // 确保图标尺寸不超过内容区域
        if (iconDrawableWidth <= minSize) {
            val left = iconBounds.left + (contentWidth - iconDrawableWidth) / 2
            val top = iconBounds.top + (contentHeight - iconDrawableHeight) / 2
            val right = left + iconDrawableWidth
            val bottom = top + iconDrawableHeight
            iconBounds.set(left, top, right, bottom)
        }

        // 设置图标边界
        drawableIcon.bounds = iconBounds

        // 应用 tint 颜色
        if (iconTint != -1) {
            DrawableCompat.setTint(drawableIcon, iconTint)
        }

        // 绘制图标
        drawableIcon.draw(canvas)
    }

    // 绘制文字
    private fun drawText(canvas: Canvas) {
        val textValue = text ?: return

        val textWidth = contentRect.width().toFloat()
        val textHeight = contentRect.height().toFloat()

        // 计算文字位置
        val x = contentRect.left + textWidth / 2
        // Puts the text's vertical middle on the center line. Example: height 100, font top -30,
        // bottom 8 gives (8 + -30) / 2 = -11, so the baseline is at 50 + 11 = 61.
        val y = contentRect.top + textHeight / 2 - (textPaint.fontMetricsInt.bottom + textPaint.fontMetricsInt.top) / 2

        // 绘制文字
        canvas.drawText(textValue, x, y, textPaint)
    }

    private fun shouldDrawShadow(): Boolean {
        // A shadow is drawn only when both a blur and a visible color are set, and the content is
        // wider and taller than 3dp.
        if (shadowRadius > 0f && shadowColor != Color.TRANSPARENT) {
            val padding = ActivityUtils.dpToPx(3).toFloat()
            return contentRect.width() > padding && contentRect.height() > padding
        }
        return false
    }

    private fun shouldDrawStroke(): Boolean {
        // The stroke is centered on the edge, so content no larger than twice its width in either
        // direction gets no stroke.
        return strokeWidth > 0f && contentRect.width() > strokeWidth * 2 && contentRect.height() > strokeWidth * 2
    }

    /**
     * getColorForState falls back to the paint's current color for unmatched states. Returns true
     * only if a paint actually changed, which tells the Drawable machinery whether a redraw is
     * needed.
     */
    private fun updateColors(state: IntArray): Boolean {
        var changed = false

        // 更新填充颜色
        if (fillTint != null) {
            val currentColor = fillPaint.color
            val newCurrentColor = fillTint!!.getColorForState(state, currentColor)
            if (currentColor != newCurrentColor) {
                fillPaint.color = newCurrentColor
                changed = true
            }
        }

        // 更新描边颜色
        if (strokeTint != null) {
            val currentColor = strokePaint.color
            val newCurrentColor = strokeTint!!.getColorForState(state, currentColor)
            if (currentColor != newCurrentColor) {
                strokePaint.color = newCurrentColor
                changed = true
            }
        }

        return changed
    }

    override fun draw(canvas: Canvas) {
        copyBounds(bounds)
        contentRect.set(bounds)

        var actualRadius = radius
        if (actualRadius == -1f) {
            actualRadius = contentRect.width() / 2f
        }
        // Caps the corner radius at half the width.
        actualRadius = kotlin.math.min(actualRadius, contentRect.width() / 2f)

        val padding = ActivityUtils.dpToPx(1).toFloat()

        // 绘制阴影
        if (shouldDrawShadow()) {
            shadowPaint.color = shadowColor

            // 阴影模糊半径不超过圆角半径
            val globalShadowIntensity = limitShadowRadius(shadowRadius + padding, actualRadius)
            shadowPaint.setShadowLayer(globalShadowIntensity, 0f, 0f, shadowColor)

            // 内缩 1dp 绘制阴影层，绘制后还原
            contentRect.inset(padding, padding)
            canvas.drawRoundRect(
                contentRect,
                actualRadius,
                actualRadius,
                shadowPaint
            )
            // Restores the rectangle, since the fill and stroke must cover the full bounds.
            contentRect.inset(-padding, -padding)
        }

        // 绘制填充
        canvas.drawRoundRect(
            contentRect,
            actualRadius,
            actualRadius,
            fillPaint
        )

        // 绘制描边
        if (shouldDrawStroke()) {
            canvas.drawRoundRect(
                contentRect,
                actualRadius, actualRadius,
                strokePaint
            )
        }

        // 绘制文字
        drawText(canvas)

        // 绘制图标
        drawIcon(canvas)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Rounded corners and the shadow leave transparent pixels, so the drawable is never
        // reported as opaque.
        return PixelFormat.TRANSLUCENT
    }

    override fun isStateful(): Boolean {
        // Reports statefulness when either tint varies by state, so state changes reach
        // onStateChange.
        return super.isStateful() || fillTint != null && fillTint!!.isStateful || strokeTint != null && strokeTint!!.isStateful
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateColors(state)
    }

    companion object {}
}
