/*
 * Converts a cloud record-by-token entry into a RecordItem, marking it local and classifying it
 * from its thumbnail URL.
 */
package com.entity

import j2.parseDateTime

import logging.AppLogger

import k3.RecordItem

/**
 * Since this is a var, reassigning it changes how every later call classifies records.
 */
var RECORD_TYPE = "drs_record"
fun getRecordType(thumbUrl: String): Int {
    if (thumbUrl.indexOf(RECORD_TYPE) == -1) {
        //云存储录像
        return 1000
    } else {
        // drs 录像
        return 2000
    }
}

fun CloudRecordByTokenInfo.toVideoRecordBean(deviceId: String?, channelId: String?): RecordItem? {
    AppLogger.log("406176", "toVideoRecordBean === deviceId:${deviceId}")
    // A missing begin or end time yields null instead of an item.
    val startTime = localBeginTime?.let { parseDateTime(it) } ?: return null
    val endTime = localEndTime?.let { parseDateTime(it) } ?: return null
    return RecordItem(
        startTime,
        endTime,
        ((endTime.time - startTime.time) / 1000).toInt(),
        false,
        null,
        thumbUrl,
        false,
        recordId,
        recordRegionId
    ).apply {
        isLocal = true
        this.deviceId = deviceId
        this.size = this@toVideoRecordBean.size
        this.channelId = channelId
        this.encryptMode = this@toVideoRecordBean.encryptMode
        // The type is decided by whether the thumbnail URL contains RECORD_TYPE anywhere.
        recordType = getRecordType(this@toVideoRecordBean.thumbUrl)
    }
}
