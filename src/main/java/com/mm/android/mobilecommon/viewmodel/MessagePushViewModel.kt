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
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.LogUtil
import session.AppManager

class MessagePushViewModel : BaseViewModelV2() {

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
                    var isSuccess = false
                    if (device?.cloudDevice != null && device.cloudDevice.isPaasDevice) {
                        var hasSelectChannel = channelNum
                        // For PaaS devices the all-channels value "-1" becomes "0", so "-1" is
                        // sent as "0" while "3" passes through unchanged.
                        if (channelNum == "-1") {
                            hasSelectChannel = "0"
                        }
                        isSuccess = AppManager2.getSubscriptionProvider().setSubscription(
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
                        isSuccess = AppManager2.getDeviceManager().createFaceDb(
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
                        if (!isSuccess) {
                            callback?.invoke(false, false, false, false, false)
                            return@launch
                        }
                        var channelNo = channelNum
                        // The play provider is given an empty channel for the all-channels case
                        // rather than "0" or "-7".
                        if (channelNum == "-1") {
                            channelNo = ""
                        }

                        RouterProviders.providers.getPlayProvider()
                            .updateChannelConfig(sn, channelNo, if (isOpen) "on" else "off", if (isMessageOpen) "on" else "off")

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

    //全局loading
    val showLoading = MutableLiveData<Boolean>()

    //Toast
    val toastTip = MutableLiveData<Int>()

    val toastTipStr = MutableLiveData<String>()

    /**
     * Starts empty and is set back to empty in onCleared.
     */
    var isMessagePushOpenState: String = ""

    /**
     * Returns at once, without calling the callback, when the device or its cloudDevice is null.
     * Otherwise it asks the device service for the switch with the device's sn, user name and
     * password and a 15000 timeout.
     */
    fun getCommonSwitchConfig(device: Device?, callback: ((isSuc: Boolean, isOpen: Boolean) -> Unit)? = null) {
        if (device == null) return
        if (device.cloudDevice == null) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val msgSwitch = AppManager.getDeviceService().getCommonSwitchConfig(device.cloudDevice.sn, device.cloudDevice.userName, device.cloudDevice.passWord, 15000)
                    // "1" means the switch is on
                    val isOpen = msgSwitch.equals("1", true)
                    // The callback is posted to the main dispatcher as a child of the IO block, so
                    // withContext waits for it to finish and callers can touch UI state inside it.
                    launch(Dispatchers.Main) {
                        callback?.invoke(true, isOpen)
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main) {
                        callback?.invoke(false, false)
                    }
                }
            }
        }
    }

    //--------------------------设备推送-----------------------------------------------------
    fun setCommonSwitchConfig(device: Device?, isOpen: Boolean, callback: ((isSuc: Boolean, isOpen: Boolean) -> Unit)? = null) {
        if (device == null) return
        if (device.cloudDevice == null) return
        viewModelScope.launch {
            // The Boolean is sent as 1 or 0, for example true becomes 1, and the original Boolean
            // is passed along too so the helper can report it back through the callback.
            setCommonSwitchConfigCoroutine(device, if(isOpen) 1 else 0, callback, isOpen, this@MessagePushViewModel)
        }
    }

    /**
     * Unlike the Device-based methods, there is no null check here, so a null entity or channel id
     * goes straight to the helper.
     */
    fun getDeviceOfflineState(deviceEntity: DeviceEntity?, channelId: String?,
                              callback: ((isSuc: Boolean, isOpen: Boolean) -> Unit)?
    ) {
        viewModelScope.launch {
            getDeviceOfflineStateCoroutine(deviceEntity, channelId, callback)
        }
    }

    fun setDeviceOfflineState(deviceEntity: DeviceEntity?, channelId: String?, isOpen: Boolean,
                              callback: ((isSuc: Boolean, isOpen: Boolean) -> Unit)?) {
        viewModelScope.launch {
            setDeviceOfflineStateCoroutine(deviceEntity, channelId, isOpen, callback, this@MessagePushViewModel)
        }
    }

