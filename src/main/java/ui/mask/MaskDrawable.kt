/*
 * Draws a translucent black scrim over the drawable's bounds and cuts two fully transparent holes
 * in it, at the center and corner rectangles the MaskInfo supplies. The drawing happens on an
 * offscreen layer, so the CLEAR mode erases only the scrim.
 */
package ui.mask

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import app.deviceadd.navigation.MaskInfo

class MaskDrawable(private val maskInfo: MaskInfo) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val rectCenter = maskInfo.scanRect
        val rectCorner = maskInfo.maskRect

        // Without this layer, CLEAR would act on the destination canvas itself rather than only on
        // the freshly drawn scrim.
        val saveCount = canvas.saveLayer(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), null, Canvas.ALL_SAVE_FLAG)

        paint.color = Color.BLACK
        // 204 of 255 gives roughly 80 percent opacity.
        paint.alpha = 204
        canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(rectCenter.left, rectCenter.top, rectCenter.right, rectCenter.bottom, paint)

        canvas.drawRect(rectCorner.left, rectCorner.top, rectCorner.right, rectCorner.bottom, paint)

        // The same paint is reused on every draw, so the xfermode is dropped here; otherwise the
        // next scrim fill would also clear.
        paint.xfermode = null

        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
