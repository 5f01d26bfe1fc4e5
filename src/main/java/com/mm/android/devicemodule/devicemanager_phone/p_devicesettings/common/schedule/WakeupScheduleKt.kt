/*
 * Converts periodic wakeup schedules between two shapes: device elements whose period field holds
 * comma-joined values, and a map of per-period beans carrying "start - end" time strings.
 * splitPeriods expands each element into one element per single period and keeps its begin and end
 * times. toWakeupElements groups beans by their time string and merges all periods that share a
 * time range back into one element. Times are padded to seconds, with ":00" on the start and ":59"
 * on the end.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import com.lechange.opensdk.api.bean.setDeviceWakeupParam
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean

// Expands every element into one element per comma-separated period.
fun List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement>.splitPeriods(): MutableList<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> {
    val periodeWakeupElementList: MutableList<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> =
        ArrayList()
    // Output order follows the input order, then the period order within each element.
    for (periodicWakeupElement in this) {
        // Each comma-separated piece becomes its own element; a period with no comma yields one
        // copy, and an empty period yields one element with an empty period.
        val periods = periodicWakeupElement.period
            .split(",")
            .flatMap { period ->
                val splitElement =
                    setDeviceWakeupParam.RequestData.PeriodicWakeupElement()
                splitElement.beginTime = periodicWakeupElement.beginTime
                splitElement.endTime = periodicWakeupElement.endTime
                splitElement.period = period
                listOf(splitElement)
            }
        periodeWakeupElementList.addAll(periods)
    }
    return periodeWakeupElementList
}

/**
 * Example: "08:30" becomes "08:30:00".
 */
private fun toStartTime(time: String): String {
    return "$time:00"
}

/**
 * Example: "09:00" becomes "09:00:59", so the range covers the end minute through its last second.
 */
private fun toEndTime(time: String): String {
    return "$time:59"
}

// Groups the beans by their time range and joins the periods of each range into one element.
fun Map<String, MutableList<DetectWeekTimeBean>>.toWakeupElements(): List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> {
    val elementsMap = mutableMapOf<String, MutableList<setDeviceWakeupParam.RequestData.PeriodicWakeupElement>>()
    forEach { entry ->
        entry.value.forEach { bean ->
            val split = bean.time.split("-")
            // Keys are the raw time strings, so ranges written with different spacing form
            // separate groups; mutableMapOf keeps first-seen order for the output.
            if (elementsMap[bean.time] == null) {
                elementsMap[bean.time] = mutableListOf()
            }
            elementsMap[bean.time]?.let {
                val element = setDeviceWakeupParam.RequestData.PeriodicWakeupElement()
                element.beginTime = toStartTime(split.getOrElse(0) { "" }.trim())
                element.endTime = toEndTime(split.getOrElse(1) { "" }.trim())
                element.period = entry.key
                it.add(element)
            }
        }
    }

    // Only the periods of the grouped elements reach the result; begin and end times are parsed
    // again from the key.
    return elementsMap.flatMap { entry ->
        val split = entry.key.split("-")
        val element = setDeviceWakeupParam.RequestData.PeriodicWakeupElement()
        element.beginTime = toStartTime(split.getOrElse(0) { "" }.trim())
        element.endTime = toEndTime(split.getOrElse(1) { "" }.trim())
        // Example: beans "08:00 - 09:00" under keys "1" and "3" give begin "08:00:00", end
        // "09:00:59", period "1,3"; a key listing the same range twice contributes its period
        // twice.
        element.period = entry.value.map { periodeWakeupElement ->
            periodeWakeupElement.period
        }.joinToString(",")
        listOf(element)
    }
}
