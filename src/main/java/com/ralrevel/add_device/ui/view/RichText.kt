/*
 * Turns a RichLine into a SpannableString by finding each ClickablePart's keyword in the content.
 * Each match is covered with a ClickableSpan that draws the part's color and underline and runs
 * its callback on tap.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun RichLine.toSpannableString(context: Context): SpannableString {
    val spannable = SpannableString(content)

    clickableRanges.forEach { part ->
        val startIndex = content.indexOf(part.text)
        // Only the first occurrence of a keyword is marked, and a keyword that is not found is
        // skipped.
        if (startIndex >= 0) {
            val endIndex = startIndex + part.text.length

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    part.onClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = part.color
                    ds.isUnderlineText = part.underline
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return spannable
}
