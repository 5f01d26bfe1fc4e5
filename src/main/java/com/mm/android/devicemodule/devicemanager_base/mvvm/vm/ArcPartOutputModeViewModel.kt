/*
 * Pushes alarm-output settings for a device part to the device through AppManager2's device
 * manager, and reports the outcome to observers. Each update runs in viewModelScope on the IO
 * dispatcher and posts Loading to the inherited state first. It then posts Success or Failure
 * depending on the Boolean the device call returns. A BusinessException is passed to
 * handleAuthError, posted to error, and ends in Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcPartOutputModeViewModel : BaseViewModel() {

    /**
     * Only ever receives true, and only on success; failures arrive through state and error
     * instead, so any emission here means the update took effect.
     */
    val updateResult = MutableLiveData<Boolean>()

    //多探头报警输出设置
    fun updateMultiOutputMode(
        deviceId: String,
        partSn: String,
        channel: Int,
        mode: Int,
        pulseDuration: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue rather than setValue, because this block runs on an IO thread rather
                // than the main thread.
                uiState.postValue(UiState.Loading())
                try {
                    // This multi-probe variant addresses the output by channel and sends no device
                    // credentials.
                    val success = AppManager2.deviceManager().setDeviceChannelsMode(
                        deviceId, partSn, channel, mode, pulseDuration, 15000
                    )
                    if (success) {
                        updateResult.postValue(success)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                } catch (e: BusinessException) {
                    // Runs before error and Failure are posted.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }

    }

    /**
     * 报警输出设置
     */
    fun updateOutputMode(
        deviceId: String,
        devUser: String,
        devPassword: String,
        partSn: String,
        outputMode: Int,
        outputPulseDuration: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // This variant passes the device user and password along with the part serial.
                    val success = AppManager2.deviceManager().setVideoSpeed(
                        deviceId, devUser, devPassword, partSn, outputMode, outputPulseDuration, 15000
                    )
                    if (success) {
                        updateResult.postValue(success)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                } catch (e: BusinessException) {
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }

    }
}
