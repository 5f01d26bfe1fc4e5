/*
 * Moves updateOutputAreaRoomBlock onto the IO dispatcher, so its work runs off the caller's thread
 * while the caller suspends.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelEditDetailModel.updateOutputAreaRoom(deviceId: String, sn: String, channel: Int, zone: List<Int>, callback: ((List<Int>) -> Unit)?) = withContext(Dispatchers.IO) block@{
    updateOutputAreaRoomBlock(deviceId, sn, channel, zone, callback)
}
