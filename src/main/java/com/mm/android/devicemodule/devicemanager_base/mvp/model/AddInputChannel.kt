/*
 * Runs the input-channel add on the IO dispatcher, passing every argument unchanged to
 * addInputChannelWork, with the model itself as the receiver.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChannelEditDetailModel.addInputChannel(
    deviceId: String,
    sn: String,
    channel: Int?,
    area: Int?,
    name: String,
    callback: ((Int, Int, String) -> Unit)?) {
    // The device request runs on the IO dispatcher
    withContext(Dispatchers.IO){
        addInputChannelWork(deviceId, sn, channel, area, name, this@addInputChannel, callback)
    }
}
