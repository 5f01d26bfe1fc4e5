/*
 * Weekday names of the schedule pages: position 0 is Sunday, 6 Saturday. getWeek/getWeekPosition
 * map a position to the English day name used as a schedule key and back; getWeekLabel gives the
 * shown name from the week_string array.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import app.resources3.ResourceIds
import com.mm.android.mobilecommon.entity.velderix.dayIndexToDayName

object RepeatDayFormatter {

    @JvmStatic
    fun getWeek(position: Int): String = dayIndexToDayName[position] ?: ""

    @JvmStatic
    fun getWeekPosition(week: String): Int =
        dayIndexToDayName.entries.firstOrNull { it.value == week }?.key ?: 0

    @JvmStatic
    fun getWeekLabel(context: Context, position: Int): String =
        context.resources.getStringArray(ResourceIds.week_string)[position]
}
