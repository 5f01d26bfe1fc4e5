/*
 * Caches answers of cloud interfaces that rarely change: the country list with the countries
 * that support phone accounts (kept in SharedPreferences with the time it was saved, so callers
 * fetch again only after 24 hours), and the account-owner check of the account being logged in.
 * clear drops all of it, as on logout.
 */
package com.mm.android.mobilecommon.utils

import android.util.Pair
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo

object InterfaceCacheManager {

    private const val FILE_NAME = "interface_cache"
    private const val KEY_COUNTRIES = "local_countries"
    private const val KEY_SUPPORT_COUNTRIES = "local_support_countries"
    private const val KEY_SAVE_TIME = "local_countries_save_time"

    private val gson = Gson()

    private val checkAccountOwnerCache = HashMap<String, CheckAccountOwnerInfo?>()

    @JvmStatic
    fun setLocalCountries(countries: Pair<List<AreaCodeBean>, List<String>>?) {
        if (countries == null) {
            return
        }
        SPUtils.put(FILE_NAME, KEY_COUNTRIES, gson.toJson(countries.first ?: emptyList<AreaCodeBean>()))
        SPUtils.put(FILE_NAME, KEY_SUPPORT_COUNTRIES, gson.toJson(countries.second ?: emptyList<String>()))
        SPUtils.put(FILE_NAME, KEY_SAVE_TIME, System.currentTimeMillis())
    }

    @JvmStatic
    fun getLocalCountries(): List<AreaCodeBean>? {
        val json = SPUtils.get(FILE_NAME, KEY_COUNTRIES, "") as String
        if (json.isEmpty()) {
            return null
        }
        return gson.fromJson(json, object : TypeToken<List<AreaCodeBean>>() {}.type)
    }

    @JvmStatic
    fun getLocalSupportCountries(): List<String>? {
        val json = SPUtils.get(FILE_NAME, KEY_SUPPORT_COUNTRIES, "") as String
        if (json.isEmpty()) {
            return null
        }
        return gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * When the country list was saved, 0 when it never was.
     */
    @JvmStatic
    fun getLocalCountriesSaveTime(): Long {
        return SPUtils.get(FILE_NAME, KEY_SAVE_TIME, 0L) as Long
    }

    /**
     * Keeps the owner check of an account (with its calling code when it is a phone number).
     */
    @JvmStatic
    fun setCheckAccountOwner(account: String, areaCode: String?, info: CheckAccountOwnerInfo?) {
        synchronized(checkAccountOwnerCache) {
            checkAccountOwnerCache[(areaCode ?: "") + account] = info
        }
    }

    @JvmStatic
    fun clear() {
        synchronized(checkAccountOwnerCache) {
            checkAccountOwnerCache.clear()
        }
        SPUtils.clear(FILE_NAME)
    }
}
