/*
 * Describes one recorded file to download: its time span, size, device, paths, progress and
 * selection, plus a download state and the source RecordFileInfoV1. Equality and hashing use the
 * same five fields, so the two agree.
 */
package playback.download

import com.mm.android.mobilecommon.entity.RecordFileInfoV1

class RecordInfo2 {
    var fileName: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var fileSize: Long = 0
    var duration: Long = 0
    var progress = 0f
    var filePath = ""
    var selected = false
    var deviceName = ""
    var deviceId = ""
    var localPath = ""
    var state = -1
    var type = 0
    var channel = 0

    // 下载结束后回调是否成功 成功：true，失败：false
    var downloaded = false
    var recordFile: RecordFileInfoV1? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val info = other as RecordInfo2
        if (fileName != info.fileName) return false
        if (startTime != info.startTime) return false
        if (endTime != info.endTime) return false
        // Progress, selection, type, channel and recordFile are not compared. A change to any of
        // these keeps an entry in place within a hash set, but a change to state or localPath
        // alters its hash.
        return if (localPath != info.localPath) false else state == info.state
    }

    override fun hashCode(): Int {
        // A null fileName hashes to 0 through Kotlin's nullable hashCode extension.
        var result = fileName.hashCode()
        result = 31 * result + java.lang.Long.valueOf(startTime).hashCode()
        result = 31 * result + java.lang.Long.valueOf(endTime).hashCode()
        result = 31 * result + localPath.hashCode()
        result = 31 * result + state
        return result
    }
}
