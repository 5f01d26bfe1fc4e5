/*
 * Sends the name and point index, with the fragment's channel and device serial, through
 * setFaceDetect and returns its result; it returns null without sending anything when channelNumOf
 * gives no channel.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import app.api.DeviceCloudApi
import com.mm.android.mobilecommon.entity.preset.ResultBean
import session.AppManager2

internal fun checkPointNameCall(
    fragment: CollectionFragment,
    name: String,
    index: Int
): ResultBean? {
    val channelNum = fragment.channelNumOf() ?: return null
    val deviceCloudApi: DeviceCloudApi = AppManager2.getDeviceCloudApi()

    return deviceCloudApi.setFaceDetect(
        fragment.getWindowInfo()?.deviceSn,
        channelNum,
        name,
        index,
        60000
    )
}
