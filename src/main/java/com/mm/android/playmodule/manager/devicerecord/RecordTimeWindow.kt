/*
 * Tracks a millisecond window used to search today's recordings backward, one chunk at a time.
 * reset puts the window end at the end of the current hour, capped at 23:59:59 today, puts the
 * start timeDuration earlier, and sets today's midnight as the floor. stepBack then makes the new
 * end one second before the previous start. When a start would reach or pass midnight it is
 * clamped there and reachedDayStart becomes true, which tells callers to stop. Each reset reads
 * the current time from the default Calendar.
 */
package com.mm.android.playmodule.manager.devicerecord

import java.util.Calendar

/**
 * 录像搜索时间窗口
 *
 * 维护一个基于毫秒级的时间窗口，用于分段查询录像。
 * 从当前小时末（不晚于当日 23:59:59）开始，通过递减窗口起始时间向当日 0:00:00 查询。
 *
 * @param timeDuration 每次查询的时间窗口跨度（毫秒）
 */
class RecordTimeWindow(private val timeDuration: Long) {

    /** 当前窗口结束时间（毫秒，用作查询截止时间） */
    var dayEndMillis: Long = 0L
        private set

    /** 当前窗口起始时间（毫秒，用作查询起始时间） */
    var windowStartMillis: Long = 0L
        private set

    /** 当日起始时间（毫秒，00:00:00.000） */
    var dayStartMillis: Long = 0L
        private set

    /** 窗口起始时间是否已到达当日起始时间 */
    var reachedDayStart: Boolean = false
        private set

    init {
        // 初始化所有属性
        reset()
    }

    /**
     * 重置时间窗口
     */
    fun reset() {
        reachedDayStart = false
        // 当前小时的 59:59
        val calendarMin = Calendar.getInstance()
        // Only minute, second and millisecond are overwritten, so at 14:20 this gives 14:59:59.000
        // today.
        calendarMin.set(Calendar.MINUTE, 59)
        calendarMin.set(Calendar.SECOND, 59)
        calendarMin.set(Calendar.MILLISECOND, 0)
        dayEndMillis = calendarMin.timeInMillis

        // 当日 23:59:59
        val calendarHour = Calendar.getInstance()
        calendarHour.set(Calendar.HOUR_OF_DAY, 23)
        calendarHour.set(Calendar.MINUTE, 59)
        calendarHour.set(Calendar.SECOND, 59)
        calendarHour.set(Calendar.MILLISECOND, 0)

        // 取较早的时间作为结束时间
        dayEndMillis = minOf(dayEndMillis, calendarHour.timeInMillis)

        // 第一次查询窗口起始时间
        windowStartMillis = dayEndMillis - timeDuration

        // 当日起始时间（00:00:00.000）
        val calendarDay = Calendar.getInstance()
        calendarDay.set(Calendar.HOUR_OF_DAY, 0)
        calendarDay.set(Calendar.MINUTE, 0)
        calendarDay.set(Calendar.SECOND, 0)
        calendarDay.set(Calendar.MILLISECOND, 0)
        dayStartMillis = calendarDay.timeInMillis

        // Example with a 2 h span at 01:30: the end is 01:59:59, and the start would be 23:59:59
        // of the previous day, so it is clamped to 00:00:00 and the first window already reaches
        // midnight.
        if (windowStartMillis <= dayStartMillis) {
            windowStartMillis = dayStartMillis
            reachedDayStart = true
        }
    }

    /**
     * 滑动窗口向前（更早时间）
     *
     * 当 windowStartMillis 已到达 dayStartMillis 后，reachedDayStart 置为 true，
     * 调用方可通过此标志判断查询已到达当日起始时间。
     */
    fun stepBack() {
        // 偏移一秒
        dayEndMillis = windowStartMillis - 1000
        windowStartMillis = dayEndMillis - timeDuration
        // Callers must stop once reachedDayStart is true, because another call would set
        // dayEndMillis one second before midnight while the start stays at midnight.
        if (windowStartMillis <= dayStartMillis) {
            windowStartMillis = dayStartMillis
            // 已到达当日起始时间，标记状态
            reachedDayStart = true
        }
    }

    companion object
}
