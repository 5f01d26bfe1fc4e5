/*
 * Loads a device's area list on an IO coroutine and publishes it through areaList, optionally
 * driving the loading, success and failure state and exception streams inherited from
 * BaseViewModel. Callers observe areaList for data and the state LiveData for progress. Everything
 * is posted, so updates reach observers on the main thread after the background call finishes.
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

class DeviceArcAreaViewModel: BaseViewModel() {
    /**
     * Holds the most recently fetched list and keeps its old value when a fetch returns null or
     * throws.
     */
    var areaList: MutableLiveData<List<AreaRoomBean>> = MutableLiveData()

    /**
     * With showLoading false, no UiState is posted at all, so a silent refresh only updates
     * areaList or exceptionLiveData.
     */
    fun getAreaList(deviceId: String, devUser: String, devPassword: String, showLoading: Boolean) {
        viewModelScope.launch {
            // postValue is used throughout because this block runs off the main thread, where
            // setValue is not allowed.
            withContext(Dispatchers.IO) {
                // 设置 loading 状态
                if (showLoading) uiState.postValue(UiState.Loading())
                try {
                    val areaList =
                        AppManager2.getDeviceService().listAreaRooms(deviceId, devUser, devPassword, 15 * 1000)
                    // A null result counts as failure: with showLoading true, observers see
                    // Loading then Failure, and areaList is not touched.
                    areaList?.let {
                        // The qualified this is needed because the local val areaList shadows the
                        // property.
                        this@DeviceArcAreaViewModel.areaList.postValue(it)
                        if (showLoading) uiState.postValue(UiState.Success())
                    } ?: run {
                        if (showLoading) uiState.postValue(UiState.Failure())
                    }
                } catch (e: BusinessException) {
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    if (showLoading) uiState.postValue(UiState.Failure())
                }
            }
        }
    }
}
