/*
 * Sizes the common UI utilities do not give: text size in pixels for a size in sp, and the height
 * of the system navigation bar.
 */
package com.galtedex.core.utils

import android.content.Context
import android.util.TypedValue

object DimenUtil {

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

    /** Height of the navigation bar in pixels, 0 when the system reports none. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
