/*
 * Runs batchDelChnShareBody with the given device, target user and channel list on the IO
 * dispatcher, suspending the caller until it returns.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun batchDelChnShareTask(
    deviceId: String,
    targetOpenUserId: String,
    channelIdList: List<String>,
    viewModel: ShareDeviceViewModel
) {
    withContext(Dispatchers.IO) {
        batchDelChnShareBody(deviceId, targetOpenUserId, channelIdList, viewModel)
    }
}
