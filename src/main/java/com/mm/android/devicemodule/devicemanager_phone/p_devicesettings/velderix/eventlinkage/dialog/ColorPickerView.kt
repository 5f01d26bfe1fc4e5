/*
 * Draws a round hue and saturation wheel with a selection dot and keeps the picked color.
 * onSizeChanged derives the center, the radius and both shaders, and onDraw paints them under the
 * dot. A touch moves the dot, clamped onto the wheel, and colorAt turns the dot's polar position
 * into a full-brightness HSV color. setRgb maps a color back to a dot position, and currentColor
 * is what getCurrentColorRGB reports.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.mm.android.mobilecommon.utils.UIUtils

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr) {

    var radius: Float = 0f
    var centerX: Float = 0f
    var centerY: Float = 0f
    var hueShader: Shader? = null
    var saturationShader: Shader? = null
    var colorPointX: Float = 0f
    var colorPointY: Float = 0f
    private val innerRadius = UIUtils.dp2px(context, 9F).toFloat()
    private val borderWidth = UIUtils.dp2px(context, 4F).toFloat()
    private val shadowOffset = UIUtils.dp2px(context, 4F).toFloat()
    /**
     * Outer dot radius plus its shadow drop, taken off the wheel radius so that a dot sitting on
     * the rim stays inside the view.
     */
    private val padding = innerRadius + borderWidth + shadowOffset

    var paint = Paint().also {
        it.isAntiAlias = true
    }
    var indicatorPaint = Paint().also {
        it.isAntiAlias = true
    }
    var currentColor = Color.RED

    fun getCurrentColorRGB(): Triple<Int, Int, Int> = Triple(
        Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor)
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // min(w, h) / 2 is integer division before padding is subtracted, so a 600 by 500 view
        // gives 250 minus padding.
        radius = Math.min(w, h) / 2 - padding //绘制的时候会超出边界的，所以这里需要减边框的宽度
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()

        // The colors run clockwise on screen from the positive x axis, so hue falls as the angle
        // turns clockwise, and colorAt depends on this order.
        hueShader = SweepGradient(
            centerX, centerY, intArrayOf(
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
                Color.GREEN, Color.YELLOW, Color.RED
            ), null
        )
        // White fades from opaque at the center to fully transparent at the rim, so when it is
        // drawn over the hue ring, the distance from the center becomes the saturation.
        saturationShader =
            RadialGradient(centerX, centerY, radius, Color.WHITE, Color.WHITE and 0x00FFFFFF, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画色环
        paint.shader = hueShader
        canvas.drawCircle(centerX, centerY, radius, paint)
        //画饱和度
        paint.shader = saturationShader
        canvas.drawCircle(centerX, centerY, radius, paint)
        //画颜色选取点
        drawIndicator(canvas)
    }

    private fun drawIndicator(canvas: Canvas?) {
        indicatorPaint.color = Color.WHITE
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.setShadowLayer(10f, 0f, shadowOffset, Color.GRAY)
        canvas?.drawCircle(colorPointX, colorPointY, innerRadius + borderWidth, indicatorPaint)
        indicatorPaint.color = currentColor
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.setShadowLayer(0f, 0f, 0f, Color.GRAY)
        canvas?.drawCircle(colorPointX, colorPointY, innerRadius, indicatorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.x != colorPointX || event.y != colorPointY) {
            val colorPointXTmp = event.x - centerX
            val colorPointYTmp = event.y - centerY
            // A touch past the rim is scaled back onto it along the same ray: with radius 80 and a
            // touch 200 px right of center, the factor 0.4 puts the dot 80 px right of center.
            val len = sqrt((colorPointXTmp * colorPointXTmp + colorPointYTmp * colorPointYTmp).toDouble())
            if (len > radius) {
                colorPointX = (colorPointXTmp * (radius / len) + centerX).toFloat()
                colorPointY = (colorPointYTmp * (radius / len) + centerY).toFloat()
            } else {
                colorPointX = event.x
                colorPointY = event.y
            }
            //计算选择的颜色
            currentColor = colorAt(colorPointX, colorPointY)
            invalidate()
        }
        return true
    }

    private fun colorAt(eventX: Float, eventY: Float): Int {
        val dX = eventX - centerX
        val dY = eventY - centerY
        val r = sqrt((dX * dX + dY * dY).toDouble())
        val hsv = floatArrayOf(0F, 0F, 1F)
        // atan2 with dX negated, plus 180, gives the counterclockwise screen angle: right of
        // center yields 360, above yields 90, left yields 180 and below yields 270, which matches
        // the sweep gradient.
        hsv[0] = (Math.atan2(dY.toDouble(), -dX.toDouble()) / Math.PI * 180).toFloat() + 180
        // Saturation is the distance over the radius, clamped to 0..1, while value stays 1, so
        // darker colors cannot be picked.
        hsv[1] = Math.max(0F, Math.min(1F, (r / radius).toFloat()))
        return Color.HSVToColor(hsv)
    }

    fun setRgb(red: Int, green: Int, blue: Int) {
        val rgb = Color.rgb(red, green, blue)
        // currentColor takes the exact color at once, but the dot placement is posted so it runs
        // after layout has set radius and center, and it ignores the color's brightness.
        currentColor = rgb
        //设置完颜色后，更新色轮上指示点的位置
        post {
            val hsv = FloatArray(3)
            Color.colorToHSV(rgb, hsv)
            val len = hsv[1] * radius
            val angle = (hsv[0] / 180 * Math.PI).toFloat()
            colorPointX = (len * cos(angle.toDouble()) + centerX).toFloat()
            // Sine is negated because screen y grows downward: hue 120 at full saturation puts the
            // dot at -0.5 and -0.866 of the radius, up and to the left, and colorAt maps that
            // point back to 120.
            colorPointY = (-len * sin(angle.toDouble()) + centerY).toFloat()
            invalidate()
        }
    }

}
