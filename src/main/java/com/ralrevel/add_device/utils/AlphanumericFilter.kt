/*
 * Rejects an entire insertion if it holds any character outside ASCII letters and digits, and
 * returning null keeps the input as typed. So pasting "ab-c" inserts nothing, while "abc" goes
 * through.
 */
package com.ralrevel.add_device.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 允许数字和字母
 */
class AlphanumericFilter : InputFilter {

    private val pattern = """[^a-zA-Z0-9]"""
    private val namePattern = Pattern.compile(pattern) //只包含字母数字

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): String? {
        val matcher = namePattern.matcher(
            source
        )
        return if (matcher.find()) {
            ""
        } else {
            null
        }
    }
}
