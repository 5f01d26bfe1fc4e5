/*
 * Converts download records into RecordInfo2 list items, and turns a device's record files into an
 * hour-grouped list where each new hour gets a header entry ahead of its files. The two
 * RecordDownloadInfo converters use the same field mapping, so a change to one has to be made in
 * both. getRecordPath2 supplies the local video and image paths that buildDownloadParam reads.
 */
package com.mm.android.playphone.playback.download

import session.AppManager2
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import com.galtedex.core.ui.timebar.formatDuration
import playback.download.RecordInfo2

/**
 * Fields move under other names: thumbnailPath goes to deviceId, deviceSN to localPath,
 * dbChannelId to state, taskIndex to channel, state to type and isCloud to downloaded, with null
 * strings becoming empty. filePath holds a formatted duration of the end minus start difference
 * times 1000, so a span of 90 is formatted as 90000.
 */
fun RecordDownloadInfo.toRecordInfo(): RecordInfo2 = RecordInfo2().also {
    it.startTime = startTime
    it.endTime = endTime
    it.filePath = formatDuration(((it.endTime - it.startTime) * 1000))
    it.fileName = fileName
    it.deviceId = thumbnailPath ?: ""
    it.localPath = deviceSN ?: ""
    it.state = dbChannelId
    it.channel = taskIndex
    it.progress = progress
    it.type = state
    it.downloaded = isCloud
}

/**
 * Returns a new mutable list in input order, built with the same mapping as toRecordInfo.
 */
fun List<RecordDownloadInfo>.toRecordInfoList(): MutableList<RecordInfo2> {

    val result  = mutableListOf<RecordInfo2>()
    if (this.isEmpty()) {
        return result
    }
    for (i in indices) {
        val downloadInfo = get(i)
        val recordInfo = RecordInfo2()
        recordInfo.startTime = downloadInfo.startTime
        recordInfo.endTime = downloadInfo.endTime
        recordInfo.fileName = downloadInfo.fileName
        recordInfo.deviceId = downloadInfo.thumbnailPath ?: ""
        recordInfo.filePath = formatDuration(((recordInfo.endTime - recordInfo.startTime) * 1000))
        recordInfo.localPath = downloadInfo.deviceSN ?: ""
        recordInfo.channel = downloadInfo.taskIndex
        recordInfo.progress = downloadInfo.progress
        recordInfo.type = downloadInfo.state
        recordInfo.channel = downloadInfo.taskIndex
        recordInfo.downloaded = downloadInfo.isCloud
        recordInfo.state = downloadInfo.dbChannelId
        result.add(recordInfo)

    }
    return result
}

fun List<RecordFileInfoV1>.buildHourlyRecordInfos(dbChannelId:Int,deviceSN:String):MutableList<RecordInfo2> {


    val list = mutableListOf<RecordInfo2>()
    if(isEmpty())return list
    var preHour = ""
    for (i in indices) {
        val recordFile = get(i)
        val starttime_ = TimeUtils.getStampTime(recordFile.starttime.toString(), "yyyy-MM-dd HH:mm:ss")
        val endtime_ = TimeUtils.getStampTime(recordFile.endtime.toString(), "yyyy-MM-dd HH:mm:ss")
        // A record whose end is not after its start is dropped, and no header is added for it.
        if (endtime_ - starttime_ > 0) {
            // Drops the first 11 characters, the date part of the yyyy-MM-dd HH:mm:ss text, and
            // keeps the hour, so a start of 09:15:30 gives the label 09:00.
            val hour_temp = recordFile.starttime.toString().substring(11, recordFile.starttime.toString().length)
            val hour = hour_temp.substring(0, hour_temp.indexOf(":")) + ":00";
            // a header entry is inserted whenever a new hour starts
            if (i == 0 || preHour != hour) {
                val recordInfo = RecordInfo2()
                recordInfo.localPath = deviceSN
                recordInfo.deviceName = hour
                // selected is true only on header entries, which carry just the serial and the
                // hour label.
                recordInfo.selected = true
                list.add(recordInfo)
            }
            val record = RecordInfo2()
            record.startTime = starttime_
            record.endTime = endtime_
            // fileSize and duration hold the file start and end values; downloadRecord reads them
            // back as fileStartTime and fileEndTime.
            record.fileSize = recordFile.getFileStartTime()
            record.duration = recordFile.getFileEndTime()
            record.deviceName = hour
            record.deviceId = ""
            record.fileName = String(recordFile.filename)
            record.selected = false
            record.filePath = formatDuration(((record.endTime - record.startTime) * 1000))
            record.localPath = deviceSN
            record.recordFile = recordFile
            record.state = dbChannelId
            list.add(record)
            preHour = hour
        }
    }
    return list
}

/**
 * buildDownloadParam uses index 0 as the video path and index 1 as the image path.
 */
fun getRecordPath2(): Array<String> {
    return AppManager2.getMainProvider().getRecordPath("", true)
}
