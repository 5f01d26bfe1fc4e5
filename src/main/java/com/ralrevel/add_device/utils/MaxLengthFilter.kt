/*
 * Input filter that strips a fixed set of punctuation from typed or pasted text, then trims the
 * text so the field never exceeds maxLength.
 */
package com.ralrevel.add_device.utils

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter(private val maxLength: Int) : InputFilter {

    private val regex = Regex("""[?*:"<>\\/\|，%',]""")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        var input = source.subSequence(start, end)
        input = regex.replace(input, "")
        val newLength = dest.length - (dend - dstart) + input.length

        return if (newLength > maxLength) {
            // Example: maxLength 10, dest length 8, nothing replaced and input "abc" give
            // newLength 11, so only 2 characters, "ab", are kept.
            val allowedChars = maxLength - (dest.length - (dend - dstart))
            input.take(allowedChars)
        } else {
            input
        }
    }
}
