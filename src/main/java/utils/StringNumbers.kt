/*
 * Number parsing of text that may hold no number.
 */
package utils

/** The text as an Int, or null when it is no whole number. */
fun String.toIntSafely(): Int? = toIntOrNull()
