/*
 * Turns four push switches into "on"/"off" flags and sends them, with the account's user id and
 * the device serial, to one of two subscription back ends on the IO dispatcher. The result is then
 * reported through the callback on the main dispatcher. PaaS devices go to the PaaS device
 * manager; all others go to the device manager with a channel code that may be widened to "-7". A
 * BusinessException becomes a false callback, and any other exception propagates to the caller.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.FaceDBInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.AppManager2

internal suspend fun setNewMsgReceiveStateEsfOnly(
    isOpen: Boolean,
    isMessageOpen: Boolean,
    isChannelOpen: Boolean,
    isChannelMessageOpen: Boolean,
    device: Device?,
    channelNum: String,
    deviceSN: String,
    firstInvoke: Int,
    deviceMsgPushTime: String,
    callBackRequest: ((isSuccess: Boolean) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            // Both maps start empty and are passed unchanged to whichever manager is called.
            val allDeviceObjectList: MutableMap<String, MutableList<Int>> = hashMapOf()
            val allKeyDeviceObjectList: MutableMap<Int, MutableList<FaceDBInfo>> = hashMapOf()
            val userInfo = AppManager2.getAccountManager().getUserInfo()
            val pushDeviceOn = if (isOpen) "on" else "off"
            val pushPlanOn = if (isMessageOpen) "on" else "off"
            val pushChannelOn = if (isChannelOpen) "on" else "off"
            val pushCruiseOn = if (isChannelMessageOpen) "on" else "off"
            // "01" only when the cloud device reports isShared == 1; a null device or any other
            // value gives an empty string.
            val shareType = if (device?.cloudDevice?.isShared == 1) "01" else ""
            var isSuccess = false
            if (device?.cloudDevice?.isPaasDevice() == true) {
                // "-1" selects all channels; PaaS devices expect "0" for that
                val channel = if (channelNum == "-1") "0" else channelNum
                isSuccess = AppManager2.getPaasDeviceManager().setSubscription(userInfo.userId.toString(), deviceSN, pushDeviceOn, pushChannelOn, "on", "on", pushPlanOn, pushCruiseOn, channel, allDeviceObjectList, allKeyDeviceObjectList, firstInvoke, shareType, deviceMsgPushTime)
            } else {
                // For non-PaaS devices "-1" becomes "-7", so channelNum "-1" sends "-7" while "3"
                // stays "3" unless a check below overrides it.
                var setNotifyChannelNum = if (channelNum == "-1") "-7" else channelNum
                // Single-channel devices, devices with the MultiFlag ability, and device types 12
                // and 17 always send "-7", whatever channelNum was; a null device skips every
                // check.
                if (device?.cloudDevice?.channelAllCount == 1) {
                    setNotifyChannelNum = "-7"
                } else if (device?.cloudDevice?.hasAbility("MultiFlag") == true) {
                    setNotifyChannelNum = "-7"
                } else if (device?.cloudDevice?.deviceType == 12) {
                    setNotifyChannelNum = "-7"
                } else if (device?.cloudDevice?.deviceType == 17) {
                    setNotifyChannelNum = "-7"
                }
                isSuccess = AppManager2.getDeviceManager().setMessagePushState(userInfo.userId.toString(), deviceSN, pushDeviceOn, pushChannelOn, "on", "on", pushPlanOn, pushCruiseOn, setNotifyChannelNum, allDeviceObjectList, allKeyDeviceObjectList, firstInvoke, shareType, deviceMsgPushTime, 15000)
            }
            // The callback runs on the main dispatcher, and nothing happens when callBackRequest
            // is null.
            withContext(Dispatchers.Main) {
                callBackRequest?.let { it(isSuccess) }
            }
        } catch (e: BusinessException) {
            withContext(Dispatchers.Main) {
                callBackRequest?.let { it(false) }
            }
        }
    }
}
