/*
 * Reads and writes two per-channel settings, an enable flag keyed "aiFireControl" and a
 * sensitivity keyed "fwSens", through AppManager2's device config module. Each call launches in
 * viewModelScope, runs the request on Dispatchers.IO, and reports only by posting to the LiveData
 * fields the screen observes. Setters raise showLoading first, getters only clear it, and every
 * path ends by posting false to showLoading.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class FireAlarmViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<Int>()

    val fireAlarmFailed = MutableLiveData<Boolean>()

    val fireAlarmState = MutableLiveData<Boolean>()

    val sensitivityState = MutableLiveData<Boolean>()

    val sensitivity = MutableLiveData<String>()

    /**
     * A null device returns before posting anything. A channel of -1 is sent as "0", while 3 is
     * sent as "3".
     */
    fun getDeviceSensitivity(device: Device?, channelNum: Int) {
        device ?: return
        val tempNum = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val sensitivityTag = AppManager2.getDeviceProvider().getSensitivity(device.ip, tempNum.toString(), "fwSens", 30000)
                    // A null response is posted as an empty string.
                    sensitivity.postValue(sensitivityTag?.sensitivity ?:"")
                } catch (e: BusinessException) {
                    // Only BusinessException is caught, and the last sensitivity value stays as it
                    // was.
                    sensitivityState.postValue(false)
                }
                showLoading.postValue(false)
            }
        }
    }

    fun getFireAlarm(device: Device?, channelNum: Int) {
        device ?: return
        val tempNum = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val fireAlarm = AppManager2.getDeviceConfigModule().getEnableState(
                        device.ip, tempNum.toString(), "aiFireControl", 30000
                    )
                    fireAlarmState.postValue(fireAlarm)
                } catch (e: BusinessException) {
                    // A failed read posts false to fireAlarmFailed and leaves fireAlarmState
                    // untouched.
                    fireAlarmFailed.postValue(false)
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setDeviceSensitivity(device: Device?, channelNum: Int, sensitivity: String){
        device ?: return
        val tempNum = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    AppManager2.getDeviceProvider().setSensorSensitivity(device.ip, tempNum.toString(), "fwSens", "", sensitivity, 30000)
                    // On success the requested value is posted back without a second read. The
                    // qualifier is needed because the parameter shadows the field.
                    this@FireAlarmViewModel.sensitivity.postValue(sensitivity)
                } catch (e: BusinessException) {
                    // The error code is mapped to a tip id for toastTip, and the shown value keeps
                    // its old state.
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setFireAlarmState(device: Device?, channelNum: Int, state: Boolean) {
        device ?: return
        val tempNum = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    AppManager2.getDeviceConfigModule().setEnableState(device.ip, tempNum.toString(), "aiFireControl", state, 30000)
                    // The requested state is posted only after the write returns without throwing.
                    fireAlarmState.postValue(state)
                } catch (e: BusinessException) {
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }
}
