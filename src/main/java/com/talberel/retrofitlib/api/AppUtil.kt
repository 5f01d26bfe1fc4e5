/*
 * Reads this app's own package information and its version name, returning an empty string
 * whenever the lookup fails or no name is set.
 */
package com.talberel.retrofitlib.api

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.galtedex.core.utils.ActivityUtils
import logging.AppLogger

object AppUtil {
    /**
     * 获取package info
     * @param context
     * @return package信息
     */
    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? {
        val pm: PackageManager = context.getPackageManager()
        var pi: PackageInfo? = null
        try {
            // Flags of 0 request no extra package details. A NameNotFoundException is logged with
            // its message, or an empty one, and null is returned.
            pi = pm.getPackageInfo(context.getPackageName(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.logger.log("AppUtil",e.message?:"")
        }
        return pi
    }

    /**
     * 获取版本名称
     * @param context
     * @return
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        val pi = getPackageInfo(context)
        return pi?.versionName ?: ""
    }
    @JvmStatic
    @JvmOverloads
    fun getDefaultVersionName(context: Context = ActivityUtils.getAppContext()): String {
        return getVersionName(context)
    }
}
