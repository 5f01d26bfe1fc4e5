/*
 * Input filter for a number field that only accepts text whose resulting value lies between min
 * and max (both included); anything else typed is refused.
 */
package com.mm.android.mobilecommon.utils

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(min: String, max: String) : InputFilter {

    private val min: Int = min.toInt()
    private val max: Int = max.toInt()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val value = result.toIntOrNull() ?: return ""
        return if (value in minOf(min, max)..maxOf(min, max)) null else ""
    }
}
