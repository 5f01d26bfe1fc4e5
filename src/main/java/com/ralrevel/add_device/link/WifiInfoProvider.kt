/*
 * Supplies the Wi-Fi name and password through suspending calls.
 */
package com.ralrevel.add_device.link

interface WifiInfoProvider {
    suspend fun getSsid(): String
    suspend fun getWifiPassword(): String
}
