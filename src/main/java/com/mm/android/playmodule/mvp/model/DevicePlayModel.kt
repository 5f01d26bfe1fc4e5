/*
 * Reads and switches a device's or channel's "dormantLocation" ability through DeviceConfigApi for
 * the UI. Each public method builds its request beans on the caller's thread and runs the network
 * call on Dispatchers.IO inside viewModelScope. It then hands the result back through the caller's
 * callback on the main thread. The setter also drives showLoading around its call and sends
 * failures either to errorFlow or to a localized toastTipStr message. Pending work is cancelled
 * when the ViewModel is cleared.
 */
package com.mm.android.playmodule.mvp.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityParam
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityResp
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicePlayModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Values written to the request's enable field: true maps to STATE_ON and false to
         * STATE_OFF.
         */
        private const val STATE_ON = "on"
        private const val STATE_OFF = "off"
    }

    /**
     * Set to true when setDormantState starts its request and back to false after it;
     * getDormantState never touches it.
     */
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()
    val toastTipStr = MutableLiveData<String>()

    /**
     * With no replay or extra buffer, emit waits until active collectors take the value, and a
     * value emitted with no collector is dropped.
     */
    private val _errorFlow = MutableSharedFlow<BusinessException>()
    val errorFlow: SharedFlow<BusinessException> = _errorFlow.asSharedFlow()

    /**
     * The callback gets (data, true) on success and (null, false) on a BusinessException; data
     * itself may still be null on success.
     */
    fun getDormantState(deviceId: String?, channelId: Int, callback: ((QueryDeviceAbilityResp.DataBean?, Boolean) -> Unit)?) {
        val deviceDatas = ArrayList<QueryDeviceAbilityParam.DeviceBean>()
        val channelDatas = ArrayList<QueryDeviceAbilityParam.ChannelsBean>()
        // A channelId of -1 builds a device bean instead; any other value, for example 3, gives
        // one channel entry with channelId 3.
        if (channelId != -1) {
            val bean = QueryDeviceAbilityParam.ChannelsBean()
            bean.type = arrayListOf("dormantLocation")
            bean.channelId = channelId
            channelDatas.add(bean)
        } else {
            val bean = QueryDeviceAbilityParam.DeviceBean()
            bean.type = "dormantLocation"
            deviceDatas.add(bean)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val data = DeviceConfigApi.getDeviceAbility(deviceId, if (deviceDatas.isEmpty()) null else deviceDatas, channelDatas)
                    // The callback is moved to the main thread so it can update views.
                    launch(Dispatchers.Main) {
                        callback?.invoke(data, true)
                    }
                } catch (be: BusinessException) {
                    launch(Dispatchers.Main) {
                        callback?.invoke(null, false)
                    }
                }
            }
        }
    }

    fun setDormantState(deviceId: String?, channelId: Int, enable: Boolean, callback: ((Boolean) -> Unit)?) {
        val deviceDatas = ArrayList<ConfigDeviceAbilityParam.DeviceBean>()
        val channelDatas = ArrayList<ConfigDeviceAbilityParam.ChannelsBean>()
        if (channelId != -1) {
            val bean = ConfigDeviceAbilityParam.ChannelsBean()
            bean.detail = arrayListOf(ConfigDeviceAbilityParam.ChannelsBean.DetailBean().apply {
                this.enable = if (enable) STATE_ON else STATE_OFF
                this.type = "dormantLocation"
            })
            bean.channelId = channelId
            channelDatas.add(bean)
        } else {
            val bean = ConfigDeviceAbilityParam.DeviceBean()
            bean.type = "dormantLocation"
            bean.enable = if (enable) STATE_ON else STATE_OFF
            deviceDatas.add(bean)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread, where setting LiveData
                // directly is not allowed.
                showLoading.postValue(true)
                try {
                    val result = DeviceConfigApi.configDeviceAbility(deviceId, if (deviceDatas.isEmpty()) null else deviceDatas, channelDatas)
                    launch(Dispatchers.Main) {
                        callback?.invoke(result)
                    }
                } catch (be: BusinessException) {
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)

                        // This one error code goes to errorFlow so a collector can handle it
                        // separately; every other code becomes a toast text.
                        if (be.errorCode == 50040031) {
                            _errorFlow.emit(be)
                        } else {
                            toastTipStr.postValue(
                                UniBusinessErrorTip.getErrorTip(
                                    be,
                                    getApplication<Application>()
                                )
                            )
                        }
                    }
                }
                // This runs after either branch of the try, so the loading state is cleared on
                // success and on a BusinessException.
                showLoading.postValue(false)
            }
        }
    }
}
