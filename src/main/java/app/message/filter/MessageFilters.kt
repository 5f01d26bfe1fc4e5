/*
 * Builds the event-type and time-of-day filter entries for a message list, and maps raw message
 * type strings to list icons. buildEventFilters creates entries that each carry a FilterEventType.
 * getEventTypeKeywords turns such a type into the raw message type strings it covers, and
 * getMessageTypeTitleRes runs those same keyword lists in reverse to pick an icon for one message.
 * buildTimeFilters creates the time entries and passes each one to applyTimeRange, which stamps
 * start and end times in milliseconds on the selected day. No state is shared between calls: every
 * function builds fresh lists and ChannelMessage objects, and applyTimeRange changes only the bean
 * it is given.
 */
@file:JvmName("MessageFilters")

package app.message.filter

import android.content.Context
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.messagemodule.common.FilterEventType
import com.mm.android.messagemodule.common.FilterTimeType
import com.mm.android.messagemodule.common.FilterType
import java.util.Calendar
import java.util.Date
import model.ChannelMessage

/**
 * Tests membership while ignoring case. A null list gives false. A null messageType matches no
 * element, because equals on a non-null receiver with a null argument is false, so a null type
 * never falls into any keyword group.
 */
private fun containsMessageType(messageTypes: List<String>?, messageType: String?): Boolean {
    return messageTypes?.any { it.equals(messageType, ignoreCase = true) } ?: false
}

// Sets the bean's start and end time to its time period on the selected day
fun applyTimeRange(selectedDate: Date?, bean: ChannelMessage?): ChannelMessage? {
    // A null selectedDate skips all stamping and returns the bean unchanged, so its start and end
    // times keep whatever values they already had. The calendar uses the default time zone, so the
    // resulting millisecond values depend on the device's zone setting.
    if (selectedDate != null) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        calendar[Calendar.MILLISECOND] = 0
        // A null bean lands in the else branch, where the safe calls write nothing, and null is
        // returned. FilterTimeType.All and any other value not listed here also take the else
        // branch and get the whole day.
        when (bean?.timeType) {
            FilterTimeType.Morning -> {
                // The indexed assignment calls Calendar.set(year, month, day, hourOfDay, minute,
                // second). Year, month and day are read back from the calendar first, so the
                // selected day is kept and only the clock time changes. For a selected day at
                // 14:37, this gives 06:00:00 on that same day.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 6, 0] =
                    0
                bean.startTime = calendar.timeInMillis

                // End times are the last whole second of the period, such as 11:59:59, not the
                // start of the next period. The four named periods therefore meet without
                // overlapping: morning ends one second before afternoon starts at 12:00:00.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 11, 59] =
                    59
                bean.endTime = calendar.timeInMillis
            }

            FilterTimeType.Afternoon -> {
                // Example: a selected day at 09:15 with Afternoon gives a startTime of 12:00:00
                // and an endTime of 16:59:59 on that day. The time of day in selectedDate is
                // discarded, even though 09:15 lies outside the range.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 12, 0] =
                    0
                bean.startTime = calendar.timeInMillis

                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 16, 59] =
                    59
                bean.endTime = calendar.timeInMillis
            }

            FilterTimeType.Evening -> {
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 17, 0] =
                    0
                bean.startTime = calendar.timeInMillis

                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 23, 59] =
                    59
                bean.endTime = calendar.timeInMillis
            }

            FilterTimeType.Night -> {
                // Night covers the early hours of the selected day itself, 00:00:00 to 05:59:59,
                // not the hours after that day's evening period.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                    0
                bean.startTime = calendar.timeInMillis

                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 5, 59] =
                    59
                bean.endTime = calendar.timeInMillis
            }

            else -> {
                // Whole-day range from 00:00:00 to 23:59:59. The All entry built by
                // buildTimeFilters takes this path.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                    0
                bean?.startTime = calendar.timeInMillis

                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 23, 59] =
                    59
                bean?.endTime = calendar.timeInMillis
            }
        }
    }
    // The same instance that came in is returned after being changed in place. buildTimeFilters
    // ignores this return value and relies on the change itself.
    return bean
}

/**
 * Builds the event-type filter entries offered for a device type, as popup items, or as tab items
 * when isTab is true. Only the two device-type groups in the when below produce entries; any other
 * deviceType returns an empty list. When entries exist, the first is the All filter, which is the
 * only one given true as the second constructor argument.
 */
