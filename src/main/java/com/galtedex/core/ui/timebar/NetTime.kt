/*
 * A date and time as the device reports it, field by field; toString gives
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.galtedex.core.ui.timebar

import java.io.Serializable
import java.util.Locale

class NetTime : Serializable {
    var dwYear: Int = 0
    var dwMonth: Int = 0
    var dwDay: Int = 0
    var dwHour: Int = 0
    var dwMinute: Int = 0
    var dwSecond: Int = 0

    override fun toString(): String =
        String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond)
}
