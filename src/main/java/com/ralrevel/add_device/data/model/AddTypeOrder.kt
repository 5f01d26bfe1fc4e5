/*
 * The order in which the ways of joining a device to the network are offered, first one
 * recommended: Wi-Fi by Bluetooth (4), Wi-Fi by the device hotspot (0), Wi-Fi by sound wave (5),
 * wired LAN (2), SIM card (1).
 */
package com.ralrevel.add_device.data.model

object AddTypeOrder {
    fun sortOrder(): List<Int> = listOf(4, 0, 5, 2, 1)
}