fun Context.buildEventFilters(
    deviceType: Int,
    chanelNum: Int,
    isTab: Boolean
): MutableList<ChannelMessage> {
    val data = mutableListOf<ChannelMessage>()
    var cloudRes =
        DrawableRes2.message_module_selector_message_popop_filter_all_bg
    var motionPersonRes =
        DrawableRes2.message_module_selector_message_popop_filter_person_bg
    var motionVehicleRes =
        DrawableRes2.message_module_selector_message_popop_filter_vehicle_bg
    var ipcAlarmRes =
        DrawableRes2.message_module_selector_message_popop_filter_alarm_bg
    var smartRes =
        DrawableRes2.message_module_selector_message_popop_filter_smart_bg
    var motionRes =
        DrawableRes2.message_module_selector_message_popop_filter_motion_bg
    var arcFaultRes =
        DrawableRes2.message_module_selector_message_popop_filter_fault_bg
    var arcArmingDisarmingRes =
        DrawableRes2.message_module_selector_message_popop_filter_armingdisarming_bg
    var arcOperationRes =
        DrawableRes2.message_module_selector_message_popop_filter_operation_bg
    // The popup drawables are the defaults, and this block swaps every one for its tab
    // counterpart. That lets the same branches below serve both layouts.
    if (isTab) {
        cloudRes = DrawableRes2.message_module_selector_message_tab_all_bg
        motionPersonRes =
            DrawableRes2.message_module_selector_message_tab_motion_person_bg
        motionVehicleRes =
            DrawableRes2.message_module_selector_message_tab_motion_vehicle_bg
        ipcAlarmRes = DrawableRes2.message_module_selector_message_tab_alarm_bg
        smartRes = DrawableRes2.message_module_selector_message_tab_ai_bg
        motionRes = DrawableRes2.message_module_selector_message_tab_motion_bg
        arcFaultRes = DrawableRes2.message_module_selector_message_tab_fault_bg
        arcArmingDisarmingRes =
            DrawableRes2.message_module_selector_message_tab_armingdisarming_bg
        arcOperationRes =
            DrawableRes2.message_module_selector_message_tab_operation_bg
    }
    when (deviceType) {
        // Device types offering person, vehicle, alarm, smart and motion filters
        2, 7, 8, 9, 13, 14, 16, 18, 21, 22, 25, 26, 27, 28, 29,
        31, 32, 33, 34, 35, 36, 37, 38, 39, 40 -> {
            // Entries are added in the order they appear: All, person, vehicle, alarm, smart,
            // motion.
            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, true, cloudRes,
                    getString(StringRes2.device_mudule_dvice_filter_all_type),
                    eventType = FilterEventType.All
                )
            )
            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, iconRes = motionPersonRes,
                    title = getString(StringRes2.remote_type_intellect_person),
                    eventType = FilterEventType.MOTION_PERSON
                )
            )
            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, iconRes = motionVehicleRes,
                    title = getString(StringRes2.remote_type_intellect_car),
                    eventType = FilterEventType.MOTION_VEHICLE
                )
            )
            // The alarm entry's FilterEventType.IPC_ALARM covers, in getEventTypeKeywords, the
            // keywords of the person, vehicle, smart and motion entries combined.
            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, iconRes = ipcAlarmRes,
                    title = getString(StringRes2.messgae_alarm_type),
                    eventType = FilterEventType.IPC_ALARM
                )
            )
            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, iconRes = smartRes,
                    title = getString(StringRes2.message_event_smart),
                    eventType = FilterEventType.SMART
                )
            )

            data.add(
                ChannelMessage(
                    FilterType.EVENT_TYPE, iconRes = motionRes,
                    title = getString(StringRes2.remote_recotd_type_motion),
                    eventType = FilterEventType.MOTION
                )
            )
        }

        // ARC device type; channel -1 leaves out the alarm filter
        11 -> {
            // chanelNum -1 gives four entries: All, fault, arming/disarming and operation. Any
            // other value gives five, with the alarm entry placed second.
            if (chanelNum == -1) {
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, true, cloudRes,
                        getString(StringRes2.device_mudule_dvice_filter_all_type),
                        eventType = FilterEventType.All
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcFaultRes,
                        title = getString(StringRes2.phone_manage_error),
                        eventType = FilterEventType.ARC_FAULT
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcArmingDisarmingRes,
                        title = getString(StringRes2.arc_arm_disarm),
                        eventType = FilterEventType.ARC_ARMING_DISARMING
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcOperationRes,
                        title = getString(StringRes2.phone_manage_operate),
                        eventType = FilterEventType.ARC_OPERATION
                    )
                )
            } else {
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, true, cloudRes,
                        getString(StringRes2.device_mudule_dvice_filter_all_type),
                        eventType = FilterEventType.All
                    )
                )
                // This entry reuses the IPC alarm icon and title but carries
                // FilterEventType.ARC_ALARM. That type's keywords are the union of the fault,
                // arming/disarming and operation groups, 95 strings in all.
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = ipcAlarmRes,
                        title = getString(StringRes2.messgae_alarm_type),
                        eventType = FilterEventType.ARC_ALARM
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcFaultRes,
                        title = getString(StringRes2.phone_manage_error),
                        eventType = FilterEventType.ARC_FAULT
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcArmingDisarmingRes,
                        title = getString(StringRes2.arc_arm_disarm),
                        eventType = FilterEventType.ARC_ARMING_DISARMING
                    )
                )
                data.add(
                    ChannelMessage(
                        FilterType.EVENT_TYPE, iconRes = arcOperationRes,
                        title = getString(StringRes2.phone_manage_operate),
                        eventType = FilterEventType.ARC_OPERATION
                    )
                )
            }
        }
    }
    // A new list is built on each call; nothing is cached between calls.
    return data
}

