/*
 * Colour helpers of the light strip pages.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

object ColorUtils {

    /** The colour as a view draws it: the same colour, fully opaque. */
    fun toDisplayColor(color: Int): Int = color or -0x1000000
}
