/*
 * Input filter that drops every typed character matching the given regular expression, so
 * "[^0-9]" lets only digits through and " " removes blanks.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class WordInputFilter implements InputFilter {

    private final Pattern pattern;

    public WordInputFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String kept = pattern.matcher(typed).replaceAll("");
        return kept.equals(typed) ? null : kept;
    }
}
