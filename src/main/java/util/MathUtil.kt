/*
 * Number helpers of the ui helpers (ActivityUtils): a float rounded to the nearest whole number.
 */
package util

import kotlin.math.roundToInt

object MathUtil {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
