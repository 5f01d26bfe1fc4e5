/*
 * Serializable holder for a recording file's channel, type, size, time and cover fields. Only
 * startDate is fixed at construction; every other field is mutable with a default, and each time
 * field gets its own NetTime.
 */
package com.galtedex.core.ui.timebar

import java.io.Serializable
import java.util.Date

/**
 * 录像文件信息（通道、类型、起止时间、封面等字段）。
 */
class RecordInfoCompat(val startDate: Date) : Serializable {
    var filename: CharArray = CharArray(128)
    var videoType: Int = 101
    var size: Int = 0
    var startCluster: Int = 0
    var framenum: Int = 0
    var driveNo: Int = 0
    var ch: Int = 0
    var bHint: Byte = 0x00
    var bRecType: Byte = 0x00
    var nRecordFileType: Byte = 0x00
    var bImportantRecID: Byte = 0x00
    var startTime: NetTime = NetTime()
    var endTime: NetTime = NetTime()
    var thumbnail = ""
}
