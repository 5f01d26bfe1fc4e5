/*
 * Marks every occurrence of a search word in a text (ignoring case) in the accent color, for
 * search results.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Returns a copy of the text with each case-insensitive match of the keyword painted in the
 * theme's accent color, or in blue when the theme resolves none. format lowercases both strings in
 * the default locale and finds matches from left to right, so matches never overlap.
 */
public class HighlightUtils {

    private HighlightUtils() {
    }

    public static CharSequence format(Context context, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        int color = accentColor(context);
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        int index = lowerText.indexOf(lowerKeyword);
        while (index >= 0) {
            result.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of this match, so "aaa" with keyword "aa" marks
            // only 0 to 2.
            index = lowerText.indexOf(lowerKeyword, index + keyword.length());
        }
        return result;
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the color itself.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            return value.data;
        }
        return Color.BLUE;
    }
}
