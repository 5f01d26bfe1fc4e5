/*
 * Formats a number as at least two digits, zero-padding values below 10.
 */
package com.mm.android.playphone.playback.camera.controlviews.land

fun toTwoDigits(v: Int) = if (v < 10) "0$v" else "$v"
