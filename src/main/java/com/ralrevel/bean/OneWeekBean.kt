/*
 * One day in the last-week picker: weekday label, day of month, the day's timestamp, whether it is
 * the chosen day and whether it has events.
 */
package com.ralrevel.bean

class OneWeekBean(
    var weekNum: String,
    var dayOfMonth: String,
    var time: Long,
    var check: Boolean,
    var hasEvent: Boolean
)
