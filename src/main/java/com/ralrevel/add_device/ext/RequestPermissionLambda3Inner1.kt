/*
 * The same rationale predicate as a delegated lambda; RequestPermissionLambda3 uses it to check
 * each requested permission.
 */
package com.ralrevel.add_device.ext

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

internal class RequestPermissionLambda3Inner1(private val context: Context) :
    (String) -> Boolean by { it: String ->
        ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it)
    }
