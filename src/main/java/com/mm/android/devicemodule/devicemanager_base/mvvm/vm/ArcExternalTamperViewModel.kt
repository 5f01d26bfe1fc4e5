/*
 * Turns an external tamper setting of a device part on or off in the background and reports the
 * outcome. The setting call returns a boolean, and the inherited state LiveData moves from Loading
 * to Success or Failure. tamperResult is written only on the success path.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcExternalTamperViewModel : BaseViewModel() {

    /**
     * Only ever receives true, because a false or failed call leaves it untouched. Observers that
     * need the failure case must watch the state LiveData instead.
     */
    val tamperResult = MutableLiveData<Boolean>()

    fun updateExternalTamper(
        deviceId: String,
        devUser: String,
        devPassword: String,
        partSn: String,
        enable: Boolean,
        externalSensorType: String,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // enable and externalSensorType are passed straight through along with the
                    // fixed 15000 argument. A BusinessException skips both posts below and goes to
                    // handleAuthError and then the error LiveData.
                    val isSuccess = AppManager2.getDeviceApi().setAlarmReport(deviceId, devUser, devPassword, partSn, enable, externalSensorType, 15000)
                    if (isSuccess) {
                        tamperResult.postValue(isSuccess)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                } catch (exception: BusinessException) {
                    handleAuthError(exception)
                    exceptionLiveData.postValue(exception)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

}
