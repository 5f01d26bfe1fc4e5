/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, returns that
 * Activity's support FragmentManager.
 */
package com.galtedex.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object ContextUtils {

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        return if (context is Activity) context else if (context is ContextWrapper) findActivity(context.baseContext) else null

    }

    @JvmStatic
    fun getFragmentManager(context: Context): FragmentManager? {
        // If the Activity found is not a FragmentActivity, this cast throws; if no Activity is found,
        // the result is null.
        val activity = findActivity(context) as FragmentActivity?
        return activity?.supportFragmentManager
    }
}

/** The height of the status bar, in pixels. */
fun statusBarHeight(context: Context): Int = com.mm.android.mobilecommon.utils.StatusBarUtils.getStatusBarHeight(context)
