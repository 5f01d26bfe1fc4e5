/*
 * Turns a list of RecordInfoCompat clips into a RecordFileGroup. The group holds a flat list in
 * which a header entry precedes each run of clips sharing the same start hour. It also holds
 * time-bar rectangles measured in seconds from each item's startDate. Clip length comes from
 * parsing the start and end strings, while positions and stored times come from NetTime.toMillis,
 * so both must describe the same moment.
 */
package com.galtedex.core.ui.timebar

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun parseTime(time: String): Long {
    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    var date: Date? = null
    try {
        date = formatter.parse(time)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // A string that does not match yyyy-MM-dd HH:mm:ss prints its stack trace and yields 0.
    return date?.time ?: 0
}

fun List<RecordInfoCompat>.buildFileGroup(): RecordFileGroup {
    val result = mutableListOf<RecordFileInfo>()
    val clipList = mutableListOf<TimeBarClipRect>()
    val fileInfoList = mutableListOf<RecordFileInfo>()
    if (isNotEmpty()) {
        for (index in indices) {
            val item = this[index]
            val duration = parseTime(item.endTime.toString()) - parseTime(item.startTime.toString())
            // Clips of zero or negative length are dropped from both lists; this includes clips
            // whose start and end both fail to parse.
            if (duration > 0L) {
                val startTime = item.startTime.toMillis()
                val endTime = item.endTime.toMillis()
                // Counts seconds from the item's startDate: a clip starting 90,500 ms after it
                // gets startPos 90, because integer division drops the fraction.
                val startPos = (startTime - item.startDate.time) / 1000L
                val endPos = (endTime - item.startDate.time) / 1000L
                val recordInfo = RecordFileInfo(startPos, endPos, false).apply {
                    val startHour = item.startTime.toString()
                    // Skips the 11-character date prefix and keeps the text up to the first colon,
                    // so a start hour of 09 gives handleDate 09:00.
                    val subHour = startHour.substring(11, startHour.length)
                    val splitHour = subHour.substring(0, subHour.indexOf(":"))
                    handleDate = "$splitHour:00"
                    thumbnail = item.thumbnail
                    fileName = String(item.filename)
                    fileDuration = formatDuration(duration)
                    this.startTime = startTime
                    this.endTime = endTime
                }
                fileInfoList.add(recordInfo)
                val timeBarRect = TimeBarClipRect(startPos, endPos).also {
                    // Only videoType 102 is copied to the clip rectangle; other types keep the
                    // rectangle's default.
                    if (item.videoType == 102) {
                        it.type = 102
                    }
                }
                clipList.add(timeBarRect)
            }
        }
        var lastMonth1: String? = null
        if (fileInfoList.size > 0) {
            lastMonth1 = fileInfoList[0].handleDate
            val group = RecordFileInfo(-1, -1, true).apply {
                handleDate = lastMonth1
            }
            result.add(group)
        }
        // A header (positions -1, third argument true) is added whenever handleDate differs from
        // the previous clip's. The first clip matches the header added above, so it gets no
        // duplicate, but an hour that reappears after a different one gets a second header.
        for (index in fileInfoList.indices) {
            if (fileInfoList[index].handleDate == lastMonth1) {
                result.add(fileInfoList[index])
            } else {
                lastMonth1 = fileInfoList[index].handleDate
                val group = RecordFileInfo(-1, -1, true).apply {
                    handleDate = lastMonth1
                }
                result.add(group)
                result.add(fileInfoList[index])
            }
        }
    }
    return RecordFileGroup(result, clipList)
}

fun formatDuration(duration: Long): String {
    var duration = duration
    val hour = duration / (1000 * 60 * 60)
    duration -= hour * (1000 * 60 * 60)
    val min = duration / (1000 * 60)
    duration -= min * (1000 * 60)
    val second = duration / 1000
    // Hours are folded into minutes: 3,725,000 ms gives 1 h, then 2 min, then 5 s, and returns
    // 62'5".
    return "${min + 60 * hour}'$second\""
}

fun NetTime.toMillis(): Long {
    // The java.util.Date field constructor counts years from 1900 and months from 0, and reads the
    // fields in the device's default time zone.
    return Date(
        dwYear.toInt() - 1900,
        dwMonth.toInt() - 1,
        dwDay.toInt(),
        dwHour.toInt(),
        dwMinute.toInt(),
        dwSecond.toInt(),
    ).time
}
