/*
 * The home page's own settings, kept in the app's preferences: the device list's display mode
 * ("home_mode_list" or "home_mode_picture") and whether the app update check is still due. The
 * country code is the one the user chose, or the phone's.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import android.content.SharedPreferences
import com.mm.android.mobilecommon.utils.AreaUtil

object HomeConfigUtils {

    private const val PREFERENCES = "home_config"
    private const val KEY_HOME_MODE = "home_mode"
    private const val KEY_NEED_CHECK_UPGRADE = "need_check_upgrade"
    private const val DEFAULT_HOME_MODE = "home_mode_list"

    @JvmStatic
    fun getHomeMode(context: Context): String =
        preferences(context).getString(KEY_HOME_MODE, DEFAULT_HOME_MODE) ?: DEFAULT_HOME_MODE

    @JvmStatic
    fun saveHomeMode(context: Context, homeMode: String) {
        preferences(context).edit().putString(KEY_HOME_MODE, homeMode).apply()
    }

    /** True until an update check has been made. */
    @JvmStatic
    fun isNeedCheckUpgrade(context: Context): Boolean =
        preferences(context).getBoolean(KEY_NEED_CHECK_UPGRADE, true)

    @JvmStatic
    fun setNeedCheckUpgrade(context: Context, needCheck: Boolean) {
        preferences(context).edit().putBoolean(KEY_NEED_CHECK_UPGRADE, needCheck).apply()
    }

    @JvmStatic
    fun getCountryCode(context: Context): String = AreaUtil.getCountryCode(context)

    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