/**
 * Returns the raw message type strings that a filter event type stands for, as a new mutable list.
 * Composite types are built by recursing into their parts. A null eventType, FilterEventType.All,
 * or any type without a branch returns an empty list.
 */
fun getEventTypeKeywords(eventType: FilterEventType?): MutableList<String> {
    val types = mutableListOf<String>()

    when (eventType) {
        FilterEventType.MOTION_PERSON -> {
            types.add("SmartMotionHuman")
            types.add("smdHuman")
            types.add("HumanDetection")
        }

        FilterEventType.MOTION_VEHICLE -> {
            types.add("SmartMotionVehicle")
            types.add("smdVehicle")
        }

        // IPC_ALARM joins four groups: 3 person + 2 vehicle + 55 smart + 8 motion = 68 entries.
        // MOTION already includes the person and vehicle groups, so those five strings appear
        // twice. containsMessageType only tests membership, so the repeats don't change its
        // result.
        FilterEventType.IPC_ALARM -> {
            types.addAll(getEventTypeKeywords(FilterEventType.MOTION_PERSON))
            types.addAll(getEventTypeKeywords(FilterEventType.MOTION_VEHICLE))
            types.addAll(getEventTypeKeywords(FilterEventType.SMART))
            types.addAll(getEventTypeKeywords(FilterEventType.MOTION))
        }

        // SMART holds 55 strings. Several come in pairs with and without a transfer_ prefix, and
        // both forms are listed because matching compares whole strings, ignoring only case.
        FilterEventType.SMART -> {
            types.add("crossRegionDetection")
            types.add("aiPerArea")
            types.add("aiVehArea")
            types.add("aiNonVehArea")
            types.add("aiUnknownArea")
            types.add("animalArea")

            types.add("crossLineDetection")
            types.add("aiPerLine")
            types.add("aiVehLine")
            types.add("aiNonVehLine")
            types.add("aiUnknownLine")

            types.add("leftDetection")
            types.add("transfer_LeftDetection")
            types.add("transfer_ObjectRemovalDetection_Bag")
            types.add("transfer_ObjectRemovalDetection_NonMotor")
            types.add("transfer_ObjectPlacementDetection_Bag")
            types.add("transfer_ObjectPlacementDetection_NonMotor")

            types.add("transfer_TakenAwayDetection")
            types.add("takenAwayDetection")

            types.add("audioAnomaly")
            types.add("audioMutation")

            types.add("AudioCry")
            types.add("AudioAlarm")
            types.add("AudioGunshot")
            types.add("AudioExplosion")
            types.add("AudioScream")
            types.add("AudioCrashingGlass")

            types.add("transfer_AnatomyTempDetect")
            types.add("AnatomyTempDetectToPhone")

            types.add("transfer_TrafficJunction")
            types.add("TrafficJunction")

            types.add("transfer_MoveDetection")
            types.add("MoveDetection")

            types.add("transfer_WanderDetection")
            types.add("WanderDetection")

            types.add("hoveringAlarm")
            types.add("StayDetection")

            types.add("fireAlarm")
            types.add("FireWarning")

            types.add("smokeAlarm")
            types.add("SmokingDetect")

            types.add("phoneCallDetect")
            types.add("staffCalling")
            types.add("PhoneCallDetect")

            types.add("RioterDetection")

            types.add("crowdGatheringDetection")
            types.add("transfer_CrowdDetection_All")
            types.add("transfer_CrowdDetection_Density")
            types.add("transfer_CrowdDetection")
            types.add("distanceDetection")

            types.add("transfer_FaceRecognition")
            types.add("aiFaceDetect")
            types.add("aiAFaceCompa")
            types.add("FaceComparision")
            types.add("FaceDetection")
        }

        // MOTION is its own three strings plus the person and vehicle groups, 8 in all. Because of
        // this overlap, getMessageTypeTitleRes must check person and vehicle before motion to give
        // those types their own icons.
        FilterEventType.MOTION -> {
            types.add("VideoMotion")
            types.add("mobileDetect")
            types.add("smdAnimal")
            types.addAll(getEventTypeKeywords(FilterEventType.MOTION_PERSON))
            types.addAll(getEventTypeKeywords(FilterEventType.MOTION_VEHICLE))
        }

        // ARC_ALARM is fault (55) + arming/disarming (22) + operation (18) = 95 strings.
        FilterEventType.ARC_ALARM -> {
            types.addAll(getEventTypeKeywords(FilterEventType.ARC_FAULT))
            types.addAll(getEventTypeKeywords(FilterEventType.ARC_ARMING_DISARMING))
            types.addAll(getEventTypeKeywords(FilterEventType.ARC_OPERATION))
        }

        // In this file, OPEN_DOOR is only looked up by getMessageTypeTitleRes; no entry built by
        // buildEventFilters carries it.
        FilterEventType.OPEN_DOOR -> {
            types.add("transfer_AccessControl_VTO")
        }

        // Start and Stop variants are listed separately because matching compares exact strings,
        // ignoring only case. gwMsg_ModuleLost_DisTamper and
        // gwMsg_ModuleLost_DisableTamperRestored also appear in ARC_OPERATION.
        FilterEventType.ARC_FAULT -> {
            types.add("gwMsg_SensorAbnormal_Start")
            types.add("gwMsg_SensorAbnormal_Stop")
            types.add("gwMsg_ChassisIntruded_Start")
            types.add("gwMsg_ChassisIntruded_Stop")
            types.add("gwMsg_ModuleLost_DisTamper")
            types.add("gwMsg_AlarmLocal_Tamper_Start")
            types.add("gwMsg_AlarmLocal_Tamper_Stop")
            types.add("gwMsg_ModuleLost_DisableTamperRestored")
            types.add("gwMsg_AlarmLocal_GlassBreak_Start_1")
            types.add("gwMsg_AlarmLocal_GlassBreak_Stop_1")
            types.add("gwMsg_AlarmLocal_GlassBreak_Start_2")
            types.add("gwMsg_AlarmLocal_GlassBreak_Stop_2")
            types.add("gwMsg_ModuleLost_online")
            types.add("gwMsg_ModuleLost_offline")
            types.add("gwMsg_ATSFault_Start")
            types.add("gwMsg_ATSFault_Stop")
            types.add("gwMsg_ATPFault_Start_Primary")
            types.add("gwMsg_ATPFault_Start_Secondary")
            types.add("gwMsg_ATPFault_Stop_Primary")
            types.add("gwMsg_ATPFault_Stop_Secondary")
            types.add("gwMsg_ARCOffline_Start")
            types.add("gwMsg_ARCOffline_Stop")
            types.add("gwMsg_CellularSimState_exist")
            types.add("gwMsg_CellularSimState_pinLock")
            types.add("gwMsg_SensorAbnormal_Fault_Start")
            types.add("gwMsg_PowerFault_Backup_Lost_Start")
            types.add("gwMsg_PowerFault_Backup_Lost_Stop")
            types.add("gwMsg_WireLessDevBatteryLoss_Start")
            types.add("gwMsg_WireLessDevBatteryLoss_Stop")
            types.add("gwMsg_BatteryLowPower_Start")
            types.add("gwMsg_BatteryLowPower_Stop")
            types.add("gwMsg_WireLessDevPowerLoss_Start")
            types.add("gwMsg_WireLessDevPowerLoss_Stop")
            types.add("gwMsg_PowerFault_Main_Lost_Start")
            types.add("gwMsg_PowerFault_Main_Lost_Stop")
            types.add("gwMsg_WifiFailure_Start")
            types.add("gwMsg_WifiFailure_Stop")
            types.add("gwMsg_KeypadLock_Start")
            types.add("gwMsg_KeypadLock_Stop")
            types.add("gwMsg_OverLimitProtection_Voltage_Start")
            types.add("gwMsg_OverLimitProtection_Voltage_Stop")
            types.add("gwMsg_OverLimitProtection_Current_Start")
            types.add("gwMsg_OverLimitProtection_Current_Stop")
            types.add("gwMsg_OverLimitProtection_Heat_Start")
            types.add("gwMsg_OverLimitProtection_Heat_Stop")
            types.add("gwMsg_VideoOverLimit")
            types.add("gwMsg_RecordLoss")
            types.add("gwMsg_StorageIPCFailure_Start")
            types.add("gwMsg_StorageIPCFailure_Stop")
            types.add("gwMsg_SubmoduleLost_onSite")
            types.add("gwMsg_SubmoduleLost_noSite")
            types.add("gwMsg_VideoInInvalid_Start")
            types.add("gwMsg_VideoInInvalid_Stop")
            types.add("gwMsg_VideoLoss_Start")
            types.add("gwMsg_VideoLoss_Stop")
        }

        // 22 arming and disarming strings, covering remote, remote-control and timer sources plus
        // arming failures.
        FilterEventType.ARC_ARMING_DISARMING -> {
            types.add("gwMsg_AreaArmModeChange_Remote_Arm")
            types.add("gwMsg_AreaArmModeChange_Remote_DisArm")
            types.add("gwMsg_AreaArmModeChange_Remote_Arm_p1")
            types.add("gwMsg_AreaArmModeChange_Remote_Arm_p1_Force")
            types.add("gwMsg_AreaArmModeChange_Remote_Arm_T")
            types.add("gwMsg_AreaArmModeChange_Remote_Arm_T_Force")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_DisArm")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_p1")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_p1_Force")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_T")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_T_Force")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_fail")
            types.add("gwMsg_AreaArmModeChange_Timer_Arm")
            types.add("gwMsg_AreaArmModeChange_Timer_DisArm")
            types.add("gwMsg_AreaArmModeChange_Timer_Arm_p1")
            types.add("gwMsg_AreaArmModeChange_RemoteControl_Arm_t")
            types.add("gwMsg_AreaArmModeChange_Timer_Arm_T")
            types.add("gwMsg_AreaArmModeChange_Timer_Arm_p1_Force")
            types.add("gwMsg_AreaArmModeChange_Timer_Arm_T_Force")
            types.add("gwMsg_ArmingFailure")
            types.add("gwMsg_ArmingFailure_RemoteControl")
        }

        // 18 operation strings. The two tamper strings shared with ARC_FAULT never resolve to the
        // operation icon in getMessageTypeTitleRes, because the fault group is tested first.
        FilterEventType.ARC_OPERATION -> {
            types.add("gwMsg_UserModified_Add")
            types.add("gwMsg_UserModified_Modify")
            types.add("gwMsg_UserModified_Delete")
            types.add("gwMsg_AreaAlarm_AddArea")
            types.add("gwMsg_AreaAlarm_AreaDelete")
            types.add("gwMsg_DeviceModified_Card_Add")
            types.add("gwMsg_DeviceModified_Card_Delete")
            types.add("gwMsg_ModuleLost_Add")
            types.add("gwMsg_ModuleLost_Delete")
            types.add("gwMsg_ModuleLost_Disable")
            types.add("gwMsg_ModuleLost_Enable")
            types.add("gwMsg_ModuleLost_DisTamper")
            types.add("gwMsg_ModuleLost_DisableTamperRestored")
            types.add("gwMsg_ManualTest")
            types.add("gwMsg_AlarmOutput_Start")
            types.add("gwMsg_AlarmOutput_Stop")
            types.add("gwMsg_AlarmOutput_Start_Failed")
            types.add("gwMsg_AlarmOutput_Stop_Failed")
        }

        else -> {}
    }

    // Each call builds its own list, so the recursive calls above return independent lists whose
    // elements addAll copies into this one.
    return types
}

