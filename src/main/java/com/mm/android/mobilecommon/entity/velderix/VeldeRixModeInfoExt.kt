@file:JvmName("VeldeRixModeInfoKt")
/*
 * Day names of the light-strip schedules, by the day index the schedule editor uses (0 = Sunday).
 */
package com.mm.android.mobilecommon.entity.velderix

val dayIndexToDayName: Map<Int, String> = mapOf(
    0 to "Sunday",
    1 to "Monday",
    2 to "Tuesday",
    3 to "Wednesday",
    4 to "Thursday",
    5 to "Friday",
    6 to "Saturday"
)
