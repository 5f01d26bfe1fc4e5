/*
 * Reads, adds and modifies time-linked scenes on a device through the device provider, and
 * publishes the results to observers as LiveData. Each public method launches a coroutine in
 * viewModelScope and switches to Dispatchers.IO. It posts Loading, makes a blocking provider call,
 * then posts either the data and Success or Failure. A BusinessException goes to handleAuthError,
 * then to errorData, and then Failure is posted. Add and modify share saveResult, so an observer
 * cannot tell which save produced it.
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
import session.AppManager2 as ProviderManager

class ArcPartTimeLinkSceneViewModel : BaseViewModel() {

    /**
     * Only ever receives true, because a false provider result posts Failure and leaves this value
     * untouched.
     */
    val saveResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val sceneInfo: MutableLiveData<SceneBeanInfo> = MutableLiveData<SceneBeanInfo>()
    fun getSceneModeDetails(
        deviceId: String?, devUser: String?, devPassword: String?, sceneId: String?
    ) {
        // 启动一个协程
        viewModelScope.launch {
            // All updates inside this block use postValue because it runs on an IO thread, where
            // LiveData.setValue would throw.
            withContext(Dispatchers.IO) {
                // 设置状态为Loading
                uiState.postValue(UiState.Loading())
                try {

                    val mInfo = ProviderManager.getDeviceProvider().getSceneInfo(deviceId, devUser, devPassword, sceneId, 15000);
                    // A null result from the provider is still posted and followed by Success, so
                    // observers must handle a null scene.
                    sceneInfo.postValue(mInfo)
                    uiState.postValue(UiState.Success())
                } catch (e: BusinessException) {
                    // The exception is handed to handleAuthError before being exposed on
                    // errorData, and only then is Failure posted.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    /**
     * 新增时间联动情景
     */
    fun addTimeLinkScene(

        deviceId: String, devUser: String, devPassword: String, bean: SceneBeanInfo, partSn: String, type: Int
    ) {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // 添加时间联动场景
                    val result = ProviderManager.getDeviceProvider().setSceneEnable(deviceId, devUser, devPassword, bean, partSn, type, 15000);
                    if (result){
                        saveResult.postValue(result)
                        uiState.postValue(UiState.Success())
                    }else{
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

    /**
     * 修改时间联动信息
     */

    fun modifyTimeLinkScene(
        deviceId: String,
        devUser: String,
        devPassword: String,
        bean: SceneBeanInfo
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // Unlike addTimeLinkScene, this call takes no partSn or type, so only the
                    // scene bean identifies what changes.
                    val result = ProviderManager.getDeviceProvider().setSceneAction(deviceId, devUser, devPassword, bean, 15000)
                    if (result) {
                        saveResult.postValue(result)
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
