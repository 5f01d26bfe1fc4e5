/*
 * Binds the whole process to the first Wi-Fi network the system offers, clearing any earlier
 * binding first. It then unregisters itself so later network changes cannot rebind it.
 */
package com.ralrevel.add_device.utils

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.ralrevel.extensions.TAG

class BindNetworkCallback(private val manager: ConnectivityManager)
    : ConnectivityManager.NetworkCallback() {

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAvailable(network: Network) {
        AddDeviceLog.info(TAG, "bindNetwork","onAvailable")
        manager.bindProcessToNetwork(null)
        manager.bindProcessToNetwork(network)
        manager.unregisterNetworkCallback(this)
    }
}
