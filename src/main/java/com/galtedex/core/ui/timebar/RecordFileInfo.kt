/*
 * Describes one recording or one date title row. Only start, end and isTitle take part in equals
 * and hashCode; the mutable fields in the body do not.
 */
package com.galtedex.core.ui.timebar

import java.io.Serializable

/**
 * 录像文件数据模型，封装时间轴、封面与播放所需的元信息。
 */
data class RecordFileInfo(
    val start: Long,
    val end: Long,
    val isTitle: Boolean
) : Serializable {

    var handleDate: String? = null
    var date: String? = null
    var filePath: String? = null
    var fileName: String = ""
    var fileDuration: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var thumbnail: String? = ""
    var isSelected = false
}
