/*
 * Shows a name in a TextView with every case-insensitive occurrence of the search query drawn in
 * the theme's accent colour. An empty query, or a name without a match, shows the plain name.
 */
package com.ralrevel.play.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView

object SearchHighlighter {

    fun highlight(textView: TextView, text: String, query: String) {
        if (query.isEmpty()) {
            textView.text = text
            return
        }
        var start = text.indexOf(query, ignoreCase = true)
        if (start < 0) {
            textView.text = text
            return
        }
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)
        val spannable = SpannableString(text)
        while (start >= 0) {
            val end = start + query.length
            spannable.setSpan(ForegroundColorSpan(typedValue.data), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(query, end, ignoreCase = true)
        }
        textView.text = spannable
    }
}
