/*
 * Converts dp to pixels using the system display metrics. For example, 10.dp at density 2.75 gives
 * 27.5, which the Int version truncates to 27.
 */
package com.galtedex.core.utils

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
