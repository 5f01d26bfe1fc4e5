/*
 * Resource and view helpers that the home screens import under the short packages uikit, viewutils,
 * extensions and dimens: a resource id read as a colour, string or size, status icons that follow
 * the device's offline state, and rounded-rectangle backgrounds (corner radius, stroke, fill).
 */
package ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import utils.DimenUtils

fun Int.resColor(context: Context): Int = ContextCompat.getColor(context, this)

fun Int.getColor(context: Context): Int = ContextCompat.getColor(context, this)

fun Int.resString(): String = DimenUtils.getResString(this)

fun Int.dimenPxFloat(): Float = DimenUtils.getDimension(this)

fun Int.getDimen(): Int = DimenUtils.getDimenPx(this)

fun dimen(resId: Int): Int = DimenUtils.getDimenPx(resId)

fun dimenPx(resId: Int, context: Context): Float = context.resources.getDimension(resId)

fun paddingPx(resId: Int): Int = DimenUtils.getDimenPx(resId)

fun colorInt(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

fun resolveColor(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

fun stringOf(resId: Int): String = DimenUtils.getResString(resId)

fun setTextSizeRes(textView: TextView, resId: Int) = DimenUtils.setTextSizeRes(textView, resId)

/** Shows the icon; an offline device's icon is drawn in its disabled state. */
fun ImageView.setIconWithState(resId: Int, offline: Boolean) {
    setImageResource(resId)
    isEnabled = !offline
}

fun ImageView.setIcon(resId: Int, offline: Boolean) = setIconWithState(resId, offline)

fun ImageView.setSimpleLevel(resId: Int, offline: Boolean) = setIconWithState(resId, offline)

@JvmName("loadImageResource")
fun ImageView.loadImage(resId: Int) = setImageResource(resId)

fun View.showStatusIcon(visible: Boolean, offline: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
    isEnabled = !offline
}

/** A rounded rectangle: corner radius in px, stroke width in px (0 for none), stroke and fill colours. */
fun roundRectDrawable(radius: Float, strokeWidth: Int, strokeColor: Int, solidColor: Int): Drawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        setColor(solidColor)
    }

fun createShape(radius: Int, strokeWidth: Int, strokeColor: Int, solidColor: Int): Drawable =
    roundRectDrawable(radius.toFloat(), strokeWidth, strokeColor, solidColor)

fun createStrokeDrawable(radius: Float, strokeWidth: Int, strokeColor: Int): Drawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }

object ShapeUtils {
    fun roundRectDrawable(radius: Int, strokeWidth: Int, strokeColor: Int, solidColor: Int): Drawable =
        ext.roundRectDrawable(radius.toFloat(), strokeWidth, strokeColor, solidColor)

    fun createRoundRect(radius: Float, strokeWidth: Int, strokeColor: Int, solidColor: Int): Drawable =
        ext.roundRectDrawable(radius, strokeWidth, strokeColor, solidColor)

    fun createSolidShape(radius: Float, solidColor: Int): Drawable =
        ext.roundRectDrawable(radius, 0, 0, solidColor)
}

@JvmName("dimenOf")
fun Int.dimen(): Int = DimenUtils.getDimenPx(this)

fun showRedPoint(view: View, show: Boolean) = view.showRedPoint(show)

fun setRedPointVisible(view: View, show: Boolean) = view.showRedPoint(show)

fun loadImage(imageView: ImageView, resId: Int) = imageView.setImageResource(resId)

/** Shows the icon, hidden while its action is loading. */
fun setStateImage(imageView: ImageView, resId: Int, loading: Boolean) {
    imageView.setImageResource(resId)
    imageView.visibility = if (loading) View.GONE else View.VISIBLE
}
