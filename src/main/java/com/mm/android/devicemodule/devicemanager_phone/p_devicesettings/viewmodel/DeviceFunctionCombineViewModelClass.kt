/*
 * The device settings pages' shared view model. Its requests live in the helper files of this
 * package; errors reach the page as toast text through toastTipStr.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.SubscribeFullBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class DeviceFunctionCombineViewModel(application: Application) : AndroidViewModel(application) {

    val toastTipStr = MutableLiveData<String>()

    val showLoading = MutableLiveData<Boolean>()

    /** A string resource id to toast. */
    val toastTip = MutableLiveData<Int>()

    /** Loads the channel's alarm push (event report) config; nothing is asked without a device. */
    fun loadEventReportConfig(device: Device?, channelNum: Int, callback: (DeviceEventReportConfig) -> Unit) {
        val deviceInfo = device ?: return
        viewModelScope.launch {
            alarmPushInfoDispatchCoroutine(
                deviceInfo.cloudDevice.sn,
                channelNum.toString(),
                deviceInfo,
                this@DeviceFunctionCombineViewModel,
                callback
            )
        }
    }

    /**
     * The account's subscription of the device (channelNum -1, or a one-channel device) or of a
     * channel, and the device's face libraries; a failed subscription query gives a null bean.
     */
    fun querySubscribeInfo(channelNum: Int, device: DeviceEntity?, callback: (SubscribeFullBean?, FaceDBCloudInfo?) -> Unit) {
        val deviceEntity = device ?: return
        viewModelScope.launch {
            var fullBean: SubscribeFullBean? = null
            var faceDBInfo: FaceDBCloudInfo? = null
            withContext(Dispatchers.IO) {
                val userId = AppManager2.getUserInfoProvider().getUserInfo().userId.toString()
                val channelId = if (deviceEntity.channelAllCount == 1) "-1" else channelNum.toString()
                val queryType = if (deviceEntity.isShared == 1) "03" else "01"
                try {
                    fullBean = AppManager2.getDeviceService().getSubscribeInfo(userId, deviceEntity.sn, channelId, queryType, 15000)
                } catch (e: BusinessException) {
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
                }
                try {
                    faceDBInfo = AppManager2.getDeviceService().getFaceDbCloud(userId, deviceEntity.sn, deviceEntity.userName, deviceEntity.realPwd, 15000)
                } catch (e: BusinessException) {
                }
            }
            callback(fullBean, faceDBInfo)
        }
    }

    /** Saves the device's dormant time in seconds; the callback gets whether it was saved. */
    fun setDormantTime(device: Device?, time: Int, callback: (Boolean) -> Unit) {
        val deviceInfo = device ?: return
        viewModelScope.launch {
            setDormantTimeInfoBlock({ showLoading.value = true }, true, { showLoading.value = false },
                { callback(it == true) }, this@DeviceFunctionCombineViewModel, deviceInfo.cloudDevice.sn, time)
        }
    }
}
