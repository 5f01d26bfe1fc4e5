/*
 * Receives the outcome of the Android 10+ hotspot request made by connectWifiQ and reports it to
 * the PromiseCallback. On success it binds the process to the network, starts
 * requestAndBindNetwork and resolves. When the network is lost or unavailable, it rejects only if
 * the current SSID no longer contains ssid. Before rejecting, it unbinds the process, unregisters
 * itself and clears SmbWifiHelper.networkCallback.
 */
package com.ralrevel.add_device.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.ralrevel.extensions.TAG

class WifiConnectCallback constructor(
    private val context: Context,
    private val ssid: String,
    private val manager: ConnectivityManager,
    private val callback: PromiseCallback,
) : ConnectivityManager.NetworkCallback() {
    /**
     * Binds only when the current SSID does not already contain ssid. resolve may fire again
     * later, and ConnectResultCallback ignores the repeat.
     */
    override fun onAvailable(network: Network) {
        if (!SmbWifiHelper.isConnectedTo(context, ssid)) {
            manager.bindProcessToNetwork(null)
            manager.bindProcessToNetwork(network)
        }
        SmbWifiHelper.requestAndBindNetwork(context)
        callback.resolve(true)
    }

    /**
     * A lost network still counts as success if the device remains on a matching SSID.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        if (!SmbWifiHelper.isConnectedTo(context, ssid)) {
            manager.bindProcessToNetwork(null)
            manager.unregisterNetworkCallback(this)
            SmbWifiHelper.networkCallback = null
            callback.reject("onLost","onLost")
            AddDeviceLog.warn(
                TAG,
                "connectWifiQOrLater",
                "autoConnectWifiNetworkCallback onLost isConnectedDevHot false"
            )
        } else {
            SmbWifiHelper.requestAndBindNetwork(context)
            callback.resolve(true)
            AddDeviceLog.info(
                TAG,
                "connectWifiQOrLater",
                "autoConnectWifiNetworkCallback onLost isConnectedDevHot true"
            )
        }
    }

    /**
     * The same SSID check decides here when the system cannot meet the request.
     */
    override fun onUnavailable() {
        if (!SmbWifiHelper.isConnectedTo(context, ssid)) {
            manager.bindProcessToNetwork(null)
            manager.unregisterNetworkCallback(this)
            SmbWifiHelper.networkCallback = null
            callback.reject("onUnavailable","onUnavailable")
            AddDeviceLog.warn(
                TAG,
                "connectWifiQOrLater",
                "autoConnectWifiNetworkCallback onUnavailable isConnectedDevHot false"
            )
        } else {
            SmbWifiHelper.requestAndBindNetwork(context)
            callback.resolve(true)
            AddDeviceLog.info(
                TAG,
                "connectWifiQOrLater",
                "autoConnectWifiNetworkCallback onUnavailable isConnectedDevHot true"
            )
        }
    }
}
