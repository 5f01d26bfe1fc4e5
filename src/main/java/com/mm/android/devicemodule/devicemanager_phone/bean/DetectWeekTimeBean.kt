/*
 * One time range of a weekly schedule: its text ("08:00 - 09:30") and its bounds in minutes
 * after midnight (480 and 570).
 */
package com.mm.android.devicemodule.devicemanager_phone.bean

import java.io.Serializable

class DetectWeekTimeBean(var time: String) : Serializable {
    var beginTime: Int = 0
    var endTime: Int = 0
}
