/*
 * Sends channel-share additions and deletions for a target user and device to DeviceConfigApi,
 * then publishes a SaveChnShareState with the result, or an ErrorState with the business error
 * code on failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam
import com.mm.android.mobilecommon.exception.BusinessException

suspend fun ShareDeviceViewModel.saveChnShareRequest(
    targetOpenUserId: String?,
    deviceId: String?,
    channelShareList: List<SaveChnShareParam.ChannelShareListBean>,
    delChannelIdList: List<SaveChnShareParam.DelChannelShareListBean>
) {
    try {
        val result = DeviceConfigApi.saveChnShare(targetOpenUserId, deviceId, channelShareList, delChannelIdList)
        mutableUiState.value = ShareState.SaveChnShareState(result)
    } catch (e: Exception) {
        e.printStackTrace()
        // No auth-failure logout happens here, and any other exception leaves _uiState unchanged.
        if (e is BusinessException) {
            val errorCode = e.errorCode
            mutableUiState.value = ShareState.ErrorState(errorCode)
        }
    }
}
