/*
 * The Wi-Fi bands a device can work on.
 */
package com.ralrevel.add_device.data.model

enum class FrequencyType {
    band24G,
    band5G,
}
