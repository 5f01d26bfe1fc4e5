/*
 * Calendar day arithmetic of the date pickers (TimeSelectView): the number of calendar days from
 * other to this day, times of day ignored (0 on the same day, 1 when this is the day after).
 */
package dateutil

import java.util.Calendar
import kotlin.math.roundToLong

fun Calendar.dayDiff(other: Calendar): Int {
    return ((startOfDay(this) - startOfDay(other)) / (24.0 * 60 * 60 * 1000)).roundToLong().toInt()
}

private fun startOfDay(day: Calendar): Long {
    val start = day.clone() as Calendar
    start.set(Calendar.HOUR_OF_DAY, 0)
    start.set(Calendar.MINUTE, 0)
    start.set(Calendar.SECOND, 0)
    start.set(Calendar.MILLISECOND, 0)
    return start.timeInMillis
}
