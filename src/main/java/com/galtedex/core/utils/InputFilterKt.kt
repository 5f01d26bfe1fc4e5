/*
 * Input filters for text fields. One drops each disallowed character. The others reject the whole
 * inserted text when it contains a listed symbol or when it is blank at the start of the field.
 */
package com.galtedex.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

private val chineseAlnumFilter = object : InputFilter {
    private val patternText = "[^\\u4e00-\\u9fa5_\\-@()#a-zA-Z0-9]"
    private val pattern: Pattern = Pattern.compile(patternText)

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Keeps characters outside the negated class, meaning CJK ideographs, letters, digits and
        // _-@()#. Typing "ab!中" inserts "ab中". A null source returns null, which InputFilter
        // treats as accepting the text.
        return source?.filterIndexed { index, c ->
            !pattern.matcher(c.toString()).matches()
        }?.toString()
    }
}

private val symbolFilter = object : InputFilter {
    private val patternText = "[\\\\•€`~!#\$%^&*+=|{}()':;,<>/?！¥⋯（）—【】‘；：\"”“’。，、？]"
    private val pattern: Pattern = Pattern.compile(patternText)

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return when {
            source == null -> ""
            // Blocks leading blank input, such as a space typed into an empty field.
            dstart == 0 && source.isBlank() -> ""
            pattern.matcher(source).find() -> ""
            else -> source
        }
    }
}

/**
 * Same rules as symbolFilter, but its class omits '#', '(' and ')', so those characters pass.
 */
private val symbolFilterAlt = object : InputFilter {
    private val patternText = "[\\\\•€`~!\$%^&*+=|{}':;,<>/?！¥⋯（）—【】‘；：\"”“’。，、？]"
    private val pattern: Pattern = Pattern.compile(patternText)

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return when {
            source == null -> ""
            dstart == 0 && source.isBlank() -> ""
            pattern.matcher(source).find() -> ""
            else -> source
        }
    }
}

fun getChineseAlnumFilter() = chineseAlnumFilter

fun getSymbolFilter() = symbolFilter
