/*
 * Converts between the localized labels shown to users and the fixed keys, indexes and unit
 * strings used for device settings such as alarm, area, arm mode, sensor, link, SMS and reporting
 * period. Most pairs work in two directions: a to...Key method compares its input against resource
 * strings and returns a key, and a get...Name or label method turns that key back into resource
 * text. Matching needs the exact text of the current locale. Unmatched input gets a fixed default
 * in one direction and usually an empty string in the other.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import com.ralrevel.add_device.StringResourceIds as StringRes

object DeviceTextMapper {

    /**
     * Each branch resolves its resource at call time and the first equal text wins, so two
     * resources with the same wording would both map to the earlier key. Any other text, including
     * an empty one, yields "Intime".
     */
    fun toAlarmType(context: Context, inputType: String): String {
        return when (inputType) {
            context.resources.getString(StringRes.alarm_type_intrusion) -> "Intrusion"
            context.resources.getString(StringRes.alarm_type_fire) -> "Fire"
            context.resources.getString(StringRes.alarm_type_medical) -> "Medical"
            context.resources.getString(StringRes.single_emergency_button) -> "Panic"
            context.resources.getString(StringRes.alarm_type_gas) -> "Gas"
            context.resources.getString(StringRes.arc_leakage) -> "WaterLeakage"
            else -> "Intime"
        }
    }

    /**
     * Reverses toAlarmType for its six keys. "Intime", the fallback of toAlarmType, has no branch
     * here and comes back as an empty string.
     */
    fun getAlarmTypeName(context: Context, inputType: String): String {
        return when (inputType) {
            "Intrusion" -> context.resources.getString(StringRes.alarm_type_intrusion)
            "Fire" -> context.resources.getString(StringRes.alarm_type_fire)
            "Medical" -> context.resources.getString(StringRes.alarm_type_medical)
            "Panic" -> context.resources.getString(StringRes.single_emergency_button)
            "Gas" -> context.resources.getString(StringRes.alarm_type_gas)
            "WaterLeakage" -> context.resources.getString(StringRes.arc_leakage)
            else -> ""
        }
    }

    /**
     * Takes a nullable type: null, like any unknown value, gets the immediate label. "Fullday"
     * uses the defence_status resource here, whereas getAreaLabel uses arc_24h for the same key.
     */
    fun getAreaTypeLabel(context: Context, areaType: String?): String {
        return when (areaType) {
            "Intime" -> context.resources.getString(StringRes.arc_immediately)
            "Delay" -> context.resources.getString(StringRes.remote_delay)
            "Fullday" -> context.resources.getString(StringRes.defence_status)
            else -> context.resources.getString(StringRes.arc_immediately)
        }
    }

    /**
     * Unknown text defaults to "ByOpenTimes", while getControlModeName returns an empty string for
     * an unknown key.
     */
    fun toControlModeKey(context: Context, controlMode: String): String {
        return when (controlMode) {
            context.resources.getString(StringRes.arc_open_times) -> "ByOpenTimes"
            context.resources.getString(StringRes.web_cos_gateway_controlModeByKeyswitchStatus) -> "ByKeyswitchStatus"
            else -> "ByOpenTimes"
        }
    }

    fun getControlModeName(context: Context, controlMode: String): String {
        return when {
            controlMode == "ByOpenTimes" -> context.resources.getString(StringRes.arc_open_times)
            controlMode == "ByKeyswitchStatus" -> context.resources.getString(StringRes.web_cos_gateway_controlModeByKeyswitchStatus)
            else -> ""
        }
    }

    /**
     * Returns the position 0 to 4 that getArmModeName reads back. Unmatched text gives 0, the same
     * index as the arc_arm_disarm label, so the two cannot be told apart.
     */
    fun toArmModeIndex(context: Context, type: String): Int {
        return when (type) {
            context.resources.getString(StringRes.arc_arm_disarm) -> 0
            context.resources.getString(StringRes.arc_home_disarm) -> 1
            context.resources.getString(StringRes.arm_arming) -> 2
            context.resources.getString(StringRes.mode_home) -> 3
            context.resources.getString(StringRes.alarmbox_state_disarm) -> 4
            else -> 0
        }
    }

    /**
     * Any index outside 0 to 4, negative ones included, returns an empty string.
     */
    fun getArmModeName(context: Context, type: Int): String {
        return when (type) {
            0 -> context.resources.getString(StringRes.arc_arm_disarm)
            1 -> context.resources.getString(StringRes.arc_home_disarm)
            2 -> context.resources.getString(StringRes.arm_arming)
            3 -> context.resources.getString(StringRes.mode_home)
            4 -> context.resources.getString(StringRes.alarmbox_state_disarm)
            else -> ""
        }
    }

    fun toPartTypeKey(context: Context, inputType: String): String {
        return when (inputType) {
            context.resources.getString(StringRes.zone_state_tamper) -> "Tamper"
            context.resources.getString(StringRes.part_detail_detector) -> "Sensor"
            context.resources.getString(StringRes.arc_keyswitch) -> "Keyswitch"
            else -> "Sensor"
        }
    }

    fun getPartTypeName(context: Context, inputType: String): String {
        return when (inputType) {
            "Tamper" -> context.resources.getString(StringRes.zone_state_tamper)
            "Sensor" -> context.resources.getString(StringRes.part_detail_detector)
            "Keyswitch" -> context.resources.getString(StringRes.arc_keyswitch)
            else -> ""
        }
    }

    /**
     * Only the "no" label is localized and the other options are plain digits, so "2" becomes
     * "2EOL" and unknown input becomes "None".
     */
    fun toLinkTypeKey(context: Context, inputType: String): String {
        return when (inputType) {
            context.resources.getString(StringRes.part_detail_link_device_no) -> "None"
            "1" -> "EOL"
            "2" -> "2EOL"
            "3" -> "3EOL"
            else -> "None"
        }
    }

    /**
     * Inverse of toLinkTypeKey: "3EOL" gives "3" and "None" gives the localized label, while an
     * unknown key gives an empty string.
     */
    fun toLinkValue(context: Context, inputType: String): String {
        return when (inputType) {
            "None" -> context.resources.getString(StringRes.part_detail_link_device_no)
            "EOL" -> "1"
            "2EOL" -> "2"
            "3EOL" -> "3"
            else -> ""
        }
    }

    /**
     * Normalizes a resistance to a lowercase "k" suffix by stripping every "KΩ" or "k" and
     * appending one "k": "5.6KΩ" becomes "5.6k", "10k" stays "10k" and "10" becomes "10k". The "k"
     * test cannot match "KΩ" because its K is uppercase, so the branch order only matters for text
     * holding both.
     */
    fun toKiloOhmUnitK(inputType: String): String {
        val unitK = "k"
        val unitOmega = "KΩ"
        return when {
            inputType.contains(unitOmega) -> inputType.replace(unitOmega, "") + unitK
            inputType.contains(unitK) -> inputType.replace(unitK, "") + unitK
            else -> inputType + unitK
        }
    }

    /**
     * Mirror of toKiloOhmUnitK ending in "KΩ": "5.6k" becomes "5.6KΩ" and a bare "4.7" becomes
     * "4.7KΩ".
     */
    fun toKiloOhmUnitOmega(inputType: String): String {
        val unitK = "k"
        val unitOmega = "KΩ"
        return when {
            inputType.contains(unitK) -> inputType.replace(unitK, "") + unitOmega
            inputType.contains(unitOmega) -> inputType.replace(unitOmega, "") + unitOmega
            else -> inputType + unitOmega
        }
    }

    fun toSmsTypeKey(context: Context, smsType: String): String {
        return when (smsType) {
            context.resources.getString(StringRes.text) -> "TXT"
            context.resources.getString(StringRes.contact_id) -> "ContactID"
            else -> "TXT"
        }
    }

    /**
     * An unknown key returns the literal "TXT" rather than a localized label or an empty string.
     */
    fun getSmsTypeName(context: Context, smsType: String): String {
        return when (smsType) {
            "TXT" -> context.resources.getString(StringRes.text)
            "ContactID" -> context.resources.getString(StringRes.contact_id)
            else -> "TXT"
        }
    }

    fun toSensorTypeKey(context: Context, sensorType: String): String {
        return when (sensorType) {
            context.resources.getString(StringRes.common_close) -> "NC"
            context.resources.getString(StringRes.common_open) -> "NO"
            context.resources.getString(StringRes.text_pulses) -> "Pulse"
            else -> "NO"
        }
    }

    fun getSensorTypeName(context: Context, sensorType: String): String {
        return when (sensorType) {
            "NC" -> context.resources.getString(StringRes.common_close)
            "NO" -> context.resources.getString(StringRes.common_open)
            "Pulse" -> context.resources.getString(StringRes.text_pulses)
            else -> ""
        }
    }

    // Unknown texts fall back to 30 minutes
    fun toPeriodMinutes(timeText: String): Int {
        return when (timeText) {
            "30min" -> 30
            "1h" -> 60
            "2h" -> 120
            "3h" -> 180
            "4h" -> 240
            "6h" -> 360
            "12h" -> 720
            "18h" -> 1080
            "24h" -> 1440
            "36h" -> 2160
            "48h" -> 2880
            "72h" -> 4320
            else -> 30
        }
    }

    /**
     * Inverse of toPeriodMinutes for its twelve values. Any other count, zero or negative
     * included, becomes "24h", so 45 minutes reads back through toPeriodMinutes as 1440 rather
     * than 45.
     */
    fun toPeriodText(period: Int): String {
        return when (period) {
            30 -> "30min"
            60 -> "1h"
            120 -> "2h"
            180 -> "3h"
            240 -> "4h"
            360 -> "6h"
            720 -> "12h"
            1080 -> "18h"
            1440 -> "24h"
            2160 -> "36h"
            2880 -> "48h"
            4320 -> "72h"
            else -> "24h"
        }
    }

    fun toAreaTypeKey(context: Context, inputType: String): String {
        return when (inputType) {
            context.resources.getString(StringRes.arc_immediately) -> "Intime"
            context.resources.getString(StringRes.remote_delay) -> "Delay"
            context.resources.getString(StringRes.arc_24h) -> "Fullday"
            else -> "Intime"
        }
    }

    /**
     * "Inside" shares the immediate label with "Intime", so passing its label through
     * toAreaTypeKey gives "Intime", not "Inside".
     */
    fun getAreaLabel(context: Context, inputType: String): String {
        return when (inputType) {
            "Intime" -> context.resources.getString(StringRes.arc_immediately)
            "Delay" -> context.resources.getString(StringRes.remote_delay)
            "Fullday" -> context.resources.getString(StringRes.arc_24h)
            "Inside" -> context.resources.getString(StringRes.arc_immediately)
            else -> ""
        }
    }
}
