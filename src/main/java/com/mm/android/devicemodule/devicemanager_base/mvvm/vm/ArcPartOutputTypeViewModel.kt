/*
 * Pushes an output-type setting for a device part through AppManager2 and reports progress to
 * observers through LiveData. Each method posts Loading, then runs the blocking call on the IO
 * dispatcher. A true result posts true to updateResult and then Success. A false result, or a
 * BusinessException, posts Failure, and only the exception path also fills exception.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcPartOutputTypeViewModel : BaseViewModel() {
    /* 输出方式设置结果 */
    val updateResult = MutableLiveData<Boolean>()


    /**
     * Identifies the target by part serial and channel rather than by device credentials; the last
     * argument is 1000 * 15 = 15000.
     */
    fun updateMultiOutputType(deviceId: String,partSn: String,channel:Int,outputType:String){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed because this runs on an IO thread, not the main thread.
                uiState.postValue(UiState.Loading())
                try {
                    val editResult = AppManager2.deviceManager().setMotionArea(deviceId,  partSn,channel, outputType, 1000 * 15)

                    if (editResult) {
                        // updateResult only ever receives true; failures reach observers only
                        // through uiState.
                        updateResult.postValue(editResult)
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
    /**
     * Follows the same state flow as updateMultiOutputType but passes the device user and
     * password.
     */
    fun updateOutputType(deviceId: String, devUser: String, devPassword: String, partSn: String, externalSensorType: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val editResult = AppManager2.deviceManager().setUserSignature(deviceId, devUser, devPassword, partSn, externalSensorType, 1000 * 15)

                    if (editResult) {
                        updateResult.postValue(editResult)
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
