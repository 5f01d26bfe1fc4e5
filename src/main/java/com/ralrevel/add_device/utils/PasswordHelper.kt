/*
 * Remembers the Wi-Fi password last entered for each network name, so the add-device Wi-Fi screen
 * can fill it in again. The passwords are kept encrypted in the app's preferences.
 */
package com.ralrevel.add_device.utils

import android.content.Context
import android.content.SharedPreferences
import crypto.CryptoUtils2

object PasswordHelper {
    private const val PREFS_NAME = "smb_add_device_wifi_pwd"

    private var context: Context? = null
    private var prefs: SharedPreferences? = null

    fun load(context: Context) {
        this.context = context.applicationContext
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** The saved password of the network, or an empty string. */
    fun getPassword(ssid: String): String {
        val saved = prefs?.getString(ssid, null) ?: return ""
        return CryptoUtils2.decrypt(context, saved)
    }

    fun save(ssid: String, password: String) {
        prefs?.edit()?.putString(ssid, CryptoUtils2.encrypt(context, password))?.apply()
    }
}
