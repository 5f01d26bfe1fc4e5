/*
 * Sends setDeviceBuryingPoint for a device on the IO dispatcher and reports success or failure
 * through a callback on the main thread, while showLoading tells observers when the request is
 * running.
 */
package com.mm.android.deviceaddbase.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeZoneConfigViewModel : ViewModel() {
    private val showLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val timeZoneOffsetLive: MutableLiveData<Int> = MutableLiveData()
    private val timeZoneIdLive: MutableLiveData<Int> = MutableLiveData()

    val showLoading: MutableLiveData<Boolean>
        get() = showLoadingLiveData

    /**
     * 设置设备埋点
     * @param deviceId 设备ID。
     * @param enable 是否开启。
     * @param callback 操作回调。
     */
    fun setDeviceBuryingPoint(deviceId: String?, enable: Boolean?, callback: ((Boolean)->Unit)?){
        // Null input returns at once, with no callback and no change to the loading state.
        if (deviceId == null || enable == null) {
            return
        }
        viewModelScope.launch {
            showLoadingLiveData.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val bpResult = DeviceConfigApi.setDeviceBuryingPoint(deviceId,enable)
                    // The callback gets true only when the result is non-null and success is set.
                    // Otherwise it gets false, and a BusinessException also gives false.
                    withContext(Dispatchers.Main){
                        if (bpResult!= null && bpResult.success)
                            callback?.invoke(true)
                        else callback?.invoke(false)
                    }
                } catch (e: BusinessException) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                // postValue is used because this runs on the IO dispatcher, and the loading flag
                // is cleared after either outcome.
                showLoadingLiveData.postValue(false)
            }
        }
    }
}
