/*
 * Fetches a device's area room list and saves a part's sub-system list, each as one coroutine on
 * an IO thread. Each call posts Loading to the base class's uiState, then either posts its data
 * and Success, or Failure. A BusinessException goes through handleAuthError and then onto error().
 * Callers observe getRoomList() and getSubSystems() for the data.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcRCControlAuthorityViewModel : BaseViewModel() {

    /**
     * Its value is null until the first fetch succeeds.
     */
    private val roomList = MutableLiveData<ArrayList<AreaRoomBean>>()

    fun getSubSystems(): MutableLiveData<ArrayList<Int>> {
        return subSystems
    }

    private val subSystems = MutableLiveData<ArrayList<Int>>()


    fun getRoomList():MutableLiveData<ArrayList<AreaRoomBean>>{
        return roomList
    }

    /**
     * This overload starts the fetch; the one with no arguments only returns the LiveData this
     * fills.
     */
    fun getRoomList(
        deviceId: String,
        devUser:String,
        devPassword:String,
    ){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // postValue is used because this block runs on an IO thread, where setValue would
                // throw.
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceService().listAreaRooms(
                        deviceId,
                        devUser,
                        devPassword,
                        15000
                    )
                    getRoomList().postValue(result)
                    uiState.postValue(UiState.Success())
                }catch (e: BusinessException) {
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }

            }
        }

    }


    fun updateSubSystems(
        deviceId: String,
        devUser:String,
        devPassword:String,
        partSn:String,
        subSystems:ArrayList<Int>
    ){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceService().setSmartPlan(
                        deviceId,
                        devUser,
                        devPassword,
                        partSn,
                        subSystems,
                        15000
                    )
                    if (result){
                        // The parameter shadows the field, so the getter is needed to reach the
                        // LiveData; it echoes the list that was sent rather than one read back
                        // from the device.
                        getSubSystems().postValue(subSystems)
                        uiState.postValue(UiState.Success())
                    }else{
                        // A false result posts Failure with nothing on error().
                        uiState.postValue(UiState.Failure())
                    }

                }catch (e: BusinessException) {
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }

            }
        }
    }
}
