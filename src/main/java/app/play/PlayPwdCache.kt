/*
 * Keeps an in-memory list of passwords per device and persists it after each save. savePassword
 * adds a password to the device's entry, creating the entry on first use and skipping a password
 * already present. It then writes the whole list as Gson JSON through SpUtils under the
 * pwdsKeySuffix key, using appContext.
 */
package app.play

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.galtedex.core.utils.SpUtils

@SuppressLint("StaticFieldLeak")
object PlayPwdCache {
    private var appContext: Context? = null
    private val pwdsKeySuffix = "-devices_pwds"
    private val pwdKeySuffix = "-devices_pwd"
    private val pwdChangeKey = "devices_pwd_change"

    // devices_pwds 一个数组，元素是一个包含devId,String类型的密码的数组
    // 需要缓存的密码
    private var cachedDevicePwds = ArrayList<DevicePwdsBean>()

    fun savePassword(deviceId: String, pwd: String) {
        val find = cachedDevicePwds.find { it.deviceId == deviceId }
        if (find == null) {
            val bean = DevicePwdsBean()
            bean.deviceId = deviceId
            bean.pwds = ArrayList()
            bean.pwds.add(pwd)
            cachedDevicePwds.add(bean)
        } else {
            if (!find.pwds.contains(pwd)) {
                find.pwds.add(pwd)
            }
        }
        SpUtils.getInstance(appContext).putString(pwdsKeySuffix, Gson().toJson(cachedDevicePwds))
    }

}
