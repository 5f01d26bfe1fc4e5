/*
 * Fetches the area and room layout of a device in the background and publishes it through
 * areaRooms. The inherited state LiveData moves from Loading to Success or Failure. On a
 * BusinessException, areaRooms keeps its previous value and the exception is sent to the error
 * LiveData instead.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ArcExternalControlAuthorityViewModel : BaseViewModel() {

    /**
     * Holds the last list fetched by getAreaRoomInfo. It stays null until a call completes without
     * throwing.
     */
    val areaRooms = MutableLiveData<ArrayList<AreaRoomBean>>()

    fun getAreaRoomInfo(
        deviceId: String,
        devUser: String,
        devPassword: String,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // The result is posted unchanged, with no check for an empty list. Success is
                    // only posted after this call has returned.
                    val areaRoomInfo = AppManager2.deviceManager().listAreaRooms(deviceId, devUser, devPassword, 15000)
                    areaRooms.postValue(areaRoomInfo)
                    uiState.postValue(UiState.Success())
                } catch (exception: BusinessException) {
                    handleAuthError(exception)
                    exceptionLiveData.postValue(exception)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

}
