/*
 * The week chart of the awake-time screen: one row per weekday (Sunday first) listing that day's
 * wake-up ranges as "start - end".
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols

class AwakeTimeScheduleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setScheduleData(scheduleMap: Map<Int, List<TimeRange>>) {
        removeAllViews()
        for (day in 0..6) {
            val ranges = scheduleMap[day].orEmpty().joinToString(", ") { it.startTime + " - " + it.endTime }
            addView(TextView(context).apply {
                text = DateFormatSymbols.getInstance().shortWeekdays[day + 1] + ": " + ranges
            })
        }
    }
}
