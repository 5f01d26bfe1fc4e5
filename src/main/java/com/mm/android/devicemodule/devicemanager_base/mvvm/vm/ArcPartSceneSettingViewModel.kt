/*
 * Handles scene settings for an ARC part by running device API calls on the IO dispatcher and
 * publishing their outcomes through LiveData. Each of the three operations follows the same steps.
 * It posts Loading to the shared stateLiveData, then makes one device call with 15000 as the last
 * argument, then posts Success or Failure. Results reach observers either as the fetched scene
 * list or as the caller's list position that the device accepted. A BusinessException is passed to
 * handleAuthError, posted to exceptionLiveData, and ends in Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.IndexInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcPartSceneSettingViewModel : BaseViewModel() {
    /**
     * Replaced as a whole by each successful fetch; enable and delete calls never touch it, so
     * observers must update their own copy using enablePosition and deletePosition.
     */
    val sceneList = MutableLiveData<List<SceneListBean>>()
    /**
     * Carries back the caller-supplied position unchanged, posted only when the device returns
     * true, so the UI can refresh just that row.
     */
    val enablePosition = MutableLiveData<Int>()
    val deletePosition = MutableLiveData<Int>()

    fun getSceneModeList(
        deviceId: String,
        devUser: String,
        devPassword: String,
        partInfo: ArcPartInfo,
        typeList: MutableList<Int>,
        indexInfo: IndexInfo
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is required because this block runs off the main thread; values posted
                // in quick succession may be coalesced, so an observer can see Success without
                // ever seeing Loading.
                uiState.postValue(UiState.Loading())
                try {
                    val retList = AppManager2.getDeviceApi().listScenes(
                        deviceId,
                        devUser,
                        devPassword,
                        partInfo,
                        typeList,
                        indexInfo,
                        15000
                    )
                    sceneList.postValue(retList)
                    uiState.postValue(UiState.Success())
                } catch (e: BusinessException) {
                    // Runs before the exception is published, so its handling happens ahead of any
                    // observer reacting to exceptionLiveData.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    fun modifySceneEnable(
        deviceId: String,
        devUser: String,
        devPassword: String,
        bean: SceneListBean,
        position: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // Precondition: bean.enable must be non-null, because the !! throws otherwise,
                    // and the catch below handles only BusinessException.
                    val ret = AppManager2.getDeviceApi().setRingtoneEnable(
                        deviceId,
                        devUser,
                        devPassword,
                        bean.sceneId,
                        bean.enable!!,
                        15000
                    )
                    // A false result posts Failure with no exception, so observers get no error
                    // object to inspect in this case.
                    if (ret) {
                        enablePosition.postValue(position)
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

    fun deleteScene(
        deviceId: String,
        devUser: String,
        devPassword: String,
        sceneId: String,
        position: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val ret = AppManager2.getDeviceApi().setCloudRecordMode(
                        deviceId,
                        devUser,
                        devPassword,
                        sceneId,
                        15000
                    )
                    // As with enabling, the position is only echoed back; it is not checked
                    // against sceneList.
                    if (ret) {
                        deletePosition.postValue(position)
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
