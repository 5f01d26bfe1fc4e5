/*
 * Sends an output-type mode for one part of a device in a coroutine on an IO thread and reports
 * the outcome through the base class's uiState and error LiveData. Observers see Loading first,
 * then either true on outputTypeResult followed by Success, or Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcRCOperationModeViewModel : BaseViewModel() {

    fun getOutputTypeResult(): MutableLiveData<Boolean> {
        return outputTypeResult
    }

    /**
     * It only ever receives true, because a false result posts Failure instead; its value is null
     * until the first successful call.
     */
    private val outputTypeResult = MutableLiveData<Boolean>()

    fun updateOutputType(
        sn: String,
        userName:String,
        password:String,
        partSn:String,
        mode:String,
    ){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                uiState.postValue(UiState.Loading())
                try {
                    val result = AppManager2.getDeviceService().setDoorBellTone(
                        sn,
                        userName,
                        password,
                        partSn,
                        mode,
                        15000
                    )
                    if (result){
                        getOutputTypeResult().postValue(result)
                        uiState.postValue(UiState.Success())
                    }else{
                        uiState.postValue(UiState.Failure())
                    }

                }catch (e: BusinessException) {
                    // handleAuthError runs before error() and Failure are posted, so it sees the
                    // exception first.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }

            }
        }
    }
}
