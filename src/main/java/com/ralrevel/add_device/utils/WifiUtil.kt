/*
 * Reads and changes the phone's Wi-Fi state for the add-device flow: the current connection,
 * the gateway address, saved networks, and the settings screens for location and Bluetooth.
 */
package com.ralrevel.add_device.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings

class WifiUtil(context: Context) {

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private var connectionInfo: WifiInfo? = wifiManager.connectionInfo

    /** Reads the current connection again. */
    fun refresh() {
        connectionInfo = wifiManager.connectionInfo
    }

    fun getConnectionInfo(): WifiInfo? = connectionInfo

    /** The gateway of the current Wi-Fi as dotted text, or "" without one. */
    val gatewayIp: String
        get() {
            val gateway = wifiManager.dhcpInfo?.gateway ?: 0
            if (gateway == 0) return ""
            return "${gateway and 0xFF}.${gateway shr 8 and 0xFF}.${gateway shr 16 and 0xFF}.${gateway shr 24 and 0xFF}"
        }

    /** The saved network with this SSID (quoted or not), or null. */
    @SuppressLint("MissingPermission")
    fun findConfiguration(ssid: String?): WifiConfiguration? {
        if (ssid.isNullOrEmpty()) return null
        val bare = ssid.trim('"')
        return wifiManager.configuredNetworks?.firstOrNull { it.SSID?.trim('"') == bare }
    }

    /** Forgets the saved network with this SSID. */
    fun removeNetwork(ssid: String?) {
        val config = findConfiguration(ssid) ?: return
        wifiManager.removeNetwork(config.networkId)
        @Suppress("DEPRECATION")
        wifiManager.saveConfiguration()
    }

    companion object {

        /** True when location is on; otherwise opens the location settings and returns false. */
        @JvmStatic
        fun checkLocation(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            if (!enabled) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return enabled
        }

        @JvmStatic
        fun openBluetoothSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
