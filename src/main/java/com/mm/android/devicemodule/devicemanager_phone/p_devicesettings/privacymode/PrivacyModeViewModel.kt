/*
 * Reads the privacy-related switches (ccss and closeCameraV2) for a device or one of its channels,
 * loads the privacy schedule, and turns the ccss switch on or off. Each public method starts a
 * coroutine in viewModelScope and does its provider calls on Dispatchers.IO. Results reach the UI
 * only through postValue on the LiveData fields, which the screen observes. A channelId of -1
 * means the whole device throughout, and showLoading is cleared at the end of every request.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.privacymode

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes

class PrivacyModeViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    val errorTip: MutableLiveData<Int> = MutableLiveData()
    val ccssStatus: MutableLiveData<Boolean> = MutableLiveData()
    val ccssError: MutableLiveData<Boolean> = MutableLiveData()
    val timeSection: MutableLiveData<TimeSectionWithoutChannelIdInfo> = MutableLiveData()
    val closeCameraV2Status: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Returns true only when the value stored for type equals "on", ignoring case. A real channel
     * is looked up in channelArray. deviceMap is used as a fallback only when channelArray is null
     * as a whole. So for channel 2, if channelArray exists but has no entry 2, the result is false
     * even when deviceMap says "on".
     */
    private fun checkSwitchState(type: String, channelId: Int, info: AbilityStatusInfo?): Boolean {
        if (info == null) {
            return false
        }

        val status: Boolean = if (channelId == -1) {
            // 设备级
            if (info.deviceMap != null) "on".equals(info.deviceMap[type], ignoreCase = true) else false
        } else {
            if (info.channelArray != null) {
                val channelMap = info.channelArray[channelId] as HashMap<String?, String?>?
                if (channelMap != null) "on".equals(channelMap[type], ignoreCase = true) else false
            } else if (info.deviceMap != null) {
                "on".equals(info.deviceMap[type], ignoreCase = true)
            } else {
                false
            }
        }
        return status
    }

    /**
     * Returns without posting anything when device or its cloudDevice is null. Unlike the other
     * methods, it never posts showLoading true itself.
     */
    fun getPrivacyPlan(channelId: Int, device: Device?) {
        if (device == null) {
            return
        }

        if (device.cloudDevice == null) {
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // ccss is always queried. closeCameraV2 is added only when the device or the
                // channel has the CLOSECAMERAV2 ability.
                val abilityList = ArrayList<String>()
                abilityList.add(DeviceEntity.AbilitysSwitch.ccss.name)

                val respChannel: ChannelEntity? = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3)).getChannelBySNAndNum(device.cloudDevice?.sn, channelId)
                if (device.cloudDevice.hasAbility("CLOSECAMERAV2") || respChannel?.hasAbility("CLOSECAMERAV2") == true) {
                    abilityList.add(DeviceEntity.AbilitysSwitch.closeCameraV2.name)
                }

                try {
                    val abilityListGet = ArrayList<String>()
                    val abilityListSet = ArrayList<String>()
                    val range = HashMap<String, List<String>>()

                    // For the device level, the abilities go in the get list and range stays
                    // empty. For a channel, the get list stays empty and range holds the abilities
                    // keyed by the channel number as text. For example, channel 3 gives {"3":
                    // [ccss, closeCameraV2]}.
                    if (channelId == -1) {
                        abilityListGet.addAll(abilityList)
                    } else {
                        abilityListSet.addAll(abilityList)
                        range[channelId.toString()] = abilityListSet
                    }

                    val info = AppManager2.getDeviceProvider().getAbilityStatus(device.cloudDevice?.sn, abilityListGet, range, 60000)
                    for (abilityName in abilityList) {
                        // Each queried ability is posted to its own LiveData. A missing value in
                        // info reads as off.
                        val status = checkSwitchState(abilityName, channelId, info)
                        if (abilityName == DeviceEntity.AbilitysSwitch.ccss.name) {
                            ccssStatus.postValue(status)
                        } else if (abilityName == DeviceEntity.AbilitysSwitch.closeCameraV2.name) {
                            closeCameraV2Status.postValue(status)
                        }
                    }
                } catch (e: BusinessException) {
                    for (abilityName in abilityList) {
                        if (abilityName == DeviceEntity.AbilitysSwitch.ccss.name) {
                            ccssError.postValue(true)
                        } else if (abilityName == DeviceEntity.AbilitysSwitch.closeCameraV2.name) {
                            closeCameraV2Status.postValue(false)
                        }
                    }

                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Shows loading, fetches the schedule for the given sn and channel, and posts it to
     * timeSection. A BusinessException instead posts the tip string for its error code to
     * errorTip.
     */
    fun getPrivacyPlanScheduleTime(sn: String, channelId: String) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val resp = AppManager2.getDeviceProvider().getTimeSection(sn, channelId, 60000)
                    timeSection.postValue(resp)
                } catch (e: BusinessException) {
                    errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }


    /**
     * Only the ccss switch is written here. Returns silently when device or cloudDevice is null.
     */
    fun setPrivacyPlan(channelId: Int, device: Device?, state: Boolean) {
        if (device == null) {
            return
        }
        if (device.cloudDevice == null) {
            return
        }
        val abilityName = DeviceEntity.AbilitysSwitch.ccss.name

        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // The same "on" or "off" value is put in both deviceMap and the channelArray
                    // entry for channelId, so the request carries both levels.
                    val info = AbilityStatusInfo()

                    val deviceMap = HashMap<String, String>()
                    deviceMap[abilityName] = if (state) "on" else "off"
                    info.deviceMap = deviceMap

                    val channelMap = SparseArray<HashMap<String, String>>()
                    val abilityMap = HashMap<String, String>()
                    abilityMap[abilityName] = if (state) "on" else "off"
                    channelMap.put(channelId, abilityMap)
                    info.channelArray = channelMap

                    // The channel number is sent only for an NVR with a real channel. Every other
                    // case sends an empty channel string. For example, an NVR at -1 or a non-NVR
                    // device at channel 0 both send "".
                    val result: Boolean = if (device.cloudDevice?.isNVRDevice == true && channelId != -1) {
                        AppManager2.getDeviceProvider().setAbilityStatus(device.cloudDevice?.sn, channelId.toString(), info, 15000)
                    } else {
                        AppManager2.getDeviceProvider().setAbilityStatus(device.cloudDevice?.sn, "", info, 15000)
                    }
                    // ccssStatus changes only after the provider confirms the write, so the switch
                    // on screen matches the device. A false result shows the generic save-failed
                    // tip.
                    if (result) {
                        ccssStatus.postValue(state)
                    } else {
                        errorTip.postValue(StringRes.common_msg_save_cfg_failed)
                    }
                } catch (e: BusinessException) {
                    errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                // Runs after success, a false result or a BusinessException, so the loading
                // indicator is cleared in each of these cases.
                showLoading.postValue(false)
            }
        }
    }

}
