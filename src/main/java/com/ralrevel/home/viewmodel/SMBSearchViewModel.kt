/*
 * Keeps device search history per user, stored as Gson JSON in SpUtils under the user name plus a
 * suffix. It also moves an older shared history, kept as one separator-joined string in its own
 * preferences file, into that per-user entry. getSearchHistory reads the per-user entry first.
 * Only when that entry is empty does it read the old history, save it for the user and clear the
 * old file.
 */
package com.ralrevel.home.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.SpUtils
import search.DeviceSearchHistoryBean

/**
 * 设备搜索VM
 */
class SMBSearchViewModel : BaseViewModel() {
    private val SP_Suffix = "_device_search_history_list"
    private val SP_HISTORY_SEPARATOR = "#symbol#"
    private val SP_HISTORY_NAME = "dmss_device_search_history"

    /**
     * 获取搜索历史
     */
    fun getSearchHistory(
        context: Context,
        userName: String
    ): DeviceSearchHistoryBean {
        //新版从sp里取出保存的历史记录
        val string =
            SpUtils.getInstance(context).getString(userName + SP_Suffix)
        //如果有新版 运行新的逻辑
        if (string.isNotEmpty()) {
            // Non-empty stored JSON is parsed and returned without touching the old file.
            return Gson().fromJson(string, DeviceSearchHistoryBean::class.java)
        }
        val loadSPOldVersion = loadLegacyHistory(context)
        var bean: DeviceSearchHistoryBean? = null
        // The old file is cleared in both branches, so only the first user read after it exists
        // receives its entries; later users start empty.
        if (loadSPOldVersion == null) {
            bean =
                DeviceSearchHistoryBean(ArrayList())
            context.getSharedPreferences(SP_HISTORY_NAME, Context.MODE_PRIVATE).edit()
                .clear().apply()
        } else {
            // The migrated list is saved under this user's key, so the next call takes the JSON
            // path.
            bean = DeviceSearchHistoryBean(loadSPOldVersion)
            saveSearchHistory(
                context,
                bean,
                userName
            )
            context.getSharedPreferences(SP_HISTORY_NAME, Context.MODE_PRIVATE).edit()
                .clear().apply()
        }
        return bean
    }

    /**
     * 加载无用户的搜索记录
     */
    fun loadLegacyHistory(context: Context): ArrayList<String>? {
        // 兼容老逻辑之前的代码
        val value =
            context.getSharedPreferences(SP_HISTORY_NAME, Context.MODE_PRIVATE)
                .getString(SP_HISTORY_NAME, "")
        // A missing old entry gives the "" default, which becomes an empty list rather than null.
        if (value != null) {
            // Empty pieces are dropped, e.g. "a#symbol##symbol#b" yields [a, b].
            return value.split(SP_HISTORY_SEPARATOR)
                .filter { it.isNotEmpty() }
                .toCollection(ArrayList())
        }
        return null
    }

    /**
     * 保存搜索历史
     * @param deviceSearchHistoryBean 历史记录
     * @param userName 用于资源隔离 目前使用登录用户名
     */
    fun saveSearchHistory(
        context: Context,
        deviceSearchHistoryBean: DeviceSearchHistoryBean,
        userName: String
    ) {
        // Replaces the whole stored history for this user with the bean's JSON.
        SpUtils.getInstance(context)
            .putString(userName + SP_Suffix, Gson().toJson(deviceSearchHistoryBean))
    }
}
