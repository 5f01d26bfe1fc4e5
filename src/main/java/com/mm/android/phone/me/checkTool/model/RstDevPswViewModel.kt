/*
 * Runs the steps of resetting a device password off the main thread and reports the outcome to the
 * screen. An account password check answers through a callback. A reset-code request publishes its
 * string on `code`. A password reset goes either through the app session service or straight
 * through NetSDK, and both routes end in one Boolean on `result`. Loading state and failure toasts
 * use LiveData. The shared flows keep no replay, so only collectors that are active when a value
 * is emitted receive it.
 */
package com.mm.android.phone.me.checkTool.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_RESET_PWD
import com.company.NetSDK.NET_OUT_RESET_PWD
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import session.AppManager2

class RstDevPswViewModel: ViewModel() {
    private val codeFlow = MutableSharedFlow<String>()
    val code = codeFlow.asSharedFlow()

    private val resultFlow = MutableSharedFlow<Boolean>()
    val result = resultFlow.asSharedFlow()
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()

    val toastTipStr = MutableLiveData<String>()



    /**
     * The callback gets true only when verifyDmssPassword returns true. It gets false on a false
     * return or on any exception, and it is always invoked on the main dispatcher.
     */
    fun confirmDMSSPwd(inputDMSSPwd: String,callback:((Boolean)->Unit)?) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val result = AppManager2.getInstance().verifyDmssPassword(inputDMSSPwd, 15000)
                if (result){
                    launch(Dispatchers.Main) {
                        callback?.invoke(true)
                    }
                }else{
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }
        }
    }

    fun applyDevicePasswordReset(deviceSn: String, inputDMSSPwd: String, newPd: String) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val result = AppManager2.getInstance().resetDevicePassword(deviceSn,inputDMSSPwd,newPd,15000)
                launch(Dispatchers.Main) {
                    resultFlow.emit(result)
                }
            } catch (e: Exception) {
                // The failure is emitted straight from the IO coroutine; emitting to a SharedFlow
                // does not require the main thread.
                resultFlow.emit(false)
            }
        }
    }

    fun getResetCode(encryptStr: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading flag is posted true before the request and false after both the success
            // and the failure path, so the indicator is always cleared.
            showLoading.postValue(true)
            try {
                val codeStr = AppManager2.getInstance().requestResetCode(encryptStr,15000)
                launch(Dispatchers.Main) {
                    codeFlow.emit(codeStr)
                }
            }catch (e:Exception){
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    // On any exception the screen gets the generic request-failure string and
                    // `code` emits nothing.
                    toastTip.postValue(StringRes2.common_request_fail)
                }
            }
            showLoading.postValue(false)
        }
    }

    fun netSDKResetPwd(netSDKResetDevicePwdBean: NetSDKResetDevicePwdBean, newPd: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val netInResetPwd = NET_IN_RESET_PWD()
                // Each string is copied as UTF-8 bytes into a fixed NetSDK buffer, with the source
                // byte length as the count. A value longer than its buffer makes arraycopy throw,
                // and the catch below turns that into false on `result`.
                System.arraycopy(netSDKResetDevicePwdBean.deviceMac.toByteArray(), 0, netInResetPwd.szMac, 0, netSDKResetDevicePwdBean.deviceMac.toByteArray().size)
                System.arraycopy("admin".toByteArray(), 0, netInResetPwd.szUserName, 0, "admin".toByteArray().size)
                System.arraycopy(newPd.toByteArray(), 0, netInResetPwd.szPwd, 0, newPd.toByteArray().size)
                System.arraycopy(netSDKResetDevicePwdBean.securityCode.toByteArray(), 0, netInResetPwd.szSecurity, 0, netSDKResetDevicePwdBean.securityCode.toByteArray().size)
                netInResetPwd.byInitStaus = netSDKResetDevicePwdBean.byInitStaus
                netInResetPwd.byPwdResetWay = netSDKResetDevicePwdBean.byPwdResetWay
                System.arraycopy(netSDKResetDevicePwdBean.szCellPhone.toByteArray(), 0, netInResetPwd.szContact, 0, netSDKResetDevicePwdBean.szCellPhone.toByteArray().size)
                netInResetPwd.bSetContact = true
                val netOutResetPwd = NET_OUT_RESET_PWD()
                // The outcome is the Boolean that ResetPwd returns. The exception handler maps any
                // thrown error to false as well.
                if (INetSDK.ResetPwd(netInResetPwd, netOutResetPwd, 10000, null)) {
                    launch(Dispatchers.Main) {
                        resultFlow.emit(true)
                    }
                } else {
                    launch(Dispatchers.Main) {
                        resultFlow.emit(false)
                    }
                    // Only a false return from ResetPwd is logged; exceptions are not.
                    LogUtil.i("ResetPwd Failed!")
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    resultFlow.emit(false)
                }
            }
        }
    }

}
