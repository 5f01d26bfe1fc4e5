/*
 * What an H5 page sends with updateByDeviceId: the devices whose home items must be refreshed,
 * each with the number of users it is now shared with.
 */
package com.mm.android.webview.bean

data class H5UpDateByDeviceId(val devices: List<Device?>? = null) {
    data class Device(val deviceId: String? = null, val sharedNum: Int? = null)
}
