/*
 * Runs updateInputSideAfterTrans on the IO dispatcher with the same arguments, suspending the
 * caller until it returns.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelEditDetailModel.updateInputSide(
    deviceId: String,
    sn: String,
    channel: Int?,
    sideState: String,
    callback: (String) -> Unit
) {
    withContext(Dispatchers.IO) {
        updateInputSideAfterTrans(deviceId, sn, channel, sideState, callback)
    }
}
