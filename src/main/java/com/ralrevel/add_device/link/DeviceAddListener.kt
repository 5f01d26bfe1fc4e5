/*
 * The callback contract for reporting each add-flow state change and each link result.
 */
package com.ralrevel.add_device.link

interface DeviceAddListener {
    fun onStateChanged(deviceAddState: DeviceAddState)
    fun onLinkResult(result: DeviceLinkResult)
}
