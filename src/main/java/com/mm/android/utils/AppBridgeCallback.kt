/*
 * Callback run once an app-bridge action such as bringAppToFront finishes.
 */
package com.mm.android.utils

fun interface AppBridgeCallback {
    fun onComplete()
}
