/*
 * The colors of the light strip color picker: the color it starts on (red, as the color wheel
 * does), the preset swatches it offers (each swatch's shown color and the color it picks) and the
 * turning of a color int into the (red, green, blue) triple the device takes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.graphics.Color

object ColorDefaults {

    fun defaultRgb(): Triple<Int, Int, Int> = Triple(255, 0, 0)

    /** Swatch color to the color it picks, in the order the swatches are shown. */
    fun pendingColorMap(): Map<Int, Int> = linkedMapOf(
        Color.RED to Color.RED,
        Color.YELLOW to Color.YELLOW,
        Color.GREEN to Color.GREEN,
        Color.BLUE to Color.BLUE,
        Color.WHITE to Color.WHITE
    )

    fun colorToRgb(color: Int): Triple<Int, Int, Int> = Triple(Color.red(color), Color.green(color), Color.blue(color))

    /** The colour int of a (red, green, blue) triple; no triple, no colour. */
    fun rgbToColor(rgb: Triple<Int, Int, Int>?): Int? = rgb?.let { Color.rgb(it.first, it.second, it.third) }
}
