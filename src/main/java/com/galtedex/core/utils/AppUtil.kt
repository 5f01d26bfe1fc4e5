/*
 * Facts about the running app: its display name and its application id (package name), read
 * from the application context.
 */
package com.galtedex.core.utils

import android.content.pm.ApplicationInfo

object AppUtil {

    @JvmStatic
    fun getInstance(): AppUtil = this

    /** The app's label as the launcher shows it. */
    @JvmStatic
    fun getAppName(): String {
        val context = ActivityUtils.getAppContext()
        val info: ApplicationInfo = context.applicationInfo
        return context.packageManager.getApplicationLabel(info).toString()
    }

    fun getAppId(): String = ActivityUtils.getAppContext().packageName
}
