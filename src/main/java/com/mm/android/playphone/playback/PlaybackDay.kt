/*
 * Wraps a day's start date and reports whether that day falls before today.
 */
package com.mm.android.playphone.playback

import com.mm.android.mobilecommon.utils.TimeUtils
import java.util.Date

class PlaybackDay(val startDate: Date) {
    val isBeforeToday: Boolean
        get() = !TimeUtils.isTodayOrAfter(TimeUtils.date2Calendar(startDate))
}
