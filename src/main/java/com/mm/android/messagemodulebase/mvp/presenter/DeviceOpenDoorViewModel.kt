/*
 * Loads a device's door-opening records on the IO dispatcher. It then hands the innermost record
 * list to the callback from a Main-dispatcher child coroutine. A BusinessException is reported by
 * giving the callback null and posting a readable error text to toastTipStr. showLoading is posted
 * false whether the call succeeds or fails with that exception.
 */
package com.mm.android.messagemodulebase.mvp.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordResp
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceOpenDoorViewModel(application: Application): AndroidViewModel(application){

    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<Int>()
    val toastTipStr = MutableLiveData<String>()
    /**
     *
     * 获取设备开门记录
     *
     */
    fun getOpenDoorRecord(deviceId:String,recordId:Long,count:Int,startTime:String,endTime:String, callback:((List<GetOpenDoorRecordResp.DataBean._DataBean>?)->Unit)?){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    val response = DeviceConfigApi.getOpenDoorRecord(deviceId,recordId,count, startTime, endTime)
                    // Switching to Main lets the callback touch views directly.
                    launch(Dispatchers.Main){
                        showLoading.postValue(false)
                        // A null at any level of response.data.data gives the callback null, the
                        // same value a failure gives.
                        response?.data?.data?.let {
                            callback?.invoke(it)
                        }?: callback?.invoke(null)
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main){
                        showLoading.postValue(false)
                        callback?.invoke(null)
                        // The error text is resolved from the exception with the application
                        // context.
                        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e,getApplication()))
                    }
                }
            }
        }
    }

}
