/*
 * Reads and writes two speaker volume settings, alarm and talk, on a device through AppManager2,
 * and reports the outcomes through LiveData for the screen to observe. The get methods read a raw
 * value and map it to a level, while the set methods cap the requested level at 5 and write it.
 * Each call runs on the IO dispatcher inside viewModelScope, so the fields are updated with
 * postValue. Only the set methods post true to showLoading, but every method posts false once its
 * work ends. Write errors for both settings go to alarmErrorTip.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume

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

class DeviceVolumeViewModel : ViewModel() {

    /**
     * These gear keys name the setting both when it is read and when it is written, so they must
     * stay the same across the get and set methods.
     */
    val speakerAlarmKey: String = "speakerAlarm"
    val speakerTalkKey: String = "speakerTalk"

    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds an error tip resource int from UniBusinessErrorTip, posted by both setters.
     */
    val alarmErrorTip = MutableLiveData<Int>()
    /**
     * Holds a level from 1 to 5, a passed-through value below 6, or -1 when a read or write fails.
     */
    val alarmValue = MutableLiveData<Int>()
    val talkValue = MutableLiveData<Int>()


    fun getSpeakerAlarmList(device: Device?, channelId: String) {
        device ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val config = mutableListOf(speakerAlarmKey)
                    // A channel id is sent only for an NVR whose channelId does not contain "-1".
                    // Otherwise the empty id addresses the device itself.
                    val id = if (device.cloudDevice.isNVRDevice() && !channelId.contains("-1")) {
                        channelId
                    } else {
                        ""
                    }
                    val list = AppManager2.getDeviceProvider().listGearsByChannel(device.ip, id, config, 30000)

                    // A null or empty list gives -1, which falls into the below-6 branch and is
                    // posted as -1.
                    val result = if (list != null && list.isNotEmpty()) {
                        list[0].realValue
                    } else {
                        -1
                    }
                    // Maps the raw volume to a level; values below 6 are passed on unchanged
                    val alarmResult = if (result < 6) {
                        // Worked examples: 35 becomes 2, 6 becomes 1, 80 becomes 4, 100 becomes 5,
                        // and 3 stays 3.
                        result
                    } else if (result in 6..20) {
                        1
                    } else if (result in 21..40) {
                        2
                    } else if (result in 41..60) {
                        3
                    } else if (result in 61..80) {
                        4
                    } else {
                        5
                    }
                    alarmValue.postValue(alarmResult)
                } catch (e: BusinessException) {
                    // A BusinessException posts -1, the same as an empty reply. Other exception
                    // types are not caught here.
                    alarmValue.postValue(-1)
                }
                // Runs after both the success path and the caught exception, so the spinner is
                // cleared either way.
                showLoading.postValue(false)
            }
        }
    }

    fun getSpeakerTalkList(device: Device?, channelId: String) {
        device ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val config = mutableListOf(speakerTalkKey)
                    val id = if (device.cloudDevice.isNVRDevice() && !channelId.contains("-1")) {
                        channelId
                    } else {
                        ""
                    }
                    val list = AppManager2.getDeviceProvider().listGearsByChannel(device.ip, id, config, 30000)

                    val result = if (list != null && list.isNotEmpty()) {
                        list[0].realValue
                    } else {
                        -1
                    }
                    // Maps the raw volume to a level; values below 6 are passed on unchanged
                    val talkResult = if (result < 6) {
                        result
                    } else if (result in 6..20) {
                        1
                    } else if (result in 21..40) {
                        2
                    } else if (result in 41..60) {
                        3
                    } else if (result in 61..80) {
                        4
                    } else {
                        5
                    }
                    talkValue.postValue(talkResult)
                } catch (e: BusinessException) {
                    talkValue.postValue(-1)
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setSpeakerAlarm(device: Device?, channelId: String, value: Int) {
        device ?: return
        val config = if (value > 5) 5 else value
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = if (device.cloudDevice.isNVRDevice() && !channelId.contains("-1")) {
                        AppManager2.getDeviceProvider().setAlarmLanguage(device.ip, channelId, speakerAlarmKey, config,
                            30000)
                    } else {
                        // Non-channel writes of the alarm key name no channel.
                        AppManager2.getDeviceProvider().setAlarmLanguage(device.ip, null, speakerAlarmKey, config,
                            30000)
                    }
                    if (result) {
                        alarmValue.postValue(config)
                    } else {
                        alarmValue.postValue(-1)
                    }
                } catch (e: BusinessException) {
                    // On an exception, alarmValue is left unchanged and only the mapped error tip
                    // is posted.
                    alarmErrorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setSpeakerTalk(device: Device?, channelId: String, value: Int) {
        device ?: return
        val config = if (value > 5) 5 else value
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = if (device.cloudDevice.isNVRDevice() && !channelId.contains("-1")) {
                        AppManager2.getDeviceProvider().setAlarmLanguage(device.ip, channelId, speakerTalkKey, config,
                            30000)
                    } else {
                        // Unlike the alarm setter, the non-channel path here sends an empty
                        // channel id.
                        AppManager2.getDeviceProvider().setAlarmLanguage(device.ip, "", speakerTalkKey, config,
                            30000)
                    }
                    if (result) {
                        talkValue.postValue(config)
                    } else {
                        talkValue.postValue(-1)
                    }
                } catch (e: BusinessException) {
                    // Talk write errors are also posted to alarmErrorTip, so one observer handles
                    // errors for both settings.
                    alarmErrorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }

}
