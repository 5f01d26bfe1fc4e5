/*
 * Reads and writes a device's night-light ability switch, and reads its white-light schedule, for
 * one channel through DeviceCommands. Each public method hands its network call to viewModelScope
 * on the IO dispatcher and reports back on Main through an optional callback. The showLoading and
 * toastTip LiveData carry UI state alongside the callbacks. Every method first requires
 * device.cloudDevice, and maps channel -1 to 0.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.nightlight

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceCommands
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.utils.AppConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NightLightViewModel : ViewModel() {

    /**
     * Only queryWhiteLightPlan sets this: true before its request, false once the request ends,
     * whether it succeeded or failed.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Carries a string resource id, posted only when the white-light schedule query fails.
     */
    val toastTip = MutableLiveData<Int>()

    /**
     * 查询是否开启夜光
     */
    fun queryNightLightState(device: Device?, channelNum: Int, callback: ((result: Boolean, state: Boolean) -> Unit)?) {
        // Returning here means the callback never fires, so a caller waiting on it gets no reply
        // for a device without a cloud device.
        if (device?.cloudDevice == null) {
            return
        }
        val type = DeviceEntity.AbilitysSwitch.whnl.name
        // The channel is sent as text, so channelNum -1 queries "0" and channelNum 2 queries "2".
        val channel = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val abilityTypeList: MutableList<String> = ArrayList()
                abilityTypeList.add(type)
                val channelAbilitys: MutableMap<String, List<String>> = HashMap()
                val channelAbilityList: MutableList<String> = ArrayList()
                channelAbilityList.add(type)
                // The same ability type is listed at device level and under the channel key, e.g.
                // {"2": [type]} for channel 2.
                channelAbilitys[channel.toString()] = channelAbilityList
                val abilityEnableInfo = DeviceCommands.queryDeviceAbilityEnable(device.cloudDevice.sn, abilityTypeList, channelAbilitys)
                // The channel is never -1 here, so checkSwitchOn reads the per-channel entry when
                // the reply has one.
                val isOpen = checkSwitchOn(type, channel, abilityEnableInfo)
                launch(Dispatchers.Main) {
                    // The first argument marks a completed request and the second the switch
                    // state; any exception gives (false, false), so state false alone doesn't mean
                    // off.
                    callback?.invoke(true, isOpen)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false)
                }
            }
        }
    }

    /**
     * 查询白灯计划时间
     */
    fun queryWhiteLightPlan(device: Device?, channelNum: Int, callback: ((LightTimeSectionInfo?) -> Unit)?) {
        if (device?.cloudDevice == null) {
            return
        }
        val type = AppConstant.TimeRangeSettingType.whiteLightSchedule.name
        val channel = if (channelNum == -1) 0 else channelNum
        showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val info = DeviceCommands.queryWhiteLightPlan(device.cloudDevice.sn, channel.toString(),  type)
                launch(Dispatchers.Main) {
                    callback?.invoke(info)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    toastTip.postValue(StringRes2.common_msg_get_cfg_failed)
                    callback?.invoke(null)
                }
            }
            // This follows the try/catch, so loading is cleared after both success and failure.
            showLoading.postValue(false)
        }
    }

    /**
     * 设置夜光状态
     */
    fun setNightLightState(device: Device?, channelNum: Int, state: Boolean, callback: ((result: Boolean, state: Boolean) -> Unit)?) {
        if (device?.cloudDevice == null) {
            return
        }
        val type = DeviceEntity.AbilitysSwitch.whnl.name
        val channel = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val abilityStatusInfo = AbilityStatusInfo()
                val deviceMap = HashMap<String, String>()
                // The value is written both at device level and under the channel, e.g. state true
                // on channel 1 sends {type: "on"} in both maps.
                deviceMap[type] = if (state) "on" else "off"
                abilityStatusInfo.deviceMap = deviceMap
                val channelArray = SparseArray<HashMap<String, String>>()
                val channelMap = HashMap<String, String>()
                channelMap[type] = if (state) "on" else "off"
                channelArray.put(channel, channelMap)
                abilityStatusInfo.setChannelArray(channelArray)
                val smartTrack = DeviceEntity.Ability.smartTrack
                DeviceCommands.configDeviceAbilityEnable(device.cloudDevice.sn, "", abilityStatusInfo)
                launch(Dispatchers.Main) {
                    // Reports the state that was requested, not one read back from the device.
                    callback?.invoke(true, state)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false)
                }
            }
        }
    }

    /**
     * 检查通道转态
     */
    private fun checkSwitchOn(type: String?, channel: Int, info: AbilityStatusInfo?): Boolean {
        // Precedence: null info gives false; channel -1 reads the device map; otherwise the
        // channel array wins if present; the device map is used only when there is no channel
        // array. Matching is case-insensitive, so "ON" counts and a missing value is false.
        return if (info == null) {
            false
        } else if (channel == -1) {
            if (info.deviceMap == null) false else "on".equals(info.deviceMap[type], ignoreCase = true)
        } else if (info.channelArray != null) {
            // When the channel array exists but has no entry for this channel, the result is false
            // without falling back to the device map.
            val channelArray = info.channelArray[channel] ?: return false
            "on".equals(channelArray[type], ignoreCase = true)
        } else if (info.deviceMap == null) {
            false
        } else {
            "on".equals(info.deviceMap[type], ignoreCase = true)
        }
    }
}
