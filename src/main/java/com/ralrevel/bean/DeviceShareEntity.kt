/*
 * One share of a device or channel: who shared it (blurred for display) and the comma-separated
 * permissions granted, such as "videoControl".
 */
package com.ralrevel.bean

class DeviceShareEntity(
    var sharePersonBlur: String? = null,
    var sharePermission: String? = null
)
