/*
 * Runs three device requests for a defence/disarm link scene off the main thread and reports the
 * results through LiveData. Each public method launches in viewModelScope, switches to
 * Dispatchers.IO for the AppManager2 call, and posts Loading and then Success or Failure to the
 * inherited uiStateLiveData. Add and modify share resultLiveData, while the details lookup fills
 * sceneLiveData. An observer of resultLiveData therefore cannot tell which of the two writes
 * succeeded. The calls are independent, and nothing orders them or cancels one when another
 * starts.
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

class ArcPartDefenceDisarmLinkSceneViewModel: BaseViewModel() {
    /**
     * Only ever receives true: when add or modify returns false, uiState changes to Failure but
     * nothing is posted here.
     */
    private var resultLiveData = MutableLiveData<Boolean>()

    private var sceneLiveData = MutableLiveData<SceneBeanInfo>()

    /**
     * Returns the mutable object itself, so callers can also post values into it.
     */
    fun getResultLiveData() = resultLiveData

    fun getSceneLiveData() = sceneLiveData

    /**
     * Passes partSn and type straight to AppManager2, together with the fixed argument 15000 that
     * all three calls share.
     */
    fun addDefenceDisarmLinkScene(deviceId: String, devUser: String, devPassword: String, bean: SceneBeanInfo, partSn:String, type:Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Uses postValue rather than setValue because this code runs on an IO thread.
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceApi().setSceneEnable(deviceId, devUser, devPassword, bean, partSn, type,
                        15000)
                    //判断是否添加成功
                    if (result) {
                        resultLiveData.postValue(result)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                }catch (e: BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    /**
     * All four parameters are nullable and are forwarded unchecked; the call's result is posted to
     * sceneLiveData as is.
     */
    fun getSceneModeDetails(deviceId: String?, devUser: String?, devPassword: String?, sceneId:String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceApi().getSceneInfo(deviceId, devUser, devPassword,sceneId,
                        15000)
                    sceneLiveData.postValue(result)
                    uiState.postValue(UiState.Success())
                }catch (e: BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    /**
     * Unlike add, takes no partSn or type, so the bean alone describes the change.
     */
    fun modifyDefenceDisarmLinkScene(deviceId: String, devUser: String, devPassword: String, bean: SceneBeanInfo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceApi().setSceneAction(deviceId, devUser, devPassword, bean,
                        15000)
                    //判断是否修改成功
                    if (result) {
                        resultLiveData.postValue(result)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                }catch (e: BusinessException){
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }
}
