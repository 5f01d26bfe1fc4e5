/*
 * Joins a device's Wi-Fi hotspot, binds the app's traffic to it, and reports Wi-Fi and location
 * changes to registered listeners. connectDeviceHotWifiCompat is the entry point. On Android 10
 * and later it requests a network through WifiNetworkSpecifier and WifiConnectCallback; older
 * versions add and enable a WifiConfiguration directly. The shared networkCallback field holds the
 * pending Android 10 request until clearWifi unregisters it and unbinds the process, or until the
 * callback does so itself on failure. Receivers must be registered before their stop methods run,
 * and notifications fan out to the listener lists under a single lock.
 */
package com.ralrevel.add_device.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.extensions.TAG
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object SmbWifiHelper {

    /**
     * Set only by connectWifiQ. It is cleared by unbindNetworkCallback and by WifiConnectCallback
     * when the connection fails, so a non-null value means an Android 10 request may still be
     * registered.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Filled by registerLocationReceiver and nulled by stopLocationListening; locationReceiver
     * ignores broadcasts while it is null.
     */
    private var locationManager: LocationManager? = null

    interface WifiEventListener {
        fun onWifiStateChanged(state: Boolean?)
        fun onSsidChanged(currentSsid: String?)
    }

    interface LocationStateListener {
        fun onLocationStateChanged(state: Boolean?)
    }

    /**
     * Mutated in place and kept free of duplicates by addEventListener.
     */
    private val eventListeners = arrayListOf<WifiEventListener>()
    /**
     * Replaced with a new list on every add or remove rather than mutated. It may hold duplicates
     * and nulls, and notifyLocationState skips the nulls.
     */
    private var stateListeners: List<LocationStateListener?> = arrayListOf()
    /**
     * Guards both listener lists and isLocationEnabledSynced; the notify methods call listeners
     * while holding it.
     */
    private val lock = Object()
    private fun clearLocationManager() {
        if (locationManager != null) {
            locationManager = null
        }
    }

    /**
     * Requests any non-VPN Wi-Fi network, and BindNetworkCallback binds the whole process to the
     * first one offered and then unregisters itself. This callback is not stored in
     * networkCallback, so clearWifi does not unregister it, but unbindProcessNetwork still drops
     * the binding it made.
     */
    internal fun requestAndBindNetwork(context: Context) {
        val connectivityManager: ConnectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        AddDeviceLog.error(TAG, "bindNetwork")
        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
        val request = builder.build()


        connectivityManager.requestNetwork(
            request,
            BindNetworkCallback(connectivityManager)
        )

    }

    /**
     * Only acts when an Android 10 request is pending: it unbinds the process first, then
     * unregisters. Unregistering a callback that is no longer registered throws, so the error is
     * printed and ignored. Clearing the field afterwards makes a second call do nothing.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun unbindNetworkCallback(context: Context) {
        val connectivityManager = context!!.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        if (networkCallback != null) {
            connectivityManager.bindProcessToNetwork(null)
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
            networkCallback = null
        }
    }

    /**
     * addNetwork returns -1 when the entry is rejected, and enableNetwork then returns false.
     * Passing true asks the system to connect to this network while disabling the others.
     */
    private fun addAndEnableNetwork(
        wcg: WifiConfiguration,
        mWifiManager: WifiManager
    ): Boolean {
        val netId = mWifiManager.addNetwork(wcg)
        return mWifiManager.enableNetwork(netId, true)
    }


    private fun connectWifiLegacy(
        context: Context,
        ssid: String,
        passWord: String
    ): Boolean {
        val mWifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                ?: return false
        // A saved entry whose SSID contains ssid is removed. If removal is refused, that entry is
        // enabled instead, yet a new entry is still built and added below.
        val existingConfig = findConfiguredNetwork(ssid, mWifiManager)

        if (null != existingConfig) {
            if (!mWifiManager.removeNetwork(existingConfig.networkId)) {
                mWifiManager.enableNetwork(existingConfig.networkId, true)
            }
        }

        // cipher type 3: WPA, 1: no password
        if (!TextUtils.isEmpty(passWord)) {
            val conf: WifiConfiguration =
                createConfiguration(ssid, passWord, 3, mWifiManager)
            // The result is that of enableNetwork, which reports whether the request was accepted,
            // not whether the connection completed.
            return addAndEnableNetwork(conf, mWifiManager)
        } else {
            val conf: WifiConfiguration =
                createConfiguration(ssid, passWord, 1, mWifiManager)
            return addAndEnableNetwork(conf, mWifiManager)
        }
    }

    /**
     * Routes by API level. On Android 10+ the result arrives later through WifiConnectCallback. On
     * older versions it is resolved or rejected before this returns, with an empty code and
     * message on failure.
     */
    private fun connectWifi(
        context: Context,
        ssid: String,
        passWord: String,
        callback: PromiseCallback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWifiQ(context, ssid, passWord, callback)
        } else {
            if (connectWifiLegacy(context, ssid, passWord)) {
                callback.resolve(true)
            } else {
                callback.reject("", "")
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWifiQ(
        context: Context,
        ssid: String,
        passWord: String,
        callback: PromiseCallback
    ) {

        // Without a password the specifier describes an open network; a non-empty one is set as a
        // WPA2 passphrase.
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
        if (!TextUtils.isEmpty(passWord)) {
            specifier.setWpa2Passphrase(passWord)
        }

        AddDeviceLog.info(TAG, "connectWifiQOrLater", "connectWifiQOrLater start connectWifiQOrLater")
        // INTERNET is removed so a device hotspot with no internet access can still satisfy the
        // request, while the Wi-Fi transport and TRUSTED keep the match to trusted Wi-Fi.
        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(
                specifier.build()
            )
            .build()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Stored before the request is made so clearWifi can find and unregister it.
        networkCallback = WifiConnectCallback(context, ssid, connectivityManager, callback)
        connectivityManager.requestNetwork(request, networkCallback!!)
    }

    private fun createConfiguration(
        ssid: String,
        pwd: String,
        type: Int,
        mWifiManager: WifiManager
    ): WifiConfiguration {
        val config = WifiConfiguration()
        // Saved SSIDs are quoted, so Cam01 is stored as "Cam01".
        config.SSID = "\"$ssid\""
        val tempConfig = findConfiguredNetwork(ssid, mWifiManager)
        // This is a second lookup. After connectWifiLegacy has already removed the entry, it finds
        // nothing, or it finds an entry whose earlier removal was refused.
        if (tempConfig != null) mWifiManager.removeNetwork(tempConfig.networkId)
        if (type == 1) {
            // 无密码的连接方式
            config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
        }
        if (type == 2) {
            //通过WEP密码的连接方式
            config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
            config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] = true
            config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.SHARED] = true
            val pwdLen = pwd.length
            // WEP keys of 10, 26 or 58 hex digits are stored raw and anything else is quoted as
            // text. For example, ABCDEF0123 (10 digits) stays raw while abc12 becomes "abc12".
            config.wepKeys[0] =
                if ((pwdLen == 10 || pwdLen == 26 || pwdLen == 58) && pwd.matches(Regex("[0-9A-Fa-f]*"))) pwd else '"' + pwd + '"'
        }
        if (type == 3) { //通过WPA密码的连接方式
            // For example, mypassword is stored as "mypassword", while a string of exactly 64 hex
            // digits is stored unquoted.
            config.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
            // 64位一般十六进制
            if (pwd.matches(Regex("[0-9A-Fa-f]{64}"))) {
                config.preSharedKey = pwd
            } else {
                // 其他位一般为ASCII码
                config.preSharedKey = '"' + pwd + '"'
            }
        }
        // validatedInternetAccess is written through reflection. If the field cannot be found or
        // set, the exception is printed and the configuration is returned without it.
        try {
            val field =
                WifiConfiguration::class.java.getField("validatedInternetAccess")
            field[config] = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return config
    }

    /**
     * Returns the first saved network whose quoted SSID contains ssid as a substring, so Cam
     * matches "Cam-01". An empty ssid, or a null list from the system, gives null.
     */
    private fun findConfiguredNetwork(
        ssid: String,
        mWifiManager: WifiManager
    ): WifiConfiguration? {

        if (TextUtils.isEmpty(ssid)) {
            return null
        }
        val configuredNetworks = mWifiManager.configuredNetworks ?: return null

        for (config in configuredNetworks) {
            if (config.SSID.contains(ssid)) {
                return config
            }
        }
        return null
    }


    /**
     * Targets the Settings app's Wi-Fi screen by component. When no activity resolves for it, the
     * method falls back to the generic Wi-Fi settings action.
     */
    fun openWifiSettings(context: Context) {
        val intent = Intent()
        intent.component = ComponentName(
            "com.android.settings",
            "com.android.settings.wifi.WifiSettings"
        )
        val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        context.startActivity(if (list.isEmpty()) Intent(Settings.ACTION_WIFI_SETTINGS) else intent)
    }

    /**
     * Appends under the lock without a duplicate check, so adding the same listener twice makes it
     * notified twice.
     */
    fun addLocationListener(listener: LocationStateListener?) {
        synchronized(lock) {
            stateListeners = stateListeners + listener
        }
    }

    /**
     * Registering a listener that is already present does nothing.
     */
    fun addEventListener(listener: WifiEventListener) {
        synchronized(lock) {
            if (!eventListeners.contains(listener)) {
                eventListeners.add(listener)
            }
        }
    }

    /**
     * Switching Wi-Fi on is only attempted when the app targets Android 10 or lower, or runs below
     * it, where the setter still takes effect. Otherwise the method just reports the current
     * state. Errors are printed, and the returned value always comes from isWifiEnabled4.
     */
    fun enableWifi(context: Context): Boolean {
        ///老版本和10一下的版本
        try {
            val mWifi =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (context.applicationContext.applicationInfo.targetSdkVersion < Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mWifi.isWifiEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isWifiEnabled4(context)
    }

    /**
     * Must follow registerLocationReceiver; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    fun stopLocationListening(context: Context) {
        context.unregisterReceiver(locationReceiver)
        clearLocationManager()
    }

    /**
     * The same pairing rule applies with registerWifiReceiver.
     */
    fun stopWifiListening(context: Context) {
        context.unregisterReceiver(wifiStateReceiver)
    }

    /**
     * Null or unknown listeners are ignored. minusElement removes only the first copy of a
     * listener that was added twice.
     */
    fun removeLocationListener(listener: LocationStateListener?) {
        synchronized(lock) {
            if (listener != null && stateListeners.contains(listener)) {
                stateListeners = stateListeners.minusElement(listener)

            }
        }
    }

    fun removeEventListener(listener: WifiEventListener) {
        synchronized(lock) {
            eventListeners.remove(listener)
        }
    }

    /**
     * Passing null clears any process binding, so sockets go back to the system's default network.
     */
    fun unbindProcessNetwork(context: Context) {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.bindProcessToNetwork(null)
    }


    /**
     * On Android 10+ the pending request is unregistered first. The process binding is then
     * cleared on every version, which also covers bindings made by BindNetworkCallback.
     */
    fun clearWifi(context: Context) {
        AddDeviceLog.error(TAG, "clearWifi")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unbindNetworkCallback(context)
        }
        unbindProcessNetwork(context)
    }

    /**
     * Suspends until the hotspot is joined. If the current SSID already contains sn, it returns
     * true at once without connecting to preWifiSSID. Otherwise ConnectResultCallback resumes with
     * true, or throws when the connection is rejected.
     */
    suspend fun connectDeviceHotWifiCompat(context: Context, preWifiSSID: String, password: String,sn: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (isConnectedTo(context, sn)) {
                continuation.resume(true)
            } else {
                connectWifi(context, preWifiSSID, password,ConnectResultCallback(continuation))
            }
            // The handler is empty, so cancelling leaves the network request in place;
            // ConnectResultCallback drops any result that arrives after cancellation.
            continuation.invokeOnCancellation {
            }
        }
    }

    fun removeCurrentNetwork() {
        val wifiUtil = WifiUtil(AddDeviceContext.instance.app!!)
        val ssid = wifiUtil.getConnectionInfo()
        wifiUtil.removeNetwork(ssid!!.ssid)
    }

    fun getCurrentWifiInfo(promise: PromiseCallback) {

        // The WifiUtil state is refreshed before anything is read. The method returns without
        // calling promise when location services are off or when no connection info is available.
        val wifiUtil = WifiUtil(AddDeviceContext.instance.app!!);
        wifiUtil.refresh()
        if (!SmbWifiHelper.isLocationEnabled(AddDeviceContext.instance.app!!)) {
            return
        }
        val wifiInfo = wifiUtil.getConnectionInfo()
        if (wifiInfo != null) {
            val ssid: String = wifiInfo.ssid
            val f = wifiInfo.frequency

            AddDeviceLog.error("当前的Wi-Fi名称", ssid)

            // On Android 10+ quotes are stripped, so "Home" becomes Home, and the frequency from
            // the connection info is sent alongside it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val map = HashMap<String, Any>()
                map["SSID"] = ssid.replace("\"".toRegex(), "")
                map["frequency"] = f
                promise.resolve(map)
            } else {
                // Older versions prefer the SSID of a matching saved configuration, with its
                // quotes stripped. Without such a configuration, the raw SSID is sent with its
                // quotes.
                val info: WifiConfiguration? = wifiUtil.findConfiguration(ssid)
                if (info != null) {
                    val map = HashMap<String, Any>()
                    map["SSID"] = info.SSID.replace("\"".toRegex(), "")
                    map["frequency"] = f
                    promise.resolve(map)
                } else {
                    val map = HashMap<String, Any>()
                    map["SSID"] = ssid
                    map["frequency"] = f
                    promise.resolve(map)
                }
            }
        }

    }

    /**
     * True when either the GPS provider or the network provider is on.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val p = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val n = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return p || n
    }

    private val wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AddDeviceLog.error("当前的Wi-Fi状态", "当前的Wi-Fi状态->" + intent?.action)
            // Only the final ENABLED and DISABLED states are reported; ENABLING, DISABLING and
            // UNKNOWN are dropped.
            if ((intent?.action == WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                val wifiState = intent!!.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )
                when (wifiState) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        AddDeviceLog.error("wifiState", "WifiState->" + true)
                        notifyWifiState(true)
                    }

                    WifiManager.WIFI_STATE_DISABLED -> {
                        AddDeviceLog.error("wifiState", "WifiState->" + false)
                        notifyWifiState(false)
                    }

                    else -> {}
                }
            } else if ((intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // An SSID is only sent when the active network uses Wi-Fi transport, so network
            // changes while on mobile data produce no callback.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                notifySsidChanged(AddDeviceUtil.getWifiSsid(context!!.applicationContext))
            }
            }
        }
    }

    fun registerLocationReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction(LocationManager.MODE_CHANGED_ACTION)
        // The LocationManager is kept so locationReceiver can re-check both providers on each mode
        // change.
        context!!.registerReceiver(locationReceiver, filter)
        locationManager =
            context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Both actions are delivered to wifiStateReceiver, which handles each one separately.
     */
    fun registerWifiReceiver(context: Context) {
        val intent = IntentFilter()
        intent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        context.registerReceiver(wifiStateReceiver, intent)
    }

    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ((intent.action == LocationManager.MODE_CHANGED_ACTION) && (locationManager != null)) {
                val state: Boolean = locationManager!!
                    .isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager!!
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    notifyLocationState(state)
            }
        }
    }

    /**
     * A substring match against the quoted SSID, so sn AB12 matches "CAM_AB12". A null
     * connectionInfo or SSID gives false.
     */
    fun isConnectedTo(context: Context, sn: String): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo != null) {
            val ssid = connectionInfo.ssid
            return ssid?.contains(sn) == true
        }
        return false
    }


    /**
     * Runs the same test as isLocationEnabled, but under the listener lock and with the given
     * context rather than its application context.
     */
    fun isLocationEnabledSynced(context: Context): Boolean {
        synchronized(lock) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val p = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val n = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return p || n
        }
    }

    /**
     * Falls back to true when the Wi-Fi service cannot be read, so callers treat an error as Wi-Fi
     * being on.
     */
    fun isWifiEnabled4(context: Context): Boolean {
        var enabled: Boolean
        try {
            val mWifi =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            enabled = mWifi.isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            enabled = true
        }
        return enabled
    }

    /**
     * Listeners run on the caller's thread while the lock is held.
     */
    fun notifyLocationState(state: Boolean?) {
        synchronized(lock) {
            for (listener in stateListeners) {
                listener?.onLocationStateChanged(state)
            }
        }
    }

    fun notifySsidChanged(currentSsid: String?) {
        synchronized(lock) {
            for (listener in eventListeners.toList()) {
                listener?.onSsidChanged(currentSsid)
            }
        }
    }

    fun notifyWifiState(state: Boolean?) {
        synchronized(lock) {
            for (listener in eventListeners.toList()) {
                listener?.onWifiStateChanged(state)
            }
        }
    }

}
