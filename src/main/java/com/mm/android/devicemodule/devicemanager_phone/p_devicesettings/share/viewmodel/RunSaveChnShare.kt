/*
 * Runs saveChnShareRequest on the IO dispatcher, passing the target user, the device, the channels
 * to share and the share entries to delete through unchanged; the caller suspends until the
 * request completes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareDeviceViewModel.runSaveChnShare(
    targetOpenUserId: String?,
    deviceId: String?,
    channelShareList: List<SaveChnShareParam.ChannelShareListBean>,
    delChannelIdList: List<SaveChnShareParam.DelChannelShareListBean>
) = withContext(Dispatchers.IO) {
    saveChnShareRequest(targetOpenUserId, deviceId, channelShareList, delChannelIdList)
}
