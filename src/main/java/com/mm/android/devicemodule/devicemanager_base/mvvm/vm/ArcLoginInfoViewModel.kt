/*
 * Sets a device's message filter through the device service and reports the outcome on the
 * inherited uiState. updateByPassMode posts Loading, makes the call on the IO dispatcher, then
 * posts Success or Failure depending on the Boolean result. A BusinessException goes to
 * handleAuthError and exceptionLiveData, and also ends in Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcLoginInfoViewModel : BaseViewModel() {

    fun updateByPassMode(
        sn: String,
        userName: String,
        password: String,
        partSn: String,
        name: String,
        pwd: String
    ) {
        viewModelScope.launch {
            // Every state change in this block uses postValue, because setValue may only be called
            // on the main thread.
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceService().setMessageFilter(
                        sn,
                        userName,
                        password,
                        partSn,
                        name,
                        pwd,
                        15000
                    )
                    if (result) {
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
