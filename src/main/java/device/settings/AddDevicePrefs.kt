/*
 * Stores add-device preferences, namely a record switch and the device-type search history, in
 * MMKV. Keys are kept separately for each logged-in user.
 */
package device.settings

import com.google.gson.Gson
import com.fendarel.RouterProviders
import com.ralrevel.add_device.data.model.DeviceTypeSearchHistory
import com.galtedex.core.utils.GsonUtils
import app.storage.DhMmkvCache as MmkvCache

object AddDevicePrefs {
    private const val RECODE_SWITCH = "recode_switch"
    private const val DEVICE_TYPE_SEARCH_HISTORY = "DeviceTypeSearchHistory"

    // 登录状态下按用户区分存储键
    private fun prefixedKey(key : String): String {
        var newKey = "smb_add_dev_$key"
        if (RouterProviders.loginProvider.isLoggedIn()) {
            newKey += RouterProviders.loginProvider.getUserInfo().getId()
        }
        return newKey
    }

    fun isRecordSwitchOn(): Boolean {
        return MmkvCache.get(prefixedKey(RECODE_SWITCH), false) ?: false
    }



    fun setRecordSwitch(ifCanUseOrderController: Boolean) {
        MmkvCache.put(
            prefixedKey(RECODE_SWITCH), ifCanUseOrderController
        )
    }

    fun getDeviceTypeSearchHistory(): DeviceTypeSearchHistory {
        val deviceTypeSearchHistory = MmkvCache.get(prefixedKey(DEVICE_TYPE_SEARCH_HISTORY), "")
        // A missing value or JSON that fails to parse both yield an empty history rather than
        // null.
        if (deviceTypeSearchHistory.isNullOrEmpty()) return DeviceTypeSearchHistory.createEmpty()
        val deviceTypeSearchHistoryBean: DeviceTypeSearchHistory? =
            runCatching { Gson().fromJson(
                deviceTypeSearchHistory,
                DeviceTypeSearchHistory::class.java
            ) }.getOrNull()
        return deviceTypeSearchHistoryBean ?: DeviceTypeSearchHistory.createEmpty()
    }

    fun setDeviceTypeSearchHistory(deviceTypeSearchHistory: DeviceTypeSearchHistory) {
        MmkvCache.put(
            prefixedKey(DEVICE_TYPE_SEARCH_HISTORY), GsonUtils.toJson(deviceTypeSearchHistory)
        )
    }
}
