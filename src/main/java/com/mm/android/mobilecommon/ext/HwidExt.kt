/*
 * Alarm-hub models recognised from a device's hardware id.
 */
package com.mm.android.mobilecommon.ext

fun String?.isARC3000H(): Boolean = this?.contains("ARC3000H", ignoreCase = true) == true

fun String?.isARC3800H(): Boolean = this?.contains("ARC3800H", ignoreCase = true) == true
