/*
 * Turns message-push switch toggles for one device into a subscription request and reports the
 * outcome to the caller. setNewMsgReceiveState sends the request on the IO dispatcher. Devices
 * with a PaaS cloud record use the PaaS provider, and all others use the timed provider, each with
 * its own rewrite of the channel number. On success it moves to the main thread to update the play
 * provider and fire the callback. A BusinessException becomes a toast through toastTipStr, and the
 * second method only relays a result that is already known.
 */
package com.mm.android.mobilecommon.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.FaceDBInfo
import com.fendarel.RouterProviders
import cm.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagePushViewModel : BaseViewModel() {

    /**
     * On success the callback gets true plus the four requested flags echoed back. On a
     * BusinessException it gets false with every flag false. Other exception types escape the try,
     * so the callback is not called for them.
     */
    fun setNewMsgReceiveState(
        isOpen: Boolean,
        isMessageOpen: Boolean,
        isChannelOpen: Boolean,
        isChannelMessageOpen: Boolean,
        device: Device?,
        channelNum: String,
        sn: String,
        firstInvoke: Int,
        deviceMsgPushTime: String,
        showPageLoading: Boolean,
        callback: ((result: Boolean, isOpen: Boolean, isMessageOpen: Boolean,
                    isChannelOpen: Boolean, isChannelMessageOpen: Boolean) -> Unit?)?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Both maps are created empty here and passed unchanged to whichever provider
                    // is used.
                    val paramsPush: HashMap<String, MutableList<Int>> =
                        hashMapOf()
                    val paramsOut: HashMap<Int, MutableList<FaceDBInfo>> =
                        hashMapOf()
                    val accountInfo: UniUserInfo = AppManager2.getUserInfoProvider().getUserInfo()
                    val isMsgOpen: String = if (isOpen) "on" else "off"
                    // The flags cross over: isChannelOpen drives msgOn and isMessageOpen drives
                    // msgFace, while isOpen drives isMsgOpen. The argument order in both provider
                    // calls depends on this mapping.
                    val msgOn: String = if (isChannelOpen) "on" else "off"
                    val msgFace: String = if (isMessageOpen) "on" else "off"
                    val msgOpClose: String = if (isChannelMessageOpen) "on" else "off"
                    // Arming and defence are always sent as "on", whatever the inputs are.
                    val isArming: String = "on"
                    val isDefence: String = "on"
                    // Shared devices (isShared == 1) send "01". All others, including a null
                    // device or cloud record, send an empty string.
                    val isShareDevFlag: String = if (device?.cloudDevice?.isShared == 1) "01" else ""
                    if (device?.cloudDevice != null && device.cloudDevice.isPaasDevice) {
                        var hasSelectChannel = channelNum
                        // For PaaS devices the all-channels value "-1" becomes "0", so "-1" is
                        // sent as "0" while "3" passes through unchanged.
                        if (channelNum == "-1") {
                            hasSelectChannel = "0"
                        }
                        AppManager2.getPaasSubscriptionProvider().setSubscription(
                            accountInfo.userId.toString(),//用户ID
                            sn,           //设备ID
                            isMsgOpen,             //消息开关
                            msgOn,
                            isArming,
                            isDefence,
                            msgFace,
                            msgOpClose,
                            hasSelectChannel,              //通道号
                            paramsPush,
                            paramsOut,
                            firstInvoke,
                            isShareDevFlag,
                            deviceMsgPushTime                //消息推送时间
                        )
                    } else {
                        var isChannelId: String = channelNum
                        if (channelNum == "-1") {
                            isChannelId = "-7"
                        }
                        // These overrides apply after the "-1" check, so they win over any
                        // explicit channel. For example, channel "3" on a one-channel device, a
                        // MultiFlag device, or device type 12 or 17 is still sent as "-7".
                        if (device?.cloudDevice?.channelAllCount == 1) {
                            isChannelId = "-7"
                        } else if (device?.cloudDevice?.hasAbility("MultiFlag") == true) {
                            isChannelId = "-7"
                        } else if (device?.cloudDevice?.deviceType == 12) {
                            isChannelId = "-7"
                        } else if (device?.cloudDevice?.deviceType == 17) {
                            isChannelId = "-7"
                        }
                        AppManager2.getSubscriptionProvider().setSubscriptionWithTimeout(
                            accountInfo.userId.toString(),//用户ID
                            sn,           //设备ID
                            isMsgOpen,             //消息开关
                            msgOn,
                            isArming,
                            isDefence,
                            msgFace,
                            msgOpClose,
                            isChannelId,              //通道号
                            paramsPush,
                            paramsOut,
                            firstInvoke,
                            isShareDevFlag,
                            deviceMsgPushTime,               //消息推送时间
                            15000
                        )
                    }
                    // This is reached only when the provider call returned without throwing, so
                    // the play provider is updated only for a successful request.
                    launch(Dispatchers.Main) {
                        var channelNo = channelNum
                        // The play provider is given an empty channel for the all-channels case
                        // rather than "0" or "-7".
                        if (channelNum == "-1") {
                            channelNo = ""
                        }

                        RouterProviders.providers.getPlayProvider()
                            .updateMessageSwitch(sn, channelNo, if (isOpen) "on" else "off", if (isMessageOpen) "on" else "off")

                        callback?.invoke(true, isOpen, isMessageOpen, isChannelOpen, isChannelMessageOpen)
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main) {
                        val context: Context = AppManager2.getAppProvider().getAppContext()
                        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, context))
                        callback?.invoke(false, false, false, false, false)
                    }
                }
                // This runs after both the success path and the BusinessException path, so loading
                // is hidden in either case. postValue allows the call from the IO thread.
                if (showPageLoading) {
                    showLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Makes no request; it only forwards the given result to the callback on the main thread.
     */
    fun setNewMsgReceiveStateEsfOnly(result: Boolean, callbackRequest: ((result: Boolean) -> Unit?)?) {
        viewModelScope.launch(Dispatchers.Main) {
            callbackRequest?.invoke(result)
        }
    }
}
