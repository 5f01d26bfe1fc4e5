/*
 * Holds one record file's name and its formatted start and end times for logging, printed under
 * the label FileInfo.
 */
package com.mm.android.playmodule.manager.devicerecord

data class DeviceRecordFileInfo(
    val fileName: String?,
    val startTime: String,
    val endTime: String,
) {
    override fun toString(): String {
        return "FileInfo(fileName=$fileName, startTime=$startTime, endTime=$endTime)"
    }
}
