/*
 * State of the custom light strip mode editor: the mode's name and schedules as loaded
 * (originalName, originalModeInfo) and as edited (modeName, modeInfo), the week day shown, that
 * day's schedules and their count, whether the edit can be saved and the save's outcome (null on
 * success, the error otherwise).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule
import com.mm.android.mobilecommon.exception.BusinessException

class CustomVeldeRixModeVM : ViewModel() {

    var modeName: String? = null
    var originalName: String? = null

    val modeInfo = MutableLiveData<VeldeRixModeInfo>()
    var originalModeInfo: VeldeRixModeInfo? = null

    val loadFailed = MutableLiveData<Boolean>()
    val daySpecific = MutableLiveData<Int>()
    val canSave = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<BusinessException?>()

    /** The schedules of the day shown, refreshed whenever the day or the mode changes. */
    val schedules = MediatorLiveData<List<VeldeRixSchedule>?>().apply {
        addSource(modeInfo) { value = schedulesOfDay() }
        addSource(daySpecific) { value = schedulesOfDay() }
    }

    val scheduleCount = MediatorLiveData<Int>().apply {
        addSource(schedules) { value = it?.size ?: 0 }
    }

    private fun schedulesOfDay(): List<VeldeRixSchedule>? {
        val all = modeInfo.value?.veldeRixSchedules ?: return null
        val day = daySpecific.value ?: 0
        return all.filter { it.dayIndexInWeek == day }
    }

    /** Saving is allowed once the name is not blank and the name or the schedules differ from the loaded ones. */
    fun checkCanSave() {
        val gson = Gson()
        val changed = modeName != originalName ||
                gson.toJson(modeInfo.value?.veldeRixSchedules ?: emptyList<VeldeRixSchedule>()) !=
                gson.toJson(originalModeInfo?.veldeRixSchedules ?: emptyList<VeldeRixSchedule>())
        canSave.value = !modeName.isNullOrBlank() && changed
    }

    fun addSchedules(added: List<VeldeRixSchedule>) {
        edit { it.addAll(added) }
    }

    fun updateSchedule(old: VeldeRixSchedule?, updated: VeldeRixSchedule) {
        edit { list ->
            val index = list.indexOfFirst { it === old }
            if (index >= 0) list[index] = updated
        }
    }

    fun deleteSchedule(schedule: VeldeRixSchedule?) {
        edit { list -> list.removeAll { it === schedule } }
    }

    private fun edit(change: (MutableList<VeldeRixSchedule>) -> Unit) {
        val info = modeInfo.value ?: VeldeRixModeInfo()
        val list = ArrayList(info.veldeRixSchedules ?: emptyList())
        change(list)
        info.veldeRixSchedules = list
        modeInfo.value = info
        checkCanSave()
    }
}
