/*
 * One recorded span on the time bar, in seconds from the bar's start, with the kind of recording
 * (102 for event recordings) and the span's start and end as epoch milliseconds.
 */
package com.galtedex.core.ui.timebar

import java.io.Serializable

class TimeBarClipRect(
    @JvmField var start: Long,
    @JvmField var end: Long
) : Serializable {
    @JvmField
    var type: Int = 0

    var startMillis: Long = 0L

    var endMillis: Long = 0L
}
