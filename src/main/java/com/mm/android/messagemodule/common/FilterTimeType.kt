/*
 * The time-of-day ranges a message list can be filtered by; All keeps every message.
 */
package com.mm.android.messagemodule.common

enum class FilterTimeType {
    All,
    Morning,
    Afternoon,
    Evening,
    Night
}
