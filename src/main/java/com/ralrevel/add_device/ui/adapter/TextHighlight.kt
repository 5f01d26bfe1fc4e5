/*
 * Colours every case-insensitive occurrence of matchText inside completeText and sets the result
 * as the TextView's text.
 */
package com.ralrevel.add_device.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * completeText: 完整的字符串
 * matchText：需要高亮部分的字符串
 * matchTextColor:需要高亮字符串的颜色
 */
fun TextView.highlightText(
    completeText: String,
    matchText: String,
    @ColorInt matchTextColor: Int
) {
    val spannableString = SpannableString(completeText)
    var startIndex = completeText.indexOf(matchText, 0, ignoreCase = true)
    // The isNotEmpty guard stops the loop for an empty matchText, for which indexOf would return
    // the same index forever. Searching resumes at endIndex, so matches never overlap: "Cam cam"
    // with "cam" colours [0,3) and [4,7), while "aaa" with "aa" colours only [0,2).
    while (matchText.isNotEmpty() && startIndex != -1) {
        val endIndex = startIndex + matchText.length
        spannableString.setSpan(ForegroundColorSpan(matchTextColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = completeText.indexOf(matchText, endIndex, ignoreCase = true)
    }
    this.text = spannableString
}
