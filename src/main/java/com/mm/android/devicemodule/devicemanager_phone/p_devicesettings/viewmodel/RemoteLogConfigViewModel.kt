/*
 * Marks a settings update as loading and then successful on the IO dispatcher inside
 * viewModelScope. A BusinessException is handed to handleAuthError, published on
 * exceptionLiveData, and ends in a Failure state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoteLogConfigViewModel : BaseViewModel() {
    private fun updateMicroSetting() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this block runs off the main thread.
                uiState.postValue(UiState.Loading())
                try {
                    uiState.postValue(UiState.Success())
                } catch (e: BusinessException) {
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }
}
