/*
 * Sends the name through setFaceDetect with the fragment's device serial and channel, passing -1
 * where a point index would go; it returns null and sends nothing when channelNumOf gives no
 * channel.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import app.api.DeviceCloudApi
import com.mm.android.mobilecommon.entity.preset.ResultBean
import session.AppManager2

internal fun checkPointNameNoIndexCall(
    fragment: CollectionFragment,
    name: String,
): ResultBean? {
    val channelNum = fragment.channelNumOf() ?: return null
    val deviceCloudApi: DeviceCloudApi = AppManager2.getDeviceCloudApi()

    return deviceCloudApi.setFaceDetect(
        fragment.getWindowInfo()?.deviceSn,
        channelNum,
        name,
        -1,
        60000
    )
}
