/*
 * What the period picker wheels show: the hour, minute and second entries, and the start and end
 * of the chosen period.
 */
package com.ralrevel.bean

class EventPeriodTimeBean(
    val hours: List<String>,
    val minutes: List<String>,
    val seconds: List<String>,
    var startHour: Int,
    var startMinute: Int,
    var startSecond: Int,
    var endHour: Int,
    var endMinute: Int,
    var endSecond: Int
)
