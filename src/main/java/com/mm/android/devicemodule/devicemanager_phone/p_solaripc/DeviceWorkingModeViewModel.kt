/*
 * Runs a solar IPC's work-mode read, its energy-save and sleep-mode writes, and a device wake-up
 * on the IO dispatcher, and reports each outcome through LiveData that the screen observes. Every
 * call posts showLoading true, calls the device provider from AppManager2, posts the returned
 * value, and then posts showLoading false after the try block. Both setters post their result to
 * the same workModeSetResult, so an observer cannot tell which setter produced a value. Each call
 * is its own coroutine in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class DeviceWorkingModeViewModel : ViewModel() {

    /** 是否显示加载弹窗 */
    val showLoading = MutableLiveData<Boolean>()

    /** 错误提示 */
    val errorTip = MutableLiveData<Int>()

    /** 功耗模式 **/
    val workMode = MutableLiveData<SolarWorkMode>()

    /** 错误消息 */
    val errorMessage = MutableLiveData<String?>()

    /** 唤醒设备结果 */
    val wakeUpResult = MutableLiveData<Boolean>()

    /** 设置工作模式结果 */
    val workModeSetResult = MutableLiveData<Boolean>()

    /**
     * 获取设备的工作模式
     */
    fun getSolarIpcWorkMode(device: Device?){
        // A null device returns at once, with no loading flag and no error posted, so observers
        // see no change.
        if(device == null){
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO){
                try {
                    // postValue is used because this code runs on an IO thread, not the main
                    // thread.
                    val result = AppManager2.getDeviceProvider().getSolarWorkMode(device, 60000)
                    workMode.postValue(result)
                }catch (e: BusinessException){
                    handleAuthError(e)
                    // handleAuthError runs for every error code first. Codes other than 3067 are
                    // mapped by UniBusinessErrorTip to an Int tip posted to errorTip, while 3067
                    // posts an empty errorMessage instead, so the screen gets a signal without a
                    // tip.
                    if(e.errorCode != 3067){
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    }else{
                        errorMessage.postValue("")
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     *  设置低功耗模式
     */
    fun setDeviceEnergySaveWorkMode(device: Device?, mode: String?) {
        if(device == null){
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO){
                try {
                    // mode is passed through unchanged, and the Boolean result shares
                    // workModeSetResult with the sleep-mode setter.
                    val result = AppManager2.getDeviceProvider().setEnergySaveWorkMode(device, mode, 60000)
                    workModeSetResult.postValue(result)
                }catch (e: BusinessException){
                    handleAuthError(e)
                    if(e.errorCode != 3067){
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    }else{
                        errorMessage.postValue("")
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 设置休眠模式开关及其值，休眠模式
     */
    fun setDeviceSleepWorkMode(device: Device?, enable: Boolean, electricity: String){
        if(device == null){
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO){
                try {
                    // enable and electricity are always sent together, so a caller turning sleep
                    // mode off must still supply an electricity string.
                    val result = AppManager2.getDeviceProvider().setSleepWorkMode(device, enable, electricity, 60000)
                    workModeSetResult.postValue(result)
                }catch (e: BusinessException){
                    handleAuthError(e)
                    if(e.errorCode != 3067){
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    }else{
                        errorMessage.postValue("")
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 唤醒设备
     */
    fun wakeUpDevice(device: Device?){
        device?.let {
            viewModelScope.launch {
                showLoading.postValue(true)
                withContext(Dispatchers.IO){
                    try {
                        val result = AppManager2.getDeviceProvider().wakeUpDevice(device, 60000)
                        wakeUpResult.postValue(result)
                    }catch (e: BusinessException){
                        handleAuthError(e)
                        // Unlike the other three calls, there is no 3067 branch here: every
                        // BusinessException becomes an errorTip.
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    }
                    showLoading.postValue(false)
                }
            }
        }
    }
}
