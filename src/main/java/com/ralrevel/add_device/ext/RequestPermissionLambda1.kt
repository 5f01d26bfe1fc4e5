/*
 * Predicate telling whether the held context currently has the given permission granted.
 */
package com.ralrevel.add_device.ext

import android.content.Context

internal class RequestPermissionLambda1(private val context: Context) : (String) -> Boolean by {
    context.isPermissionGranted(it)
}
