/*
 * Keeps saved Wi-Fi passwords per ssid. init loads the JSON list from SpUtils into an in-memory
 * set, getPassword reads only that set, and savePassword updates the set and writes the whole of
 * it back. init must run first, because saving uses the stored context.
 */
package com.ralrevel.add_device.utils

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtedex.core.utils.SpUtils

@SuppressLint("StaticFieldLeak")
object WifiPasswordManagerUtil {

    private var appContext: Context? = null

    // 已保存的 Wi-Fi 信息
    private var wifiInfos = HashSet<WifiInfo2>()


    /**
     * 保存密码
     */
    fun savePassword(ssid: String, password: String) {
        // For an ssid already present, every matching entry's password is replaced; a new ssid is
        // added with frequency left null.
        if (wifiInfos.any {
                it.ssid == ssid
            }) {
            wifiInfos.forEach {
                if (it.ssid == ssid) {
                    it.password = password
                }
            }
        } else {
            wifiInfos.add(
                WifiInfo2(
                    ssid,
                    password
                )
            )
        }

        val passwordData = Gson().toJson(wifiInfos)
        SpUtils.getInstance(appContext).putString("-wifi_password", passwordData)
    }


    /**
     * 获取密码
     */
    fun getPassword(ssid: String): String? {
        return wifiInfos.firstOrNull {
            it.ssid == ssid
        }?.password
    }

    fun init(context: Context?) {
        appContext = context
        // Clearing first means repeated init calls reload the entries rather than duplicate them.
        wifiInfos.clear()
        // 读取已保存的 Wi-Fi 信息
        val wifiInfosJson = SpUtils.getInstance(context).getString("-wifi_password")
        if (!wifiInfosJson.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<WifiInfo2>>() {}.type
            val wifiInfos: ArrayList<WifiInfo2> = Gson().fromJson(wifiInfosJson, type)
            AddDeviceLog.error("WifiPasswordManagerUtil", wifiInfos.map { it.ssid }.toString())
            this.wifiInfos.addAll(wifiInfos)
        }
    }
}
