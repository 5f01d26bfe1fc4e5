/*
 * Changes which video channel an ARC part is linked to, and reports progress through the state
 * LiveData inherited from BaseViewModel. The caller passes the device credentials, the part serial
 * and the part info. The outcome is visible only as Loading followed by Success or Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcEmergencyButtonViewModel : BaseViewModel() {

    fun updateButtonLinkageVideoChannel(
        sn: String,
        userName: String,
        password: String,
        partSn: String,
        partInfo: ArcPartInfo,
    ) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. The blocking call runs on the IO dispatcher, which is why every update uses
        // postValue.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // A false return and a caught BusinessException both end in Failure, but only
                    // the exception path also fills the error LiveData. Any other exception type
                    // is not caught here.
                    if (AppManager2.getDeviceApi().setArcPartDelay(sn, userName, password, partSn, partInfo, 15000)) {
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
