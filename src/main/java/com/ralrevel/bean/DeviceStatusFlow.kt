/*
 * Device state changes the video occlusion screen reacts to: privacy turned on or off, the device
 * went offline, or it is about to sleep. Sent as strings on the screen's device-status flow.
 */
package com.ralrevel.bean

object DeviceStatusFlow {
    const val privacyOpen = "privacyOpen"
    const val privacyClose = "privacyClose"
    const val offline = "offline"
    const val presleep = "presleep"
}
