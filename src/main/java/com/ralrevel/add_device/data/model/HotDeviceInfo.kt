/*
 * One tile of the hot-device grid on the search screen: the model name shown under the tile and
 * the address of its picture.
 */
package com.ralrevel.add_device.data.model

data class HotDeviceInfo(
    val deviceType: String?,
    val imageUrl: String?,
)
