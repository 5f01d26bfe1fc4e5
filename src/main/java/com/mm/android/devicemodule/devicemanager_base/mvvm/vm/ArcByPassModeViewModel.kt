/*
 * Asks the device provider to change a device's ARC bypass mode and reports progress through
 * LiveData. updateByPassMode launches in viewModelScope, switches to the IO dispatcher, and posts
 * Loading, then Success or Failure, to the inherited uiState. A BusinessException is checked for
 * session expiry and then published on exceptionData.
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

class ArcByPassModeViewModel : BaseViewModel() {
    val bypassMode = MutableLiveData<Boolean>()

    fun updateByPassMode(
        sn: String,
        userName: String,
        password: String,
        partSn: String,
        mode: String
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed because this runs off the main thread; observers get the
                // value later on the main thread.
                uiState.postValue(UiState.Loading())
                try {
                    val isSuccess = AppManager2.getDeviceProvider().setArcAccount(
                        sn,
                        userName,
                        password,
                        partSn,
                        mode,
                        15000
                    )
                    if (isSuccess) {
                        // bypassMode is only ever posted true here; a false result from the
                        // provider only changes uiState.
                        bypassMode.postValue(true)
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
