/*
 * State of the light strip schedule editor: the schedule being edited (its begin and end time,
 * colour, light mode and brightness), the week days it is for, whether anything was changed, and
 * the save's outcome: the schedule with the days it repeats on, or null when it overlaps a
 * schedule of the mode on one of those days (conflictDays names them).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule
import com.mm.android.mobilecommon.entity.velderix.dayIndexToDayName

class CustomVeldeRixScheduleVM : ViewModel() {

    val startTime = MutableLiveData<Pair<Int, Int>>()
    val endTime = MutableLiveData<Pair<Int, Int>>()
    /** Unset until the first change (so a new schedule's save stays enabled as the page sets it). */
    val modified = MutableLiveData<Boolean>()
    val rgbColor = MutableLiveData<Triple<Int, Int, Int>>()
    val lightMode = MutableLiveData<String>()
    val brightness = MutableLiveData<Int?>()
    /** Day index to 1 (picked), 0 (not picked) or -1 (not offered). */
    val weekDays = MutableLiveData<Map<Int, Int>>()
    val saveResult = MutableLiveData<Pair<VeldeRixSchedule, ArrayList<Int>>?>()
    val editingSchedule = MutableLiveData<VeldeRixSchedule>()

    var conflictDays: String = ""
        private set
    /** The schedule the editor was opened on (what a delete removes). */
    var scheduleToDelete: VeldeRixSchedule? = null
        private set

    private var isNewSchedule = true
    private var modeInfo: VeldeRixModeInfo? = null

    fun setNewSchedule(newSchedule: Boolean) {
        isNewSchedule = newSchedule
    }

    fun setConflictDays(days: String) {
        conflictDays = days
    }

    /**
     * A new schedule starts as 00:00-01:00, steady, brightness 5 and the default colour, on the day
     * given; an edited one starts as it was and stays on its own day.
     */
    fun initData(day: Int?, schedule: VeldeRixSchedule?, modeInfo: VeldeRixModeInfo?) {
        this.modeInfo = modeInfo
        scheduleToDelete = schedule
        val editing = schedule?.clone() ?: VeldeRixSchedule().apply {
            dayIndexInWeek = day ?: 0
            beginTime = "00:00"
            endTime = "01:00"
            lightMode = DeviceConstantHelper.SOLID_LIGHT_STRIP_TYPE
            brightness = 5
            val rgb = ColorDefaults.defaultRgb()
            colorRGB = VeldeRixSchedule.ColorRGB(rgb.first, rgb.second, rgb.third)
        }
        editingSchedule.value = editing
        startTime.value = parse(editing.beginTime)
        endTime.value = parse(editing.endTime)
        lightMode.value = editing.lightMode
        brightness.value = editing.brightness
        editing.colorRGB?.let { rgbColor.value = Triple(it.first, it.second, it.third) }
        weekDays.value = (0..6).associateWith { index ->
            when {
                index == editing.dayIndexInWeek -> 1
                schedule != null -> -1
                else -> 0
            }
        }
    }

    fun setStartTime(hour: Int, minute: Int) {
        startTime.value = Pair(hour, minute)
        change { it.beginTime = format(hour, minute) }
    }

    fun setEndTime(hour: Int, minute: Int) {
        endTime.value = Pair(hour, minute)
        change { it.endTime = format(hour, minute) }
    }

    fun setRgbColor(rgb: Triple<Int, Int, Int>) {
        rgbColor.value = rgb
        change { it.colorRGB = VeldeRixSchedule.ColorRGB(rgb.first, rgb.second, rgb.third) }
    }

    fun setLightMode(mode: String) {
        lightMode.value = mode
        change { it.lightMode = mode }
    }

    fun setBrightness(value: Int) {
        brightness.value = value
        change { it.brightness = value }
    }

    fun setWeekDay(index: Int, picked: Int) {
        val days = HashMap(weekDays.value ?: emptyMap())
        if ((days[index] ?: 0) < 0) return
        days[index] = picked
        weekDays.value = days
        modified.value = true
    }

    /**
     * Posts the schedule with its picked days, or null (with conflictDays set) when it overlaps
     * another schedule of the mode on a picked day.
     */
    fun save() {
        val schedule = editingSchedule.value ?: return
        val days = ArrayList((weekDays.value ?: emptyMap()).filter { it.value == 1 }.keys.sorted())
        if (days.isEmpty()) days.add(schedule.dayIndexInWeek)
        val original = scheduleToDelete?.let { Gson().toJson(it) }
        val others = modeInfo?.veldeRixSchedules.orEmpty().filter { Gson().toJson(it) != original }
        val conflicts = days.filter { day ->
            others.any { it.dayIndexInWeek == day && overlaps(it, schedule) }
        }
        if (conflicts.isNotEmpty()) {
            conflictDays = conflicts.joinToString("") { (dayIndexToDayName[it] ?: it.toString()) + "，" }
            saveResult.value = null
            return
        }
        saveResult.value = Pair(schedule, days)
    }

    private fun overlaps(a: VeldeRixSchedule, b: VeldeRixSchedule): Boolean {
        val aBegin = a.beginTime ?: return false
        val aEnd = a.endTime ?: return false
        return aBegin < b.endTime && b.beginTime < aEnd
    }

    private fun change(edit: (VeldeRixSchedule) -> Unit) {
        editingSchedule.value?.let {
            edit(it)
            editingSchedule.value = it
        }
        modified.value = true
    }

    private fun parse(time: String?): Pair<Int, Int> {
        val parts = time?.split(":") ?: return Pair(0, 0)
        return Pair(parts.getOrNull(0)?.toIntOrNull() ?: 0, parts.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    private fun format(hour: Int, minute: Int) = String.format("%02d:%02d", hour, minute)
}
