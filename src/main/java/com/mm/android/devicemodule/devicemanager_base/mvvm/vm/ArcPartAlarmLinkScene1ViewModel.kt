/*
 * Loads two kinds of scene details from the service into separate LiveData, while both loads share
 * the inherited uiState and exception. Each load runs on the IO dispatcher and posts Loading. It
 * then posts the fetched SceneBeanInfo before Success. A BusinessException goes to
 * handleAuthError, is published on exception and ends in Failure. Both loads write to one uiState,
 * so if they overlap, the final state is whichever finished last.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager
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

class ArcPartAlarmLinkScene1ViewModel: BaseViewModel() {

    /**
     * Holds the latest alarm scene details; it stays empty until a load succeeds.
     */
    private val alarmSceneDetails = MutableLiveData<SceneBeanInfo>()

    /**
     * Returns the mutable LiveData itself, so callers can post to it as well as observe it.
     */
    fun getAlarmSceneDetails(): MutableLiveData<SceneBeanInfo> {
        return alarmSceneDetails
    }

    fun loadAlarmSceneDetails(deviceId: String,
                              devUser: String,
                              devPassword: String,
                              partSn: String,
                              type: Int,
                              arcPartInfo: ArcPartInfo,
                              indexInfo: IndexInfo){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val info = AppManager.getDeviceApi().createScene(deviceId,devUser,devPassword,partSn,type,arcPartInfo,indexInfo,15000)
                    // The data is posted before Success, so an observer reacting to Success can
                    // already read the new value here.
                    getAlarmSceneDetails().postValue(info)
                    uiState.postValue(UiState.Success())
                }catch (e:BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    private val sceneModeDetails = MutableLiveData<SceneBeanInfo>()

    fun getSceneModeDetails(): MutableLiveData<SceneBeanInfo> {
        return sceneModeDetails
    }

    fun loadSceneModeDetails(deviceId: String?,
                             devUser: String?,
                             devPassword: String?,
                             sceneId: String?){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // The nullable arguments are passed to the service unchanged; nothing here
                    // checks them for null.
                    val info = AppManager.getDeviceApi().getSceneInfo(deviceId,devUser,devPassword,sceneId,15000)
                    getSceneModeDetails().postValue(info)
                    uiState.postValue(UiState.Success())
                }catch (e:BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }
}
