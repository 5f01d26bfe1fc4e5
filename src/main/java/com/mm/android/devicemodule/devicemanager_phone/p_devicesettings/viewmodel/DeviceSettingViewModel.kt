/*
 * ViewModel that reads and writes per-channel settings of a cloud device and queries its power-off
 * check delay. Each call runs the device request on the IO dispatcher, keyed by the cloud device's
 * serial number and the channel number as a decimal string. Results go back to the caller through
 * a callback invoked on the main thread. Loading state, error tips and the delay value are
 * published through LiveData for the screen to observe.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.AntiFillLightOverExposureBean
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import app.api.legacy.DeviceCommands
import app.api.legacy.DeviceConfigApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class DeviceSettingViewModel : ViewModel() {

    /**
     * Write calls post true before their request and post false after it finishes, including when
     * a BusinessException was caught.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Holds the Int that UniBusinessErrorTip derives from a caught BusinessException's errorCode.
     */
    val toastTip = MutableLiveData<Int>()
    /**
     * Set on the main thread by queryPowerOffCheckDelayMinutes, and set to null when the request
     * fails.
     */
    val powerOffCheckDelayMinutes: MutableLiveData<Int> = MutableLiveData()

    val statusText = MutableLiveData<String>()

    /**
     * 获取防补光过曝配置
     */
    fun getAntiFillLightOverExposure(device: Device?, channelId: Int, callback: ((success: Boolean, config: AntiFillLightOverExposureBean?) -> Unit)?) {
        // Without a device or cloud device the method returns at once and never invokes the
        // callback.
        if (device?.getCloudDevice() == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp =
                    DeviceConfigApi.getAntiFillLightOverExposure(device?.cloudDevice?.sn?: "", channelId.toString())
                // A child coroutine on Main, so the callback runs on the UI thread and is
                // cancelled along with viewModelScope.
                launch(Dispatchers.Main) {
                    callback?.invoke(true, resp)
                }

            } catch (e: Exception) {
                // Any exception from the request is reported to the caller as (false, null).
                launch(Dispatchers.Main) {
                    callback?.invoke(false, null)
                }
            }
        }
    }



    /**
     * 设置防补光过曝
     */
    fun setAntiFillLightOverExposure(device: Device?, channelId: Int, mode: String,  callback: ((success: Boolean) -> Unit)?) {
        if (device?.getCloudDevice() == null) {
            return
        }

        // postValue is used so the method may be called from any thread.
        showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp =
                    DeviceConfigApi.setAntiFillLightOverExposure(device?.cloudDevice?.sn?: "", channelId.toString(), mode)
                launch(Dispatchers.Main) {
                    callback?.invoke(resp)
                }

            } catch (e: BusinessException) {
                // On a BusinessException the callback is not invoked, and only the error tip is
                // posted.
                toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
            }
            showLoading.postValue(false)
        }
    }

    /**
     * 获取拾音降噪配置
     */
    fun getAudioNoiseReduction(device: Device?, channelId: Int, callback: ((config: GetAudioNoiseReductionResp?) -> Unit)?) {
        if (device?.getCloudDevice() == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp =
                    DeviceCommands.getAudioNoiseReduction(device?.cloudDevice?.sn?: "", channelId.toString())
                launch(Dispatchers.Main) {
                    callback?.invoke(resp)
                }

            } catch (e: BusinessException) {
                toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
            }
            showLoading.postValue(false)
        }
    }

    /**
     * 设置拾音降噪
     */
    fun setAudioNoiseReduction(device: Device?, channelId: Int, isOpen: Boolean, gear: String, callback: ((success: Boolean) -> Unit)?) {
        if (device?.getCloudDevice() == null) {
            return
        }

        showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp =
                    DeviceCommands.setAudioNoiseReduction(device?.cloudDevice?.sn?: "", channelId.toString(), if (isOpen) "on" else "off", gear)
                launch(Dispatchers.Main) {
                    callback?.invoke(resp)
                }

            } catch (e: BusinessException) {
                toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
            }
            showLoading.postValue(false)
        }
    }

    fun queryPowerOffCheckDelayMinutes(sn: String?) {
        sn ?: return
        // Launches on viewModelScope's main dispatcher, so assigning value directly is allowed.
        viewModelScope.launch() {
            powerOffCheckDelayMinutes.value = withContext(Dispatchers.IO) {
                // runCatching turns any failure of the request into null instead of an exception.
                runCatching {
                    DeviceConfigApi.getPowerOffCheckDelay(sn, 15 * 1000)
                }.getOrNull()
            }
        }
    }

}
