/*
 * Reads and writes a device's push-notification switches for the screens that observe it. Every
 * public call launches in viewModelScope, so pending work ends when the view model is cleared.
 * getCommonSwitchConfig runs its own request on the IO dispatcher and hands the result back on the
 * main thread through an optional callback. The other methods pass their arguments straight to
 * separate coroutine helpers. Loading and toast state are exposed as LiveData for observers, and
 * isMessagePushOpenState is a plain string reset in onCleared.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manager.AppManager

class MessagePushViewModel : ViewModel() {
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
        sn: String?,
        channelNum: String?,
        showPageLoading: Boolean = false,
        deviceMsgPushTime: String?,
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
            setNewMsgReceiveStateCoroutine(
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
                this@MessagePushViewModel,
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
                                     sn: String?,
                                     channelNum: String?,
                                     showPageLoading: Boolean = false,
                                     deviceMsgPushTime: String?,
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
        callback: ((isSuc: Boolean, esfSwitchOn: Boolean, channelMessageOpen: Boolean, isRefresh: Boolean, isEsfOpen: Boolean, sn: String) -> Unit)? = null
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
