/*
 * Builds lists of alarm push toggle items from a device's event-report configuration, and sends a
 * single toggled event back to the device. getAlarmPushItems reads the first channel's event
 * statuses. It matches each requested alarm id's event string, taken from AlarmEventMapper,
 * against those statuses. For id -1, each group of ids collapses into one group entry.
 * setAlarmPushConfig flips the matching status inside the caller's config and sends a one-event
 * config from the IO dispatcher. It reports progress through showLoading and toastTip, then hands
 * the changed config to the callback on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import alarm.AlarmItem
import app.ralbera.AlarmEventMapper
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig.ChannelsElement
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager
import com.ralrevel.add_device.StringResourceIds as StringRes

/**
 * Holds no device data between calls; every method works only on the config passed in.
 */
class AlarmPushViewModel : ViewModel() {

    /**
     * Set to true when a save starts and false when it ends. Values are posted with postValue
     * because the save runs on the IO dispatcher.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id: either the save-success message or the error tip mapped from a
     * BusinessException code.
     */
    val toastTip = MutableLiveData<Int>()


    /**
     * The display name is looked up through AlarmEventMapper for this id. Every caller in this
     * class passes a null subType.
     */
    private fun buildAlarmItem(
        context: Context,
        alarmId: Int,
        isEnable: Boolean,
        subType: SubType?
    ): AlarmItem {
        return AlarmItem(
            alarmId = alarmId,
            alarmName = AlarmEventMapper.getInstance().getAlarmName(context, alarmId),
            isEnable = isEnable,
            subType = subType
        )
    }

    /**
     * Adds one item for each status whose events string equals the id's event string, ignoring
     * case, and copies that status's isEnable. The result is empty when the device reports no such
     * event. It holds several items if duplicate statuses share the string.
     */
    private fun createItemsForAlarm(
        context: Context,
        alarmId: Int,
        eventStatusList: List<ChannelsElement.EventStatusElement>
    ): List<AlarmItem> {
        val items = mutableListOf<AlarmItem>()
        eventStatusList.forEach {
            if (AlarmEventMapper.getInstance().getEvents(alarmId).equals(it.events, ignoreCase = true)) {
                items.add(buildAlarmItem(context, alarmId, it.isEnable, null))
            }
        }
        return items
    }

    /**
     * Joins the per-id results in the order of alarmIdList. A group branch shows this list as the
     * group's members, while the -1 branch only checks whether it is empty.
     */
    private fun createItemsForAlarmIds(
        context: Context,
        alarmIdList: List<Int>,
        eventStatusList: List<ChannelsElement.EventStatusElement>
    ): List<AlarmItem> {
        val items = mutableListOf<AlarmItem>()
        alarmIdList.forEach { alarmId ->
            items.addAll(createItemsForAlarm(context, alarmId, eventStatusList))
        }
        return items
    }

