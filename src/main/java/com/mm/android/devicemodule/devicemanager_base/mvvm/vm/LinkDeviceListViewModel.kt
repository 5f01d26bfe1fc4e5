/*
 * Sends an alarm-linkage video channel update for a part to the device. It reports only the
 * outcome through the inherited state and exception LiveData and keeps no result data. Each call
 * posts Loading, then Success or Failure, from a coroutine on the IO dispatcher.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.viewModelScope

import session.AppManager2

import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkDeviceListViewModel: BaseViewModel() {

    /**
     * channel is passed through as given, and an empty list is forwarded as well.
     */
    fun updateAlarmLinkageVideoChannel(
        deviceId: String,
        devUser: String,
        devPassword: String,
        partSn: String,
        channel: List<Int>,
        devChannelId: Int,
        linkDevSn: String
    ) {
        viewModelScope.launch {
            // Posting is required because this block runs on a background thread.
            withContext(Dispatchers.IO) {
                // 设置 loading 状态
                uiState.postValue(UiState.Loading())
                try {
                    val success =
                        AppManager2.getDeviceService().setDeviceEvents(deviceId, devUser, devPassword, partSn, channel, devChannelId, linkDevSn, 15 * 1000)
                    // A false return becomes Failure with no exception posted, so
                    // exceptionLiveData is set only when a BusinessException is thrown.
                    if (success) {
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                } catch (e: BusinessException) {
                    // Auth handling runs first, then the exception and Failure are posted.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

}
