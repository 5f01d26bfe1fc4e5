/*
 * Extension helpers for record searches: copying query parameters, logging record lists in a
 * readable form, and sorting records by start time.
 */
@file:JvmName("DeviceRecordUtilsKt")
package com.mm.android.playmodule.manager.devicerecord

import com.android.dhsdk.play.common.RecordFileInfo
import com.mm.android.mobilecommon.entity.RecReqParams
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.utils.LogUtil
import com.galtedex.core.utils.GsonUtils

/**
 * 通过 JSON 复制录像查询参数
 */
internal fun RecReqParams.copyRecReqParams(): RecReqParams {
    // A new object is built from the serialized form, so changing the copy leaves the receiver
    // untouched.
    val json = GsonUtils.toJson(this)
    return GsonUtils.fromJson<RecReqParams>(json, RecReqParams::class.java)!!
}

/**
 * 打印查询录像列表
 * @param tag 日志TAG
 * @param beforeStr 日志描述信息
 */
internal fun List<RecordFileInfoV1>.logRecordFiles(tag: String, beforeStr: String) {
    val fileLogs = this.map {
        // concatToString keeps every char of the array, including any trailing NUL chars.
        val name = it.filename.concatToString()
        // Fields are not zero-padded, so 9 h 5 min 3 s logs as 9:5:3.
        val startTime = "${it.starttime.dwHour}:${it.starttime.dwMinute}:${it.starttime.dwSecond}"
        val endTime = "${it.endtime.dwHour}:${it.endtime.dwMinute}:${it.endtime.dwSecond}"
        DeviceRecordFileInfo(name, startTime, endTime)
    }
    LogUtil.d(tag, beforeStr + " " + GsonUtils.toJson(fileLogs))
}

/**
 * 设备录像排序
 */
internal fun List<RecordFileInfoV1>.sortByFileStartTime(): List<RecordFileInfoV1> {
    // compareValues puts nulls first, and sortedWith is stable and returns a new list, so equal
    // start times keep their input order.
    return this.sortedWith { o1, o2 ->
        compareValues(o1.fileStartTime, o2.fileStartTime)
    }
}

/**
 * 录像按开始时间排序
 */
internal fun List<RecordFileInfo>.sortByBeginTime(): List<RecordFileInfo> {
    return this.sortedWith { o1, o2 ->
        compareValues(o1.beginTime, o2.beginTime)
    }
}
