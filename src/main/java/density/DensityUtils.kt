/*
 * Converts dp to pixels with the screen density of the system display, for code that has no
 * Context at hand. Whole-pixel results are rounded to the nearest pixel.
 */
package density

import android.content.res.Resources

object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
