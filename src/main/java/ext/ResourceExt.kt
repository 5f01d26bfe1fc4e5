/*
 * Extension functions over resource ids and views that the screens import from package ext: an id
 * read as a dimension, colour or string from the app's resources (DimenUtils), and small view
 * setters (text size from a dimension, top margin, badge dot, icon).
 */
package ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talberel.huadesign.widgets.PointImageView
import utils.DimenUtils

fun Int.dimenPx(): Int = DimenUtils.getDimenPx(this)

fun Int.dimenFloat(): Float = DimenUtils.getDimension(this)

fun Int.colorInt(context: Context): Int = ContextCompat.getColor(context, this)

fun Int.id2String(): String = DimenUtils.getResString(this)

fun getPixelSize(resId: Int): Int = DimenUtils.getPixelSize(resId)

fun TextView.setTextSizeRes(resId: Int) = DimenUtils.setTextSizeRes(this, resId)

fun View.setMarginTop(px: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = px
    layoutParams = params
}

/** Shows or hides the badge dot of a PointImageView; other views have none. */
fun View.showRedPoint(show: Boolean) {
    (this as? PointImageView)?.showRedPoint(show)
}

fun ImageView.loadIcon(resId: Int) = setImageResource(resId)
