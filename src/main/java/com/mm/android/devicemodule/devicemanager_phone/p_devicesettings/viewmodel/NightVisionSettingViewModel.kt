/*
 * Runs device configuration requests for the night-vision settings screen: reading and writing the
 * anti fill-light overexposure mode, and setting the night-vision mode. Each request runs in
 * viewModelScope on the IO dispatcher, so it is cancelled when the ViewModel is cleared, and its
 * result reaches the caller's callback on the main thread. The two setters raise showLoading
 * before the request and lower it afterwards.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeParam
import com.mm.android.mobilecommon.entity.AntiFillLightOverExposureBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NightVisionSettingViewModel : ViewModel() {

    /**
     * 显示loading
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * The callback gets the success flag, the bean (null on failure) and the channelId unchanged,
     * so a caller with several channels pending can tell which one answered.
     */
    fun getAntiFillLightOverExposure(
        sn: String,
        channelId: Int,
        callback: ((Boolean, AntiFillLightOverExposureBean?, Int) -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val aiFocusConfigBean =
                    DeviceConfigApi.getAntiFillLightOverExposure(sn, channelId.toString())
                // Started as a child of the IO coroutine, so the callback runs on the main thread.
                launch(Dispatchers.Main) {
                    callback?.invoke(true, aiFocusConfigBean, channelId)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, null, channelId)
                }
            }
        }
    }

    fun setAntiFillLightOverExposure(
        sn: String,
        channelId: Int,
        mode: String,
        callback: ((Boolean) -> Unit)?
    ) {
        // postValue works from any thread, and the flag is raised before the request starts.
        showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val aiFocusConfigBean =
                    DeviceConfigApi.setAntiFillLightOverExposure(sn, channelId.toString(), mode)
                launch(Dispatchers.Main) {
                    callback?.invoke(aiFocusConfigBean)
                }
            } catch (e: BusinessException) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }
            // Reached both when the set call returns and when it throws a BusinessException, and
            // it still runs on the IO thread, so it needs postValue.
            showLoading.postValue(false)
        }
    }

    fun setNightVisionMode(
        param: SetNightVisionModeParam,
        callback: ((Boolean, Int) -> Unit)?
    ) {
        viewModelScope.launch {
            showLoading.postValue(true)
            var success = true
            var whiteLightValue = -1
            // withContext suspends until the IO work ends, so the callback below runs on the main
            // thread with no extra launch.
            withContext(Dispatchers.IO) {
                try {
                    // If this throws, whiteLightValue stays at -1 and the callback gets (false,
                    // -1).
                    whiteLightValue = DeviceConfigApi.setNightVisionMode(param)
                    success = true
                } catch (e: Exception) {
                    success = false
                }
            }
            callback?.invoke(success, whiteLightValue)
            showLoading.postValue(false)
        }
    }
}
