/*
 * One recurring wake-up range of the awake-time screen: start and end as HH:mm and the weekdays it
 * repeats on (0 = Sunday ... 6 = Saturday); dayText names those days for the list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import java.text.DateFormatSymbols

class TimeRange {
    var startTime: String = ""
    var endTime: String = ""
    var days: IntArray = IntArray(0)

    val dayText: String
        get() = days.joinToString(" ") { DateFormatSymbols.getInstance().shortWeekdays[it + 1] }
}
