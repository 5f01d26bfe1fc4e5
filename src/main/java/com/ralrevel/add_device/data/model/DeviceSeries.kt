/*
 * The device series names that a device model's deviceType is compared against (case ignored).
 */
package com.ralrevel.add_device.data.model

object DeviceSeries {
    const val seriesA = "A"
    const val seriesB = "B"
    const val seriesC = "C"
    const val seriesD = "D"
    const val seriesE = "E"
    const val seriesF = "F"
    const val seriesG = "G"
    const val seriesH = "H"
    const val seriesI = "I"
}
