/*
 * The kind of a message filter entry: by event type (FilterEventType) or by time of day
 * (FilterTimeType).
 */
package com.mm.android.messagemodule.common

enum class FilterType {
    EVENT_TYPE,
    TIME_TYPE
}
