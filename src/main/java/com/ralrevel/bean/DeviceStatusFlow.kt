/*
 * Device state changes the video occlusion screen reacts to: privacy turned on or off, the device
 * went offline, or it is about to sleep.
 */
package com.ralrevel.bean

enum class DeviceStatusFlow {
    privacyOpen,
    privacyClose,
    offline,
    presleep
}
