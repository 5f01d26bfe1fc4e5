/*
 * Looks up the current user's message subscription for a device or channel on the IO dispatcher
 * and reports its switches to the callback on the main thread. The object type and channel
 * argument come from the device's channel count, MultiFlag ability and type. PaaS devices are
 * queried through a different service than other devices.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.mobilecommon.entity.SubscribeFullBean
import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MessagePushViewModel.getNewMsgReceiveStateCoroutine(
    isFromDevice: Boolean,
    device: Device?,
    channelNum: String?,
    sn: String?,
    callback: ((Boolean, Boolean, Boolean, Boolean, Boolean, String?) -> Unit)?
) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            try {
                val myInfo = AppManager2.getUserService().getUserInfo()
                // A device with one channel, the MultiFlag ability or type 12 or 17, or any call
                // with isFromDevice set, gets "03" when shared and "01" otherwise; all other
                // cases, including a null device, get "01".
                val objType =
                    if (isFromDevice || (device?.cloudDevice?.channelAllCount == 1 || device?.cloudDevice?.hasAbility(
                            "MultiFlag"
                        ) == true || device?.cloudDevice?.deviceType == 12 || device?.cloudDevice?.deviceType == 17)
                    ) {
                        //如果是分享设备，则调用查询接口也应该传分享权限参数
                        if (device?.cloudDevice?.isShared == 1)
                            "03"
                        else "01"
                    } else {
                        "01"
                    }
                val msgReceiveState: SubscribeFullBean
                // PaaS devices pass channel "-1" as "0", so "-1" becomes "0" while "2" stays "2".
                if (device?.cloudDevice != null && device.cloudDevice!!.isPaasDevice) {
                    msgReceiveState = AppManager2.getSubscriptionProvider().querySubscription(
                        myInfo.userId.toString(),
                        sn,
                        if (channelNum == "-1") "0" else channelNum,
                        objType
                    )
                } else {
                    // The same single-channel conditions query at device level with "-1";
                    // otherwise the given channel is used.
                    val subscribeDeviceRelWay = if (device?.cloudDevice?.channelAllCount == 1 || device?.cloudDevice?.hasAbility(
                            "MultiFlag"
                        ) == true || device?.cloudDevice?.deviceType == 12 || device?.cloudDevice?.deviceType == 17) {
                        "-1"
                    } else {
                        channelNum
                    }
                    msgReceiveState = AppManager2.getDeviceService().getSubscribeInfo(
                        myInfo.userId.toString(),
                        sn,
                        subscribeDeviceRelWay,
                        objType,
                        15000
                    )
                }
                // Each switch counts as open only when it equals "on" exactly, so null or "ON"
                // reads as closed.
                val statusSwithOpen = "on" == msgReceiveState.deviceMessageSwitch
                val msgPushSwitchOpen = "on" == msgReceiveState.deviceMsgPushSwitch
                val chstatousSwithOpen = "on" == msgReceiveState.channelMessageSwitch
                val chmsgPushSwitchOpen = "on" == msgReceiveState.channelMsgPushSwitch
                val deviceMsgPushTime = msgReceiveState.deviceMsgPushTime
                launch(Dispatchers.Main) {
                    callback?.invoke(
                        true,
                        statusSwithOpen,
                        msgPushSwitchOpen,
                        chstatousSwithOpen,
                        chmsgPushSwitchOpen, deviceMsgPushTime
                    )

                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false, false, false, false, "")
                }
            }
        }
    }
}
