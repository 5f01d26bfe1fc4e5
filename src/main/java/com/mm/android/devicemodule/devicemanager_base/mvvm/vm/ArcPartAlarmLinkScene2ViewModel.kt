/*
 * Sends an add or modify request for an alarm-link scene to the device API on the IO dispatcher
 * and reports the outcome through LiveData. Each call first posts Loading to stateLiveData. A true
 * result posts true to linkResult and then Success. A false result posts only Failure. A
 * BusinessException goes to handleAuthError and errorLiveData, and then Failure is posted. Both
 * methods share linkResult, so an observer cannot tell which request succeeded.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcPartAlarmLinkScene2ViewModel : BaseViewModel() {
    /**
     * Only ever receives true, because failures post nothing here and surface through
     * stateLiveData and errorLiveData instead.
     */
    val linkResult = MutableLiveData<Boolean>()

    fun addAlarmLinkScene(deviceId: String, devUser: String, devPassword: String, bean: SceneBeanInfo, partSn: String, type: Int) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed because this block runs off the main thread, and observers
                // get the value later on the main thread.
                this@ArcPartAlarmLinkScene2ViewModel.uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceApi().setSceneEnable(deviceId, devUser, devPassword, bean, partSn, type, 15000)
                    if (result) {
                        linkResult.postValue(result)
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

    fun modifyAlarmLinkScene(deviceId: String, devUser: String, devPassword: String, bean: SceneBeanInfo) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // Follows the same result handling as addAlarmLinkScene but sends no partSn or
                    // type.
                    val result = AppManager2.getDeviceApi().setSceneAction(deviceId, devUser, devPassword, bean, 15000)
                    if (result) {
                        linkResult.postValue(result)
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
