/*
 * Builds the lists of recording types that the playback screen offers for a device and channel,
 * and provides small date and time helpers for playback times. getRecordTypes is the entry point.
 * When the device and channel support a server query, it asks the record service for the types,
 * turns each reply item into a PBRecordType through resolveRecordTypeInfo, and caches the result
 * by event flag and serial/channel. Otherwise it falls back to buildRecordTypeList, which picks
 * entries from the fixed createEventRecordType table using the device's abilities.
 */
package com.mm.android.playphone.playback

import android.content.Context
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.DoorDevice
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.TimeUtils
import com.galtedex.core.utils.lazyNone
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object RecordHelper {

    private val dateFormat by lazyNone { SimpleDateFormat("yyyy/MM", Locale.getDefault()) }
    /**
     * Formats only the time of day, so the date part of the formatted Date is dropped.
     */
    private val startDateFormat by lazyNone { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

    /**
     * Maps a numeric type to its label, type number and icon. Types 7 and 8 give the same entries
     * as 5 and 4, so a server-side Human (7) or Vehicle (8) code shows as type 5 or 4. Any
     * unlisted value, including -1 and 6, falls to the "all" entry with type -1.
     */
    @JvmStatic
    fun createEventRecordType(context: Context, type: Int): PBRecordType =
        when (type) {
            0 -> PBRecordType(context.getString(StringRes2.pb_record_normal), 0, DrawableRes2.ic_event_regular)
            1 -> PBRecordType(context.getString(StringRes2.pb_record_alarm), 1, DrawableRes2.ic_event_alarm)
            2 -> PBRecordType(context.getString(StringRes2.pb_record_motion), 2, DrawableRes2.ic_event_motion)
            3 -> PBRecordType(context.getString(StringRes2.pb_record_smart), 3, DrawableRes2.ic_event_intelligent)
            4 -> PBRecordType(context.getString(StringRes2.push_type_smartmotionvehicle), 4, DrawableRes2.ic_event_vehicle)
            5 -> PBRecordType(context.getString(StringRes2.push_type_smartmotionhuman), 5, DrawableRes2.ic_event_motion_human)
            7 -> PBRecordType(context.getString(StringRes2.push_type_smartmotionhuman), 5, DrawableRes2.ic_event_motion_human)
            8 -> PBRecordType(context.getString(StringRes2.push_type_smartmotionvehicle), 4, DrawableRes2.ic_event_vehicle)
            9 -> PBRecordType(context.getString(StringRes2.push_type_smartmotion_animal), 9, DrawableRes2.ic_event_motion_pet)
            10 -> PBRecordType(context.getString(StringRes2.push_type_audio_detection), 10, DrawableRes2.ic_event_audio)
            11 -> PBRecordType(context.getString(StringRes2.push_door_call), 11, DrawableRes2.ic_event_call)
            12 -> PBRecordType(context.getString(StringRes2.push_type_audio_mutation), 12, DrawableRes2.ic_event_sound_intensity_mutation)
            else -> PBRecordType(context.getString(StringRes2.pb_record_all), -1, DrawableRes2.ic_event_all)
        }

    // Queried record types, keyed by event flag (1 or 0), then by "<serial>_<channel>"
    private val recordTypeCache = ConcurrentHashMap<Int, MutableMap<String, List<PBRecordType>>>()

    /**
     * The event names from the reply are kept, and de-duplicated through the set. When isEvent is
     * exactly true, one extra event name is added for four categories; null and false add nothing.
     * The category string is passed as given, and the resolved label, icon and numeric type are
     * attached to the new object.
     */
    private fun buildRecordType(
        context: Context,
        resp: QueryRecordTypeResp,
        isEvent: Boolean?,
    ): PBRecordType {
        val info = resolveRecordTypeInfo(context, resp)
        val category = resp.type
        val events = mutableSetOf<String>()
        resp.events?.let { events.addAll(it) }
        if (isEvent == true) {
            when (category) {
                "VideoMotion" -> events.add("videoMotion")
                "Human" -> events.add("smdHuman")
                "Animal" -> events.add("smdAnimal")
                "Vehicle" -> events.add("smdVehicle")
            }
        }
        return PBRecordType(category, info.second, events.toList()).apply {
            setDrawableIcon(info.first)
            recordType = info.third
        }
    }

    /**
     * Produces the fallback list when no server query is used. The "all" entry always comes first.
     * A null or non-recordable device gets only that entry. The three branches below set which
     * types follow, and the order of the adds after them fixes the display order.
     */
    private fun buildRecordTypeList(
        context: Context,
        device: Device?,
        channel: Channel?,
        isEvent: Boolean?,
    ): List<PBRecordType> {
        val list = mutableListOf<PBRecordType>()
        list.add(createEventRecordType(context, -1))
        if (isNonRecordableDevice(device)) return list
        var hasMotionHuman: Boolean
        var hasMotionVehicle: Boolean
        var hasMotionAnimal: Boolean
        var hasSoundDetection: Boolean
        var hasDoorCall: Boolean
        var hasMutation: Boolean
        var hasAlarm: Boolean
        var hasMotion: Boolean
        var hasSmart: Boolean
        // Cloud devices with the RECORDFILTER ability take their smart types from individual
        // abilities, and alarm and motion are always shown. Cloud devices without the DHPenetrate
        // ability get no types beyond "all". All other devices get a fixed set that includes smart
        // and the three motion subtypes.
        if (isCloudDevice(device) && hasAbility2("RECORDFILTER", device, channel)) {
            hasMotionHuman = hasAbility2("SMDH", device, channel)
            hasMotionVehicle = hasAbility2("SMDV", device, channel)
            hasMotionAnimal = hasAbility2("SMDA", device, channel)
            hasSoundDetection = hasAbility2("AbAlarmSound", device, channel)
            hasDoorCall = hasAbility2("CallAbility", device, channel)
            hasMutation = hasAbility2("AudioMutation", device, channel)
            hasSmart = false
            hasAlarm = true
            hasMotion = true
        } else if (isCloudDevice(device) && !hasPenetrateAbility(device)) {
            hasMutation = false
            hasSmart = false
            hasMotionHuman = false
            hasMotionVehicle = false
            hasMotionAnimal = false
            hasSoundDetection = false
            hasDoorCall = false
            hasAlarm = false
            hasMotion = false
        } else {
            hasMutation = false
            hasSoundDetection = false
            hasDoorCall = false
            hasAlarm = true
            hasMotionHuman = true
            hasMotionVehicle = true
            hasMotionAnimal = true
            hasMotion = true
            hasSmart = true
        }
        // Normal recording is offered only when isEvent is exactly false; null skips it just like
        // true.
        if (isEvent == false) {
            list.add(createEventRecordType(context, 0))
        }
        if (hasAlarm) {
            list.add(createEventRecordType(context, 1))
        }
        if (hasMotion) {
            list.add(createEventRecordType(context, 2))
        }
        if (hasSmart) {
            list.add(createEventRecordType(context, 3))
        }
        // Human (5) is added before vehicle (4), so the list order does not follow the type
        // numbers.
        if (hasMotionHuman) {
            list.add(createEventRecordType(context, 5))
        }
        if (hasMotionVehicle) {
            list.add(createEventRecordType(context, 4))
        }
        if (hasMotionAnimal) {
            list.add(createEventRecordType(context, 9))
        }
        if (hasSoundDetection) {
            list.add(createEventRecordType(context, 10))
        }
        if (hasDoorCall) {
            list.add(createEventRecordType(context, 11))
        }
        if (hasMutation) {
            list.add(createEventRecordType(context, 12))
        }
        return list
    }

    /**
     * Returns icon, label and numeric type for a server category. Unknown categories use the
     * reply's own name, or an empty label when that is null, with type -1. Human and Vehicle give
     * 7 and 8 here, while the fallback list uses 5 and 4.
     */
    private fun resolveRecordTypeInfo(context: Context, resp: QueryRecordTypeResp): Triple<Int, String, Int> {
        return when (resp.type) {
            "Normal" ->
                Triple(DrawableRes2.ic_event_regular, context.getString(StringRes2.pb_record_normal), 0)
            "VideoMotion" ->
                Triple(DrawableRes2.ic_event_motion, context.getString(StringRes2.pb_record_motion), 2)
            "AudioIntensity" ->
                Triple(DrawableRes2.ic_event_audio, context.getString(StringRes2.push_type_audio_detection), 10)
            "AudioMutation" ->
                Triple(DrawableRes2.ic_event_sound_intensity_mutation, context.getString(StringRes2.push_type_audio_mutation), 12)
            "all" ->
                Triple(DrawableRes2.ic_event_all, context.getString(StringRes2.pb_record_all), -1)
            "Call" ->
                Triple(DrawableRes2.ic_event_call, context.getString(StringRes2.push_door_call), 11)
            "Human" ->
                Triple(DrawableRes2.ic_event_motion_human, context.getString(StringRes2.push_type_smartmotionhuman), 7)
            "Smart" ->
                Triple(DrawableRes2.ic_event_intelligent, context.getString(StringRes2.pb_record_smart), 3)
            "AlarmVideo" ->
                Triple(DrawableRes2.ic_event_alarm, context.getString(StringRes2.pb_record_alarm), 1)
            "Animal" ->
                Triple(DrawableRes2.ic_event_motion_pet, context.getString(StringRes2.push_type_smartmotion_animal), 9)
            "Vehicle" ->
                Triple(DrawableRes2.ic_event_vehicle, context.getString(StringRes2.push_type_smartmotionvehicle), 8)
            else ->
                Triple(DrawableRes2.smb_icon_playback_faulttype_28, resp.name ?: "", -1)
        }
    }

    /**
     * The device-level cloud ability is checked first, and the channel's entity is consulted only
     * when that check fails. A null device or a non-cloud device always returns false, whatever
     * the channel holds.
     */
    private fun hasAbility2(ability: String, device: Device?, channel: Channel?): Boolean {
        if (device == null) return false
        if (isCloudDevice(device)) {
            if (device.cloudDevice?.hasAbility(ability) == true) return true
            val channelEntity = channel?.channelEntity ?: return false
            return channelEntity.hasAbility(ability)
        }
        return false
    }

    private fun hasPenetrateAbility(device: Device?): Boolean {
        if (device == null) return false
        return if (isCloudDevice(device)) {
            device.cloudDevice != null && device.cloudDevice.hasAbility("DHPenetrate")
        } else {
            false
        }
    }

    /**
     * A null device counts as non-recordable. Without cloud data, only a DoorDevice is
     * non-recordable. For ids at or above the cloud threshold, only the listed device types are
     * excluded. Lower ids with cloud data are recordable.
     */
    private fun isNonRecordableDevice(device: Device?): Boolean {
        if (device == null) return true
        if (device.cloudDevice == null) return device is DoorDevice
        val deviceType = device.cloudDevice.deviceType
        if (device.id >= 1000000) {
            return deviceType == 8 || deviceType == 9 || deviceType == 16 || deviceType == 19 ||
                deviceType == 12 || deviceType == 13 || deviceType == 14
        }
        return false
    }

    /**
     * Cloud status depends only on the id threshold and not on whether cloudDevice is set.
     */
    private fun isCloudDevice(device: Device?): Boolean =
        device != null && device.id >= 1000000

    @JvmStatic
    fun Date.toMonthDayString(): String =
        TimeUtils.Date2String(this, "MM-dd")

    /**
     * Null input, or text that toInt rejects (for example "", "7a" or " 5"), gives 0 instead of
     * throwing.
     */
    private fun parseIntSafely(text: String?): Int {
        if (text == null) return 0
        return try {
            text.toInt()
        } catch (_: NumberFormatException) {
            0
        }
    }

    @JvmStatic
    fun Date.toStartTimeString(): String =
        startDateFormat.format(this)

    /**
     * Keeps the date of the given Date and replaces hour, minute and second with the first three
     * values; milliseconds are not reset. The values array must hold at least three items.
     * Unparsable parts become 0, so ["12","ab","05"] gives 12:00:05 on that day.
     */
    fun buildTimeCalendar(
        values: Array<String>,
        date: Date,
    ): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = parseIntSafely(values[0])
        calendar[Calendar.MINUTE] = parseIntSafely(values[1])
        calendar[Calendar.SECOND] = parseIntSafely(values[2])
        return calendar
    }

    /**
     * Runs on the IO dispatcher. The application context is taken first so labels do not depend on
     * the caller's context.
     */
    suspend fun getRecordTypes(context: Context, device: Device?, channel: Channel?, isEvent: Boolean?): List<PBRecordType> {
        val app = context.applicationContext
        return withContext(Dispatchers.IO) {
            // A missing device, cloud data or channel, or a channel without the RecordTypeQuery
            // ability, uses the ability-based list. That list is never cached.
            if (device == null || device.cloudDevice == null || channel == null) {
                LogHelper.d("RecordHelper", "device or channel is null")
                return@withContext buildRecordTypeList(app, device, channel, isEvent)
            }
            if (!hasAbility2("RecordTypeQuery", device, channel)) {
                LogHelper.d("RecordHelper", "has no ability RecordTypeQuery")
                return@withContext buildRecordTypeList(app, device, channel, isEvent)
            }
            // Event and non-event lists are cached separately, under 1 and 0. A null isEvent
            // shares the 0 bucket with false.
            val cacheKey = if (isEvent == true) 1 else 0
            val cache = recordTypeCache.getOrPut(cacheKey) { ConcurrentHashMap() }
            val cacheKeyStr = "${device.cloudDevice.sn}_${channel.num}"
            val cached = cache[cacheKeyStr]
            val recordTypes: List<PBRecordType>
            if (cache.containsKey(cacheKeyStr) && cached != null) {
                recordTypes = cached
            } else {
                // Any exception from the service call becomes null, which leads to the same
                // fallback as an empty reply.
                val resp = runCatching {
                    AppManager2.getRecordService().queryRecordTypes(
                        QueryRecordTypeParam(device.cloudDevice.sn, channel.num.toString()),
                    )
                }.getOrNull()
                val list = mutableListOf<PBRecordType>()
                // Only a non-empty server reply is stored, so a failed or empty query is tried
                // again on the next call.
                if (resp.isNullOrEmpty()) {
                    recordTypes = buildRecordTypeList(app, device, channel, isEvent)
                } else {
                    // A synthetic "all" item is inserted at the front of the reply, so the server
                    // types follow it in the order the server gave them.
                    val allItem = QueryRecordTypeResp(
                        "all",
                        app.getString(StringRes2.pb_record_all),
                        listOf("all"),
                    )
                    resp.add(0, allItem)
                    for (item in resp) {
                        list.add(buildRecordType(app, item, isEvent))
                    }
                    cache[cacheKeyStr] = list
                    recordTypes = list
                }
            }
            // For event lists, "Normal" entries are removed from the returned copy. The cached
            // list keeps them.
            if (isEvent == true) {
                return@withContext recordTypes.filter { it.category != "Normal" }
            }
            return@withContext recordTypes
        }

    }

    /**
     * Takes the calendar day from this millisecond value and the hour, minute and second from the
     * given date. Milliseconds come from this value. For example, midnight of day D plus a date at
     * 08:30:15 gives D 08:30:15. Both calendars use the default time zone.
     */
    fun Long.combineDateAndTime(date: Date): Date {
        val dateCal = Calendar.getInstance().apply { timeInMillis = this@combineDateAndTime }
        val timeCal = Calendar.getInstance().apply { time = date }
        dateCal[Calendar.HOUR_OF_DAY] = timeCal[Calendar.HOUR_OF_DAY]
        dateCal[Calendar.MINUTE] = timeCal[Calendar.MINUTE]
        dateCal[Calendar.SECOND] = timeCal[Calendar.SECOND]
        return dateCal.time
    }

}
