/*
 * Holds a device-side record's fields as strings and converts them into a RecordItem with parsed
 * times and a duration in seconds.
 */
package com.entity

import j2.parseDate

import k3.RecordItem

class LocalRecordInfo {
    var recordId: String? = null
    var fileLength: Int = 0  //录像的文件大小
    var channelId: String? = null  //通道id
    var beginTime: String? = null  //录像开始时间
    var endTime: String? = null  //录像结束时间
    var type: String? = null //顺序录像“normal”
    var deviceId: String? = null

    override fun toString(): String {
        return "LocalRecordInfo(recordId=$recordId, fileLength=$fileLength, channelId=$channelId, beginTime=$beginTime, endTime=$endTime, type=$type, deviceId=$deviceId,)"
    }

    /**
     * Returns null when either time is missing. Otherwise it builds an item whose fourth argument
     * is true only when the type is exactly "normal", and copies the device, channel, type and
     * size fields onto it.
     */
    fun toVideoRecordBean(): RecordItem? {
        val startTime = beginTime?.let { parseDate(it) } ?: return null
        val endTime = this.endTime?.let { parseDate(it) } ?: return null
        return RecordItem(
            startTime,
            endTime,
            ((endTime.time - startTime.time) / 1000).toInt(),
            type == "normal",
            null,
            null,
            false,
            recordId,
            null
        ).apply {
            this.deviceId = this@LocalRecordInfo.deviceId
            this.channelId = this@LocalRecordInfo.channelId
            this.type = this@LocalRecordInfo.type
            this.fileLength = this@LocalRecordInfo.fileLength
        }
    }
}