    /**
     * alarmId -1 asks for the top-level list, and 47, 1, 34, 48, 49 or 8 asks for one group's
     * members. Any other id matches no branch of the when and returns an empty list, as a null
     * config does.
     */
    fun getAlarmPushItems(
        context: Context,
        alarmId: Int,
        alarmPushData: DeviceEventReportConfig?
    ): List<AlarmItem> {

        val items = mutableListOf<AlarmItem>()

        if (alarmPushData == null) {
            return items
        }
        val eventStatusList = mutableListOf<ChannelsElement.EventStatusElement>()
        // Only the first channel is read. With no channels every match fails, so the result is
        // empty.
        if (alarmPushData.channels.isNotEmpty()) {
            eventStatusList.addAll(alarmPushData.channels[0].eventStatus)
        }

        // Each of these lists holds the ids shown under one group entry. Each group is keyed by
        // one id in the -1 branch and in its own branch: 47 for this list, 1 for the arm list, 34
        // for custom sound, 48 for audio, 49 for smart wake and 8 for doorbell.
        val alarmHeadArmList = mutableListOf(
            52,
            51
        )

        val alarmArmList = mutableListOf(
            17,
            18,
            67
        )

        val alarmCustomSoundList = mutableListOf(
            36,
            35
        )

        val alarmAudioList = mutableListOf(
            3,
            2,
            57,
            21,
            53,
            54,
            55,
            23,
            63
        )

        val alarmSmartWakeList = mutableListOf(
            5,
            4,
            9,
            58,
            59
        )

        val alarmDoorbellList = mutableListOf(
            62
        )

        // 根据不同的 alarmId 构建不同的 AlarmItem 列表
        when (alarmId) {
            -1 -> {
                // In the -1 branch, ids 0, 56, 50 and 6 are listed directly, while each group adds
                // at most one entry. The order of these calls sets the display order.
                items.addAll(
                    createItemsForAlarm(
                        context,
                        0,
                        eventStatusList
                    )
                )
                items.addAll(
                    createItemsForAlarm(
                        context,
                        56,
                        eventStatusList
                    )
                )
                val headArmResult = createItemsForAlarmIds(
                    context,
                    alarmHeadArmList,
                    eventStatusList
                )
                // The group entry appears only if at least one member matched, and its isEnable is
                // always false whatever the members' states are. For example, if only id 51
                // matches, one item with id 47 is added, not 51.
                if (headArmResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            47,
                            false,
                            null
                        )
                    )
                }

                items.addAll(
                    createItemsForAlarm(
                        context,
                        50,
                        eventStatusList
                    )
                )
                val armResult = createItemsForAlarmIds(
                    context,
                    alarmArmList,
                    eventStatusList
                )
                if (armResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            1,
                            false,
                            null
                        )
                    )
                }

                val customSoundResult = createItemsForAlarmIds(
                    context,
                    alarmCustomSoundList,
                    eventStatusList
                )
                if (customSoundResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            34,
                            false,
                            null
                        )
                    )
                }
                val audioResult = createItemsForAlarmIds(
                    context,
                    alarmAudioList,
                    eventStatusList
                )
                if (audioResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            48,
                            false,
                            null
                        )
                    )
                }

                val smartWakeResult = createItemsForAlarmIds(
                    context,
                    alarmSmartWakeList,
                    eventStatusList
                )
                if (smartWakeResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            49,
                            false,
                            null
                        )
                    )
                }

                items.addAll(
                    createItemsForAlarm(
                        context,
                        6,
                        eventStatusList
                    )
                )
                val doorbellResult = createItemsForAlarmIds(
                    context,
                    alarmDoorbellList,
                    eventStatusList
                )
                if (doorbellResult.isNotEmpty()) {
                    items.add(
                        buildAlarmItem(
                            context,
                            8,
                            false,
                            null
                        )
                    )
                }

            }

            47 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmHeadArmList,
                        eventStatusList
                    )
                )
            }

            1 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmArmList,
                        eventStatusList
                    )
                )
            }

            34 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmCustomSoundList,
                        eventStatusList
                    )
                )
            }

            48 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmAudioList,
                        eventStatusList
                    )
                )
            }

            49 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmSmartWakeList,
                        eventStatusList
                    )
                )
            }

            8 -> {
                items.addAll(
                    createItemsForAlarmIds(
                        context,
                        alarmDoorbellList,
                        eventStatusList
                    )
                )
            }

        }
        // A new list is built on every call, so callers may keep or change it.
        return items
    }

    /**
     * item.isEnable is the state before the toggle; the new state sent is its negation. The passed
     * config is changed in place, so the callback receives that same object with the flipped
     * status.
     */
    fun setAlarmPushConfig(
        deviceId: String,
        sourceType: String?,
        config: DeviceEventReportConfig?,
        item: AlarmItem,
        callback: ((DeviceEventReportConfig) -> Unit)?,
    ) {
        // With a null config nothing is sent and no loading state is posted.
        if (config == null) return
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val originalStates = mutableMapOf<Int, Boolean>()
                try {
                    // After the loop, tempIndex is the index of the last matching status. For
                    // statuses [A, B, A] where the id maps to A, it ends at 2. Every matching
                    // status is flipped inside the loop.
                    var tempIndex = -1
                    val alarmId = item.alarmId
                    // Stays empty when no status matches, and the request then carries that empty
                    // events value.
                    var events = ""
                    if (config.channels.isNotEmpty()) {
                        config.channels[0].eventStatus.forEachIndexed { index, element ->
                            if (AlarmEventMapper.getInstance().getEvents(alarmId)
                                    .equals(element.events, ignoreCase = true)
                            ) {
                                tempIndex = index
                                originalStates[index] = element.isEnable
                                element.isEnable = !item.isEnable
                            }
                        }
                        if (tempIndex != -1) {
                            config.channels[0].eventStatus[tempIndex].isEnable =
                                !item.isEnable
                            events = config.channels[0].eventStatus[tempIndex].events
                        }
                    }
                    // The request holds only the first channel's id and the one changed event, not
                    // the whole config.
                    val tempConfig: DeviceEventReportConfig = DeviceEventReportConfig()
                    tempConfig.channels
                        .add(DeviceEventReportConfig.ChannelsElement().also {
                            it.channelId = config.channels[0].channelId
                            it.eventStatus = ArrayList()
                        })
                    if (tempConfig.channels.isNotEmpty()) {
                        val element =
                            DeviceEventReportConfig.ChannelsElement.EventStatusElement().also {
                                it.events = events
                                it.isEnable = !item.isEnable
                            }
                        tempConfig.channels[0].eventStatus.add(element)
                    }
                    // Runs synchronously on the IO dispatcher. A BusinessException thrown here
                    // skips the success toast and the callback.
                    AppManager.getDeviceApi().setEventReportConfig(
                        deviceId,
                        tempConfig,
                        sourceType,
                        30000
                    )
                    // Reached only when the device call returned without throwing.
                    showLoading.postValue(false)
                    toastTip.postValue(StringRes.common_msg_save_cfg_success)
                    // Switches back to Main to run the callback. Because it is launched in
                    // viewModelScope, the callback is dropped if the ViewModel has been cleared.
                    viewModelScope.launch(Dispatchers.Main) {
                        callback?.let { it(config) }
                    }
                } catch (e: BusinessException) {
                    // The error code is turned into a tip resource. Loading is cleared below the
                    // catch, so it ends on both paths.
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    originalStates.forEach { (index, enabled) ->
                        config.channels[0].eventStatus[index].isEnable = enabled
                    }
                }
                // Runs after both success and BusinessException, so the spinner always stops
                // unless another exception type escapes.
                showLoading.postValue(false)
            }
        }
    }
}
