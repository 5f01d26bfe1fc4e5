/*
 * Orientation helpers for activities: the sensor one writes requestedOrientation only when it
 * differs, while the portrait one always assigns it, locking the screen upright.
 */
package com.mm.android.playphone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setSensorOrientation() {
    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setPortraitOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