/**
 * Builds the five time-of-day filter entries, with All first and the only one given true as the
 * second argument. It then stamps each entry with its start and end on selectedDate.
 */
fun Context.buildTimeFilters(selectedDate: Date?): MutableList<ChannelMessage> {
    val data = mutableListOf<ChannelMessage>()
    // The subtitles are fixed 12-hour text rather than string resources. They must be kept in step
    // by hand with the hour ranges in applyTimeRange.
    data.add(
        ChannelMessage(
            FilterType.TIME_TYPE,
            true,
            title = getString(StringRes2.common_all_day),
            subTitle = "12:00 am - 11:59 pm",
            timeType = FilterTimeType.All
        )
    )

    data.add(
        ChannelMessage(
            FilterType.TIME_TYPE,
            title = getString(StringRes2.common_morning),
            subTitle = "06:00 am - 11:59 am",
            timeType = FilterTimeType.Morning
        )
    )

    data.add(
        ChannelMessage(
            FilterType.TIME_TYPE,
            title = getString(StringRes2.common_afternoon),
            subTitle = "12:00 pm - 04:59 pm",
            timeType = FilterTimeType.Afternoon
        )
    )

    data.add(
        ChannelMessage(
            FilterType.TIME_TYPE,
            title = getString(StringRes2.common_evening),
            subTitle = "05:00 pm - 11:59 pm",
            timeType = FilterTimeType.Evening
        )
    )

    // Night is listed last, even though its range, 12:00 am to 05:59 am, comes first in the day.
    data.add(
        ChannelMessage(
            FilterType.TIME_TYPE,
            title = getString(StringRes2.common_night),
            subTitle = "12:00 am - 05:59 am",
            timeType = FilterTimeType.Night
        )
    )

    // Runs only after all entries exist. With a null selectedDate, applyTimeRange changes nothing,
    // and the entries keep whatever start and end times they were constructed with.
    data.forEach { bean ->
        applyTimeRange(selectedDate, bean)
    }
    return data
}

