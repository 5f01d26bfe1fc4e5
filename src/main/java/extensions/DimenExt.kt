/*
 * Dimension helpers for views and their layout params: a dimension resource in whole pixels, read
 * through the context of whatever asks (a view, a holder or params fall back to the app context),
 * and a text size set from a dimension resource.
 */
package extensions

import android.util.TypedValue
import android.widget.TextView
import utils.DimenUtils

fun Any.dimenPx(resId: Int): Int = DimenUtils.getDimenPx(this, resId)

fun TextView.setSpTextSize(resId: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(resId))
}
