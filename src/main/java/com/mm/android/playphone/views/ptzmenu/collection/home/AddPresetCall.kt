/*
 * Submits a preset collection for the fragment's current window to the device cloud, sending the
 * image at path in Base64 form, and returns the cloud's result.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import app.api.DeviceCloudApi
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean
import com.mm.android.mobilecommon.utils.Base64Utils
import session.AppManager2

internal fun addPresetCall(
    fragment: CollectionFragment,
    name: String,
    path: String,
    dormant: Boolean?,
): CollectionResultBean? {
    // If there is no window info or channel number, no request is sent and null is returned.
    val channelNum = fragment.getWindowInfo()?.ptzChannelNum ?: return null
    val deviceCloudApi: DeviceCloudApi = AppManager2.getDeviceCloudApi()

    return deviceCloudApi.collectPresetResult(
        fragment.getWindowInfo()?.deviceSn,
        name,
        Base64Utils.encodeImage(path),
        channelNum,
        dormant,
        60000
    )
}
