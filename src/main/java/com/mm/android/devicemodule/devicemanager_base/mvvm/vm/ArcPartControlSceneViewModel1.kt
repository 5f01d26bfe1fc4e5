/*
 * Fetches scene details from an ARC device through ARCDeviceManager and publishes them to LiveData
 * for observers. Both fetch methods follow the same sequence on the IO dispatcher. They post
 * Loading to the shared UI state and make the device request. On success they post the result and
 * then Success. On a BusinessException they pass it to handleAuthError, post it to the error
 * LiveData and post Failure. Both methods report through one UI state, so overlapping calls
 * interleave their Loading and Success or Failure signals.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.IndexInfo
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcPartControlSceneViewModel1 : BaseViewModel() {

    /**
     * Holds the latest result of getControlSceneDetails. It is written with postValue because the
     * write happens on an IO thread.
     */
    val controlSceneData = MutableLiveData<SceneBeanInfo>()

    /**
     * Holds the latest result of getSceneModeDetails. The nullable arguments of that method are
     * handed to the manager unchecked.
     */
    val sceneModeData = MutableLiveData<SceneBeanInfo>()

    fun getControlSceneDetails(
        deviceId: String,
        devUser: String,
        devPassword: String,
        partSn: String,
        type: Int,
        arcPartInfo: ArcPartInfo,
        indexInfo: IndexInfo
    ) {
        viewModelScope.launch {
            // Switches to the IO dispatcher for the manager call, which is why every LiveData
            // update in this block uses postValue rather than setValue.
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val controlSceneInfo = AppManager2.getDeviceApi().createScene(
                        deviceId,
                        devUser,
                        devPassword,
                        partSn,
                        type,
                        arcPartInfo,
                        indexInfo,
                        15000
                    )
                    controlSceneData.postValue(controlSceneInfo)
                    uiState.postValue(UiState.Success())
                } catch (e: BusinessException) {
                    // Only BusinessException is caught, so any other exception leaves the
                    // coroutine without posting Failure.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    fun getSceneModeDetails(deviceId: String?, devUser: String?, devPassword: String?, sceneId: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val sceneModeInfo = AppManager2.getDeviceApi().getSceneInfo(
                        deviceId,
                        devUser,
                        devPassword,
                        sceneId,
                        15000
                    )
                    // The result is posted before Success, so an observer reacting to Success can
                    // already read the new sceneModeData value.
                    sceneModeData.postValue(sceneModeInfo)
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
