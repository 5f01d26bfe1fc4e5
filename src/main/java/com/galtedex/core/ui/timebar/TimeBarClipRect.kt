/*
 * One recorded span on the time bar, in seconds from the bar's start, with the kind of recording
 * (102 for event recordings).
 */
package com.galtedex.core.ui.timebar

import java.io.Serializable

class TimeBarClipRect(
    @JvmField var start: Long,
    @JvmField var end: Long
) : Serializable {
    @JvmField
    var type: Int = 0
}
