/*
 * The steps of linking a new device, in order: configuring it on the local network, waiting for
 * it to reach the cloud platform, and binding it to the account.
 */
package com.ralrevel.add_device.data.model

enum class DeviceLinkState {
    DEVICE_LAN_CONFIG,
    DEVICE_LINK_PLATFORM,
    DEVICE_BIND
}