/**
 * Maps a raw message type string to a drawable resource id for the message list. Each call
 * rebuilds all eight keyword lists through getEventTypeKeywords. Matching ignores case, and a null
 * or unknown type falls through to message_list_alarm.
 */
fun getMessageTypeTitleRes(messageType: String?): Int {
    val motionPersonTypes = getEventTypeKeywords(FilterEventType.MOTION_PERSON)
    val motionVehicleTypes = getEventTypeKeywords(FilterEventType.MOTION_VEHICLE)
    val smartTypes = getEventTypeKeywords(FilterEventType.SMART)
    val motionTypes = getEventTypeKeywords(FilterEventType.MOTION)
    val arcFaultTypes = getEventTypeKeywords(FilterEventType.ARC_FAULT)
    val arcArmingDisarmingTypes =
        getEventTypeKeywords(FilterEventType.ARC_ARMING_DISARMING)
    val arcOperationTypes = getEventTypeKeywords(FilterEventType.ARC_OPERATION)
    val openDoorTypes = getEventTypeKeywords(FilterEventType.OPEN_DOOR)

    // The order of the checks settles overlaps, because the first group containing the type wins.
    // For example, smdHuman is in both the person and motion groups and yields
    // message_list_person, while smdAnimal is only in motion and yields message_list_motion.
    return when {
        containsMessageType(motionPersonTypes, messageType) -> DrawableRes2.message_list_person
        containsMessageType(motionVehicleTypes, messageType) -> DrawableRes2.message_list_vehicle
        // Smart is checked after person and vehicle but before motion. The smart and motion groups
        // share no strings, so its position relative to motion doesn't change any result.
        containsMessageType(smartTypes, messageType) -> DrawableRes2.message_list_ai
        containsMessageType(motionTypes, messageType) -> DrawableRes2.message_list_motion
        // Fault is checked before operation, so gwMsg_ModuleLost_DisTamper, which both groups
        // contain, yields message_list_fault.
        containsMessageType(arcFaultTypes, messageType) -> DrawableRes2.message_list_fault
        containsMessageType(
            arcArmingDisarmingTypes,
            messageType
        ) -> DrawableRes2.message_list_armingdisarming

        containsMessageType(
            arcOperationTypes,
            messageType
        ) -> DrawableRes2.message_list_operation

        // transfer_AccessControl_VTO, in any letter case, gives the door icon. Every other string
        // reaching this point gets the alarm icon.
        containsMessageType(openDoorTypes, messageType) -> DrawableRes2.icon_opendoor_success_n
        else -> DrawableRes2.message_list_alarm
    }
}
