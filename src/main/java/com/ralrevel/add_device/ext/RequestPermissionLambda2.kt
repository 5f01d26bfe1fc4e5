/*
 * Predicate telling whether a permission rationale should be shown. The context is cast to
 * Activity on every call, so it must be one.
 */
package com.ralrevel.add_device.ext

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

internal class RequestPermissionLambda2(private val context: Context) : (String) -> Boolean {

    override fun invoke(it: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it)
    }
}