    //--------------------------新消息推送------------------------------------------------------
    //设备通知/个人通知  账号总开关开关消息的控制
    fun setNewMsgReceiveState(
        device: Device?,
        isOpen: Boolean,
        isMessageOpen: Boolean,
        isChannelOpen: Boolean,
        isChannelMessageOpen: Boolean,
        sn: String,
        channelNum: String,
        showPageLoading: Boolean = false,
        deviceMsgPushTime: String,
        firstInvoke: Int = 2,
        callback: ((isSuc: Boolean, esfSwitchOn: Boolean, esfRequestComplete: Boolean, isChannelOpenRefresh:Boolean, isRefresh: Boolean) -> Unit)? = null) {
        // postValue is used so the loading flag can be raised from any thread, and it is raised
        // before the coroutine starts. showPageLoading is also passed to the helper.
        if (showPageLoading) {
            showLoading.postValue(true)
        }
        viewModelScope.launch {
            // The helper takes channelNum before sn, which is the reverse of this method's
            // parameter order, so keep the order when editing.
            setNewMsgReceiveState(
                isOpen,
                isMessageOpen,
                isChannelOpen,
                isChannelMessageOpen,
                device,
                channelNum,
                sn,
                firstInvoke,
                deviceMsgPushTime,
                showPageLoading,
                callback
            )
        }
    }

    //只控制esf开关
    fun setNewMsgReceiveStateEsfOnly(device: Device?,
                                     isOpen: Boolean,
                                     isMessageOpen: Boolean,
                                     isChannelOpen: Boolean,
                                     isChannelMessageOpen: Boolean,
                                     sn: String,
                                     channelNum: String,
                                     showPageLoading: Boolean = false,
                                     deviceMsgPushTime: String,
                                     firstInvoke: Int = 2,
                                     callbackRequest: ((isSuc: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            setNewMsgReceiveStateEsfOnlyCoroutine(
                isOpen,
                isMessageOpen,
                isChannelOpen,
                isChannelMessageOpen,
                device,
                channelNum,
                sn,
                firstInvoke,
                deviceMsgPushTime,
                callbackRequest
            )
        }
    }

    /**
     * 设备通知下获取开关的状态
     */
    fun getNewMsgReceiveState(
        isFromDevice: Boolean,
        device: Device?,
        sn: String?,
        channelNum: String?,
        callback: ((isSuc: Boolean, esfSwitchOn: Boolean, channelMessageOpen: Boolean, isRefresh: Boolean, isEsfOpen: Boolean, sn: String?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Same reversed order as above: channelNum comes before sn.
            getNewMsgReceiveStateCoroutine(isFromDevice, device, channelNum, sn, callback)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled as the view model is cleared, so callbacks still pending at
        // this point may never run.
        isMessagePushOpenState = ""
        LogUtil.i("blue", "MessagePushViewModel onCleared")
    }
}

/*
 * Turns four push switches into "on"/"off" flags and sends them, with the account's user id and
 * the device serial, to one of two subscription back ends on the IO dispatcher. The result is then
 * reported through the callback on the main dispatcher. PaaS devices go to the PaaS device
 * manager; all others go to the device manager with a channel code that may be widened to "-7". A
 * BusinessException becomes a false callback, and any other exception propagates to the caller.
 */
internal suspend fun setNewMsgReceiveStateEsfOnlyCoroutine(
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
                isSuccess = AppManager2.getSubscriptionProvider().setSubscription(userInfo.userId.toString(), deviceSN, pushDeviceOn, pushChannelOn, "on", "on", pushPlanOn, pushCruiseOn, channel, allDeviceObjectList, allKeyDeviceObjectList, firstInvoke, shareType, deviceMsgPushTime)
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
                isSuccess = AppManager2.getDeviceManager().createFaceDb(userInfo.userId.toString(), deviceSN, pushDeviceOn, pushChannelOn, "on", "on", pushPlanOn, pushCruiseOn, setNotifyChannelNum, allDeviceObjectList, allKeyDeviceObjectList, firstInvoke, shareType, deviceMsgPushTime, 15000)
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
