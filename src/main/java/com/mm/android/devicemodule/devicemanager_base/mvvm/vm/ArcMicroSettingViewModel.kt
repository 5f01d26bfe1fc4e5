/*
 * Sends a microphone setting for one part of a device to the service on a background thread, and
 * reports the outcome through the uiState and exception LiveData inherited from BaseViewModel.
 * Loading is posted first, then Success or Failure; a BusinessException goes to handleAuthError,
 * is published on exception and ends in Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.viewModelScope
import session.AppManager
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcMicroSettingViewModel : BaseViewModel() {

    fun updateMicroSetting(deviceId: String,devUser: String,
                           devPassword: String,partSn:String,arcPartInfo: ArcPartInfo){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used rather than setValue because this block runs on the IO
                // dispatcher, not the main thread.
                uiState.postValue(UiState.Loading())
                try {
                    if (AppManager.getDeviceService().setArcPartLock(deviceId, devUser, devPassword, partSn,arcPartInfo,15000)){
                        uiState.postValue(UiState.Success())
                    }else{
                        // A false result gives Failure without posting anything to exception, so
                        // observers cannot tell it apart from an error by that LiveData.
                        uiState.postValue(UiState.Failure())
                    }
                }catch (e:BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }
}
