/*
 * Helpers for the add-device flow: checks on passwords, IP addresses, phone numbers and serial
 * numbers, permission checks and requests, Wi-Fi, location and Bluetooth state, settings
 * shortcuts, device naming and image loading. The only shared state is the weak-password list,
 * filled from a raw resource on the first isWeakPassword call and reused after that.
 * requestPermission and requestPermissionFromList both go through requestPermissionV2, which uses
 * the local PermissionOutcome flow when AddDeviceContext.debugFlag is set and the app bridge
 * otherwise. canAddDevice combines the permission and service checks, keyed by the codes that
 * getAddTypeCode returns.
 */
package com.ralrevel.add_device.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.fendarel.RouterManager
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceCatalog
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.PermissionOutcome.PermissionResult
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object AddDeviceUtil {
    /**
     * Weak-password cache shared by every caller in the process; empty until isWeakPassword first
     * loads it.
     */
    private val weakPasswords: MutableList<String> = mutableListOf()

    /**
     * Checks run in a fixed order and the first failure wins. A mismatch with confirmPwd gives
     * 60001, even if the password also has a forbidden character. A forbidden character gives
     * 60002. A password shorter than 8, or made of only one kind of character, gives 60003.
     * Otherwise the result is 60000. For example, "abcdefgh" gives 60003 because lowerCount equals
     * the length, while "Abcdefg1" gives 60000.
     */
    fun checkPassword(newPwd: String, confirmPwd: String?): Int {
        var numberCount = 0
        var lowerCount = 0
        var upperCount = 0

        // Each character falls into exactly one class, so the three counts plus otherCount always
        // add up to the length.
        for (i in newPwd.indices) {
            if (Character.isDigit(newPwd[i])) {
                numberCount++
            } else if (Character.isLowerCase(newPwd[i])) {
                lowerCount++
            } else if (Character.isUpperCase(newPwd[i])) {
                upperCount++
            }
        }
        // 其他字符数
        val otherCount = newPwd.length - numberCount - lowerCount - upperCount

        if (newPwd != confirmPwd) {
            return 60001
        }

        if (newPwd.contains(" ") || newPwd.contains("'") || newPwd.contains("\"")
            || newPwd.contains(";") || newPwd.contains(":") || newPwd.contains("&")
            || containsChinese(newPwd)
        ) {
            return 60002
        }

        // Checking each count against the full length rejects a password made of one class only.
        // For example, "12345678" has numberCount 8 and is rejected, while "1234567a" passes this
        // check.
        if (newPwd.length < 8 || numberCount == newPwd.length || lowerCount == newPwd.length || upperCount == newPwd.length || otherCount == newPwd.length) {
            return 60003
        }

        return 60000
    }

    /**
     * Returns true as soon as any one character falls in the class, not only when the whole string
     * matches. If the pattern fails, the error is logged and the result is false.
     */
    fun containsChinese(str: String): Boolean {
        return try {
            val chinese =
                "[\u4e00-\u9fa5\u3002\uFF1B\uFF0C\uFF1A\u201C\u201D\uFF08\uFF09\u3001\uFF1F\u300A\u300B]"
            val pattern = Pattern.compile(chinese)
            val matcher = pattern.matcher(str)
            matcher.find()
        } catch (e: Exception) {
            AddDeviceLog.debug("AddDeviceUtil", "isChineseStr", e)
            false
        }
    }

    fun isValidIpAddress(str: String?): Boolean {
        if (str == null) return false
        if (str.length < 7 || str.length > 15) return false
        val splits = str.split(".")
        if (splits.size != 4) return false
        for (i in 0..3) {
            // Empty parts must be rejected here, because the "[0-9]*" pattern in isDigitsOnly also
            // matches an empty string.
            if (splits[i].isEmpty()) return false
            if (!isDigitsOnly(splits[i])) return false
            if (splits[i].toInt() > 255) return false
            if (splits[i].toInt() < 0) return false
        }
        return true
    }

    /**
     * A null argument gives false. Any string of ASCII digits only gives true.
     */
    fun isDigitsOnly(str: String?): Boolean {
        if (str == null) return false
        val pattern = Pattern.compile("[0-9]*")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    fun isSameSubnet(nvrIp: String?, deviceIp: String?): Boolean {
        if (nvrIp.isNullOrEmpty()) return false
        if (deviceIp.isNullOrEmpty()) return false

        val nvrLast = nvrIp.lastIndexOf(".")
        val ipLast = deviceIp.lastIndexOf(".")
        val nvrSub = nvrIp.substring(0, nvrLast)
        val ipSub = deviceIp.substring(0, ipLast)

        return nvrSub == ipSub
    }

    /**
     * Accepts exactly 11 digits that start with 1, with a second digit from 3 to 9. For example,
     * "13812345678" passes and "12812345678" fails.
     */
    fun isValidPhone(phone: String): Boolean {
        val regex = "^1[3-9]\\d{9}$"
        return Regex(regex).matches(phone)
    }

    /**
     * Reads the raw resource line by line and ends each line with a comma, so isWeakPassword can
     * split the text back into entries. A read or open failure gives "", so the caller gets no
     * real entries.
     */
    private fun readWeakPasswords(context: Context): String {
        val inputStream = context.resources.openRawResource(R.raw.v2_weak_pwd)
        try {
            // 构造输入流对象
            InputStreamReader(inputStream, "UTF-8").use { inputReader ->
                //读入流的缓冲区对象
                BufferedReader(inputReader).use { bufReader ->
                    //声明字符串变量，用来记录读取到的行信息
                    val sb = StringBuilder()
                    var line: String?
                    try {
                        //读取一行数据
                        while (bufReader.readLine().also { line = it } != null) {
                            sb.append(line).append(',')
                        }
                    } catch (e: IOException) {
                        //捕获异常
                        return ""
                    }
                    return sb.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 弱密码判断
     */
    fun isWeakPassword(context: Context, pwd: String?): Boolean {
        // The file is read only while the cache is empty. After that, every call is a
        // case-sensitive exact lookup in memory.
        if (weakPasswords.isEmpty()) {
            val str = readWeakPasswords(context)
            weakPasswords.addAll(str.split(","))
        }
        return weakPasswords.contains(pwd)
    }

    /**
     * hasPermission
     */
    fun hasPermission(activity: Context, permission: String): Boolean {
        val permissionCheck = activity.checkSelfPermission(permission)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * hasLocationPermissions
     */
    fun hasLocationPermissions(activity: Context): Boolean {
        return hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * hasBluetoothPermissions
     */
    fun hasBluetoothPermissions(context: Context): Boolean {
        // From Android 12 (API 31) on, Bluetooth scanning and connecting have their own runtime
        // permissions. On older versions, the location permissions are checked in their place.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    && hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else hasLocationPermissions(context)
    }

    fun hasWifiStatePermission(activity: Activity): Boolean {
        return hasPermission(activity, Manifest.permission.CHANGE_WIFI_STATE)
    }

    suspend fun requestPermissionV2(mActivity: FragmentActivity, permissions: Array<String>): PermissionResult {
        // With the debug flag, the in-module PermissionOutcome flow is used. Without it, the app
        // bridge's boolean is mapped to GRANT or REJECT, so that path never returns any other
        // outcome.
        return if (AddDeviceContext.debugFlag) {
            requestPermissionsInternal(mActivity, *permissions)
        } else {
            if (RouterManager.appBridge.requestPermission(
                    mActivity,
                    permissions.toList()
                )
            ) PermissionResult.Granted else PermissionResult.Denied
        }

    }

    /**
     * Reduces the outcome to a boolean: every result other than GRANT counts as false.
     */
    suspend fun requestPermission(mActivity: FragmentActivity, permissions: Array<String>): Boolean {
        val result = requestPermissionV2(mActivity, permissions)
        return result == PermissionResult.Granted
    }

    private suspend fun requestPermissionsInternal(
        mActivity: FragmentActivity,
        vararg permissions: String
    ): PermissionResult {
        return PermissionOutcome.request(mActivity, arrayOf(*permissions))
    }

    suspend fun requestPermissionFromList(mActivity: FragmentActivity, permissions: List<String>): PermissionResult {
        return requestPermissionV2(mActivity, permissions.toTypedArray())
    }

    fun enableWifi(context: Context) {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Only asks for Wi-Fi to be turned on when it is off, so calling this while Wi-Fi is on
        // does nothing.
        if (!manager.isWifiEnabled) manager.setWifiEnabled(true)
    }

    fun isWifiEnabled3(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough. GPS alone, or network location alone, counts as enabled.
        return gpsEnabled || networkEnabled
    }

    /**
     * 打开系统设置页面
     */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        context.startActivity(intent)
    }

    /**
     * 打开位置设置页面
     */
    fun openLocationSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS
        )
        // Checks first that some activity can handle the location-settings intent. If none can, it
        // starts the general settings intent instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val locationIntent = Intent(Settings.ACTION_SETTINGS)
            context.startActivity(locationIntent)
        }
    }

    /**
     * 检查蓝牙是否打开
     */
    fun isBluetoothEnabled(): Boolean {

        // A null default adapter, as on a device with no Bluetooth, is reported as disabled.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val enabled = if (adapter != null) adapter.isEnabled else false
        return enabled
    }

    /**
     * @param context 上下文
     * @param addType 添加类型
     * @return Boolean true:可以添加设备, false:不可以添加设备
     * 判断是否可以添加设备
     * 权限位置服务是否打开
     */
    fun canAddDevice(context: Context, addType: Int): Boolean {
        // Location permissions and an enabled location service are needed for every add type.
        val locationRequirementMet = hasLocationPermissions(context) && isLocationEnabled(context)

        return when (addType) {
            // 4 is the Bluetooth code from getAddTypeCode. For example, "bluetooth" maps to 4, so
            // Bluetooth permissions are needed too; "wlan" maps to 3 and needs only location.
            4 -> {
                // Bluetooth add: requires both Location and Bluetooth permissions
                locationRequirementMet && hasBluetoothPermissions(context)
            }
            else -> {
                // WiFi and other types: only require Location
                locationRequirementMet
            }
        }
    }

    fun isValidSerialNumber(sn: String?): Boolean {
        // Accepts 10 to 20 ASCII letters or digits, with nothing else. For example, "AB12345678"
        // passes and "AB-1234567" fails.
        val regex = "^[a-zA-Z0-9]{10,20}$"
        return sn != null && Regex(regex).matches(sn)
    }

    /**
     * 打开应用设置页面
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // NEW_TASK lets this start an activity from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * @return Int 0: SoftAP, 1: SIMCard, 2: 其他, 3: wlan, 4: bluetooth, 5: soundWave
     */
    fun getAddTypeCode(type: String): Int {
        // Matching ignores case, and any unknown name maps to 2. For example, "BLUETOOTH" maps to
        // 4 and "qr" maps to 2.
        return when {
            type.equals("SoftAP", true) -> 0
            type.equals("SIMCard", true) -> 1
            type.equals("bluetooth", true) -> 4
            type.equals("wlan", true) -> 3
            type.equals("soundWave", true) -> 5
            else -> 2
        }
    }

    fun getAppName(): String {
        val packageManager = AddDeviceContext.instance.app.packageManager
        return try {
            val applicationInfo = packageManager.getApplicationInfo(AddDeviceContext.instance.app.packageName, 0)
            // The label is cast to String. If the package is not found, the result is "".
            packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun buildDeviceName(catalog: String, sn: String): String {
        // The catalog match ignores case, and any other catalog also gets the DAP prefix. For
        // example, sn "X1" with an unknown catalog gives "DAP-X1".
        return when {
            catalog.equals(DeviceCatalog.dapCatalog(), true) -> "DAP-$sn"
            catalog.equals(DeviceCatalog.alarmStationCatalog(), true) -> "AlarmStation-$sn"
            else -> "DAP-$sn"
        }
    }

    fun getDeviceIconRes(deviceModel: DeviceModel): Int? {
        // Only special devices get a fixed drawable; every other device gets null.
        return if (deviceModel.isSpecialDevice()) {
            R.drawable.smb_img_adddevice_generalnvr_n
        } else {
            null
        }
    }
    /**
     * 加载网络图片
     */
    fun loadDeviceImage(imageIv: ImageView, url: String) {
        // The request is tied to the ImageView's context, and the loaded image goes into that
        // view.
        Glide.with(imageIv.context)
            .load(url)
            .error(R.drawable.smb_img_common_ipc_44_44_n)
            .into(imageIv)
    }

    fun setDefaultDeviceImageByMulti(imageIv: ImageView, deviceType: String?, detailType: String?, sid: String?, isMulti: Boolean) {
        // isMulti picks between two default drawables.
        if (isMulti) {
            imageIv.setImageResource(R.drawable.smb_img_adddevice_defaultbinocular_n)
        } else {
            imageIv.setImageResource(R.drawable.smb_img_adddevice_defaultipc_n)
        }
    }

    /**
     * 设置默认设备图片
     */
    fun setDefaultDeviceImage(imageIv: ImageView, deviceType: String?, detailType: String?, sid: String?) {
        imageIv.setImageResource(R.drawable.smb_img_common_ipc_44_44_n)
    }

    /**
     * 构建设备标题——ID
     */
    fun getDetailTitle(detailType: String, sid: String?): String {
        // The bridge builds the title from the detail type and the sid.
        return RouterManager.appBridge.buildErrorMessage(detailType, sid.orEmpty())
    }

    fun getRequiredPermissions(): List<String> {
        val permissions = ArrayList<String>()
        // On Android 12 and later, the Bluetooth scan and connect permissions come before the
        // location and Wi-Fi-state permissions. On older versions, only the location and
        // Wi-Fi-state permissions are listed, which matches the location fallback in
        // hasBluetoothPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.CHANGE_WIFI_STATE)
        } else {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.CHANGE_WIFI_STATE)
        }
        return permissions
    }

    fun getWifiSsid(context: Context): String? {
        var result: String? = null
        try {
            val applicationContext = context.applicationContext
            val wifiMgr = applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Reads the SSID of the current connection from WifiManager.
            var ssid: String = wifiMgr.connectionInfo.ssid
            // 1. 去掉引号
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
                // 2. 处理未知热点
            } else if (ssid == "<unknown ssid>") {
                ssid = ""
            }
            result = ssid
        } catch (e: Throwable) {
        }
        // The result is null only if something above threw. Otherwise it holds the cleaned SSID.
        return result
    }
}
