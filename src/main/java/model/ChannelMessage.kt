/*
 * One entry of the alarm-message filters: an event-type entry (with its FilterEventType and icon)
 * or a time-of-day entry (with its FilterTimeType and the time range text as subtitle, and the
 * start and end times stamped for the selected day). iconRes -1 means the entry shows no icon; key
 * tells entries apart when a selection is matched against the tab list.
 */
package model

import com.mm.android.messagemodule.common.FilterEventType
import com.mm.android.messagemodule.common.FilterTimeType
import com.mm.android.messagemodule.common.FilterType

class ChannelMessage(
    val filterType: FilterType,
    var isSelected: Boolean = false,
    val iconRes: Int = -1,
    val title: String = "",
    val subTitle: String? = null,
    val eventType: FilterEventType? = null,
    val timeType: FilterTimeType? = null
) {
    var startTime: Long = 0
    var endTime: Long = 0

    val key: String
        get() = filterType.name + "_" + (eventType?.name ?: timeType?.name ?: "")
}
