/*
 * How a device is connected to the network: WiFi, cellular or wired.
 */
package com.ralrevel.common

enum class SignalType {
    WIFI,
    CELLULAR,
    WIRED
}
