/*
 * A view model that loads a device's normal recording schedule and saves several kinds of time
 * schedules and wake-up settings, reporting progress and outcomes through LiveData. The fetch
 * posts the schedule into scheduleInfo or posts an error tip id. The save turns a map of "HH:mm -
 * HH:mm" entries into TimeSlice rules, places them into the channel-based or channel-less schedule
 * object, then sends one command chosen by the schedule type and posts the Boolean outcome. The
 * wake-up update sends its request off the main thread, then shows a save toast and fires
 * saveSuccess. Each request sets showLoading to true before it starts and back to false when it
 * ends.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceCommands
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.ChannelsElement
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo
import com.mm.android.mobilecommon.entity.TimeSlice
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.viewmodel.BaseViewModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleTimeViewModel : BaseViewModelV2() {

    /**
     * Posted with postValue, so the IO-thread code in this class can update it directly.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Set only by the recording schedule fetch when it fails with a BusinessException, mapped
     * through UniBusinessErrorTip.
     */
    val errorTipResId = MutableLiveData<Int>()

    /**
     * Holds the outcome of saveScheduleTime; any exception during the send is posted as false.
     */
    val saveResult = MutableLiveData<Boolean>()

    /**
     * Fired only by updateWakeupParam, when the request succeeds and returns true.
     */
    val saveSuccess = MutableLiveData<Unit>()

    //正常录像模式获取时间安排表
    val scheduleInfo = MutableLiveData<LightTimeSectionInfo>()

    /**
     * Fetches the schedule for the given serial and channels on the IO dispatcher, passing 60000
     * to the manager call.
     */
    fun getNormalRecordingScheduleTime(sn:String, channelIds: MutableList<Int>) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = AppManager2.getDeviceApi().getLightTimeSectionInfo(sn, channelIds, 60000)
                    scheduleInfo.postValue(result)
                } catch (e: BusinessException) {
                    // scheduleInfo keeps its old value in this case; only the error tip is posted.
                    errorTipResId.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                // Reached after success and after a caught BusinessException, so the spinner is
                // cleared in both cases.
                showLoading.postValue(false)
            }
        }

    }

    /**
     * The map's keys label each group of time entries and become the first field of every
     * TimeSlice built from that group; scheduleType picks both how the rules are placed and which
     * command sends them.
     */
    fun saveScheduleTime(
        deviceEntity: DeviceEntity?,
        channelId: Int,
        timeInfo: LightTimeSectionInfo?,
        timeSectionWithoutChannelIdInfo: TimeSectionWithoutChannelIdInfo?,
        hashMap: HashMap<String, ArrayList<DetectWeekTimeBean>>?,
        scheduleType: AppConstant.TimeRangeSettingType?,
        mVeldeRixEventLinkageMode: String?
    ) {

        // A missing required input returns silently, before showLoading is set, so neither
        // showLoading nor saveResult changes.
        if (deviceEntity == null) {
            return
        }

        if (hashMap == null) {
            return
        }

        if (timeInfo == null) {
            return
        }

        if (timeSectionWithoutChannelIdInfo == null) {
            return
        }

        val deviceSn = deviceEntity.sn

        showLoading.postValue(true)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val timeSlices = mutableListOf<TimeSlice>()
                // For example, an entry "08:00 - 18:30" under key k adds TimeSlice(k, "T080000",
                // "T183059"); keys with empty lists add nothing.
                for ((key, timeBeanList) in hashMap) {
                    if (timeBeanList.size > 0) {
                        for (data in timeBeanList) {
                            timeSlices.add(TimeSlice(key, startTime(data, 0), endTime(data, 1)))
                        }
                    }
                }

                // Light strip linkage needs a channel 0 to exist, so the loop below has a channel
                // to hold the rules.
                if ((timeInfo.channels == null || timeInfo.channels.isEmpty()) && scheduleType == AppConstant.TimeRangeSettingType.veldeRixEventLinkage) {
                    timeInfo.channels = arrayListOf()
                    timeInfo.channels.add(
                        ChannelsElement().apply { this.channelId = 0 }
                    )
                }
                // Defence setting discards any existing channels and sends one channel with the
                // chosen channelId and the new rules.
                if (scheduleType == AppConstant.TimeRangeSettingType.defenceSetting) {
                    timeInfo.channels = arrayListOf()
                    timeInfo.channels.add(
                        ChannelsElement().apply {
                            this.channelId = channelId
                            this.rules = timeSlices
                        }
                    )
                } else {
                    // For other types only the entry with channelId 0 receives the rules; every
                    // other channel is left as it was.
                    for (channel in timeInfo.channels) {
                        if (channel.channelId == 0) {
                            channel.rules = timeSlices
                        }
                    }
                }

                // Set as well because privacyMode and whiteLight send this channel-less object
                // instead of timeInfo.
                timeSectionWithoutChannelIdInfo.rules = timeSlices

                // Every branch yields a Boolean; any exception is printed and turned into false.
                val result: Boolean = try {
                    when (scheduleType) {
                        AppConstant.TimeRangeSettingType.whiteLightSchedule -> {
                            DeviceCommands.configWhiteLightPlan(
                                deviceSn,
                                channelId.toString(),
                                AppConstant.TimeRangeSettingType.whiteLightSchedule.name,
                                timeInfo
                            )
                        }

                        // A channelId of -1 is sent as "0".
                        AppConstant.TimeRangeSettingType.privacyMode -> {
                            val result = AppManager2.getDeviceApi().setTimeSection(
                                deviceSn,
                                if (channelId == -1) "0" else channelId.toString(),
                                timeSectionWithoutChannelIdInfo,
                                60000
                            )
                            result
                        }

                        AppConstant.TimeRangeSettingType.defenceSetting -> {
                            // An NVR device with a specific channel gets a per-channel plan; any
                            // other case uses the device plan, again with -1 sent as "0".
                            val result = if (deviceEntity.isNVRDevice && channelId != -1) {
                                DeviceCommands.modifyDeviceRemoteAlarmPlan(
                                    deviceEntity.sn,
                                    channelId.toString(),
                                    timeInfo
                                )
                            } else {
                                DeviceCommands.setDeviceAlarmPlan(
                                    deviceEntity.sn,
                                    if (channelId == -1) "0" else channelId.toString(),
                                    timeInfo
                                )
                            }
                            result
                        }

                        AppConstant.TimeRangeSettingType.normalRecording -> {
                            val result =
                                AppManager2.getDeviceApi().setLightTimeRange(deviceSn, timeInfo, 60000)
                            result
                        }

                        AppConstant.TimeRangeSettingType.veldeRixEventLinkage -> {
                            AppManager2.getDeviceApi().setLightTimeSection(
                                deviceSn,
                                mVeldeRixEventLinkageMode,
                                DeviceConstantHelper.LIGHT_STRIP_PLAN_TYPE,
                                timeInfo,
                                60000
                            )
                        }

                        // Like defence setting, an NVR device with a specific channel uses the
                        // channel call, and every other case uses the device call.
                        AppConstant.TimeRangeSettingType.whiteLight -> {
                            val result = if (deviceEntity.isNVRDevice && channelId != -1) {
                                AppManager2.getDeviceApi().setAlarmTimeTable(
                                    deviceSn,
                                    channelId.toString(),
                                    DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE,
                                    timeSectionWithoutChannelIdInfo,
                                    60000
                                )
                            } else {
                                AppManager2.getDeviceApi().setAlarmTimeTable(
                                    deviceSn,
                                    if (deviceEntity.hasAbility("MultiFlag")) if (channelId == -1) "0" else channelId.toString() else "",
                                    DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE,
                                    timeSectionWithoutChannelIdInfo,
                                    60000
                                )
                            }
                            result
                        }

                        else -> {
                            // Any other type, including a null scheduleType, is saved as a search
                            // light schedule.
                            AppManager2.getDeviceApi().setLightTimeWindow(deviceSn, timeInfo, 60000)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                // Posted from the IO dispatcher, after the result has been computed.
                showLoading.postValue(false)
                saveResult.postValue(result)
            }
        }
    }

    /**
     * Splits "HH:mm - HH:mm" at " - ", takes part splitIndex, then splits it on ":". For example,
     * "08:00 - 18:30" with index 0 gives "T080000".
     */
    private fun startTime(bean: DetectWeekTimeBean, splitIndex: Int): String = (bean.time ?: "").split(" - ".toRegex()).toTypedArray().get(splitIndex).split(":".toRegex()).
    toTypedArray().let {
        "T${it[0]}${it[1]}00"
    }

    /**
     * Same parsing as startTime, but with seconds set to 59 so the end minute counts in full. For
     * example, "08:00 - 18:30" with index 1 gives "T183059".
     */
    private fun endTime(bean: DetectWeekTimeBean, splitIndex: Int): String = (bean.time ?: "").split(" - ".toRegex()).toTypedArray().get(splitIndex).split(":".toRegex()).
    toTypedArray().let {
        "T${it[0]}${it[1]}59"
    }

    /**
     * Sends the weekly time sections as the device's wake-up parameters for the given work mode.
     */
    fun updateWakeupParam(deviceId: String?, workMode: String?, weekTimeBeanMap: HashMap<String, ArrayList<DetectWeekTimeBean>>?) {
        // A null id or map returns before any loading state is posted.
        deviceId ?: return
        weekTimeBeanMap ?: return
        // The code after withContext sets LiveData with .value, so this scope must dispatch on the
        // main thread.
        uiScope.launch {
            showLoading.postValue(true)
            // The whole request is wrapped in a RequestResult, so no exception escapes this block.
            val requestResult = withContext(Dispatchers.IO) {
                val requestResult = RequestResult<Boolean>()
                try {
                    requestResult.setData(
                        AppManager2.getDeviceApi().setWakeupSchedule(
                            deviceId,
                            workMode,
                            true,
                            (weekTimeBeanMap.toWakeupElements()),
                            null,
                            null,
                            "TimeSection",
                            30000
                        )
                    )
                    requestResult.setSuccess(true)
                } catch (e: BusinessException) {
                    requestResult.setSuccess(false)
                    requestResult.setErrorCode(e.errorCode)
                    requestResult.setExpandCode(e.expandCode)
                    requestResult.setErrorDescription(e.errorDescription)
                    requestResult.setBusinessException(e)
                } catch (e: java.lang.Exception) {
                    requestResult.setSuccess(false)
                    // Non-business failures are recorded with error code 1 and the raw exception.
                    requestResult.setErrorCode(1)
                    requestResult.setException(e)
                }
                requestResult
            }
            showLoading.postValue(false)
            // Stops if the scope has been cancelled, so no toast or event fires after the view
            // model is cleared.
            if (!isActive) {
                return@launch
            }
            // errors handled globally need no toast here
            if (!requestResult.isSuccess() && RequestErrorHelper.handle(requestResult.getErrorCode())) {
                return@launch
            }
            // Success needs both a request without exceptions and a returned value of true; a
            // request that completes but returns false shows the failure toast.
            if (requestResult.isSuccess() && requestResult.getData() == true) {
                toastTextResId.value = StringRes2.emap_save_success
                saveSuccess.value = Unit
            } else {
                toastTextResId.value = StringRes2.emap_save_failed
            }
        }
    }
}
