/*
 * Holds one daily push time window, and the defaults span 00:00 to 23:59.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

data class PushTimeSectionBean(
    var beginHour: Int = 0,  // 开始时间-小时
    var beginMinute: Int = 0,   // 开始时间-分钟
    var endHour: Int = 23,    // 结束时间-小时
    var endMinute: Int = 59,  // 结束时间-分钟
)
