/*
 * Holds one network's ssid, password and frequency, and toString prints all three, including the
 * password.
 */
package com.ralrevel.add_device.utils

data class WifiInfo2(
    val ssid: String? = null,
    var password: String? = null,
    var frequency: Int? = null,
) {
    override fun toString(): String {
        return "SmbWifiData(ssid=$ssid, password=$password, frequency=$frequency)"
    }
}
