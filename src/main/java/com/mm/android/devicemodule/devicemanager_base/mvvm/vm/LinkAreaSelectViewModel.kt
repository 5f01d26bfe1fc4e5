/*
 * Fetches the details of one scene for a part and exposes the result as a one-element list in
 * sceneList. Progress and errors go through the inherited state and exception LiveData. Loading is
 * always posted, so every call produces Loading followed by Success or Failure. The request runs
 * on the IO dispatcher inside viewModelScope, so it is cancelled with the view model.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import session.AppManager2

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

class LinkAreaSelectViewModel: BaseViewModel() {

    /**
     * Replaced on every successful call; earlier results are never accumulated into this list.
     */
    var sceneList: MutableLiveData<ArrayList<SceneBeanInfo>> = MutableLiveData()

    /**
     * All parameters are forwarded unchanged to the device service, with no local validation.
     */
    fun getSceneDetails(deviceId: String, devUser: String, devPassword: String, partSn: String, type: Int, arcPartInfo: ArcPartInfo, indexInfo: IndexInfo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 设置 loading 状态
                uiState.postValue(UiState.Loading())
                try {
                    val sceneBeanInfo =
                        AppManager2.getDeviceService().createScene(deviceId, devUser, devPassword, partSn, type, arcPartInfo, indexInfo, 15 * 1000)
                    // A fresh ArrayList is built each time, so observers get a new instance
                    // instead of a mutated one.
                    sceneList.postValue(arrayListOf(sceneBeanInfo))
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
