/*
 * Date texts of the playback and message screens: a day as "yyyy-MM-dd", a month as "yyyy-MM",
 * a time in millis in a given format, and the day a server date text names.
 */
package com.galtedex.core.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {

    private const val DAY = "yyyy-MM-dd"
    private const val MONTH = "yyyy-MM"

    /** Server dates come with or without a time and with or without separators. */
    private val RESPONSE_FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd")

    @JvmStatic
    fun formatDate(date: Date?): String = if (date == null) "" else SimpleDateFormat(DAY, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatMonth(date: Date?): String = if (date == null) "" else SimpleDateFormat(MONTH, Locale.getDefault()).format(date)

    @JvmStatic
    fun format(timeMillis: Long, dateFormat: DateFormat): String = dateFormat.format(Date(timeMillis))

    /** The date a server text names; the current date when the text is in none of the known forms. */
    @JvmStatic
    fun getResponseTime(text: String): Date {
        for (pattern in RESPONSE_FORMATS) {
            if (pattern.length != text.trim().length) continue
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text.trim()) ?: continue
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return Date()
    }
}
