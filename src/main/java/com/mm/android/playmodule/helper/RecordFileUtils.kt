/*
 * Converts record file models and maps stream names to menu icons. toRecordFileInfoList turns
 * RecordFileInfoV1 entries into the RecordFileInfo list that LargeRecordManager passes to
 * searchRecords. copyRecordsWithChannel clones entries onto another channel and rewrites the fifth
 * path segment of their file names through switchRecordIdStream. getStreamResolutionRes picks a
 * drawable for a stream name and orientation.
 */
package com.mm.android.playmodule.helper

import android.text.TextUtils
import app.resources2.DrawableRes2 as DrawableRes
import com.android.dhsdk.play.common.RecordFileInfo
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.playmodule.dipatcher.StreamTypes

object RecordFileUtils {

    @JvmStatic
    fun toRecordFileInfoList(records: List<RecordFileInfoV1>?): List<RecordFileInfo> {
        // list is null only when records is null, and in that case a new empty list is returned.
        // Otherwise each entry maps one-to-one, in order.
        val list = records?.let { ArrayList<RecordFileInfo>(10) }
        records?.forEach { rec ->
            val fileInfo = RecordFileInfo()
            fileInfo.ch = rec.ch
            fileInfo.size = rec.size
            fileInfo.driveNo = rec.driveno
            fileInfo.startCluster = rec.startcluster
            fileInfo.recordFileType = rec.nRecordFileType
            fileInfo.importantReCId = rec.bImportantRecID
            fileInfo.hint = rec.bHint
            fileInfo.recType = rec.bRecType
            // The file name char array becomes a String. The start and end times go through
            // TimeUtils.NetTimeToSecode and are narrowed to Int.
            fileInfo.fileName = rec.filename.concatToString()
            fileInfo.beginTime = TimeUtils.NetTimeToSecode(rec.starttime).toInt()
            fileInfo.endTime = TimeUtils.NetTimeToSecode(rec.endtime).toInt()
            list?.add(fileInfo)
        }
        if (list == null) {
            return arrayListOf()
        }
        return list
    }

    @JvmStatic
    fun getStreamResolutionRes(streamName: String, isHor: Boolean): Int {
        // Names are matched ignoring case, in order. For example, "1080p" with isHor false gives
        // menu_first_stream_1080p, and each branch picks its _hor drawable when isHor is true.
        return when {
            "2K".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_2k_hor
                } else {
                    DrawableRes.menu_first_stream_2k
                }
            }
            "1080P".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_1080p_hor
                } else {
                    DrawableRes.menu_first_stream_1080p
                }
            }
            "720P".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_720p_hor
                } else {
                    DrawableRes.menu_first_stream_720p
                }
            }
            "2k+".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_2k_plus_hor
                } else {
                    DrawableRes.menu_first_stream_2k_plus
                }
            }
            "2.5k".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_2_5k_hor
                } else {
                    DrawableRes.menu_first_stream_2_5k
                }
            }
            "3k".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_3k_hor
                } else {
                    DrawableRes.menu_first_stream_3k
                }
            }
            "3.5k".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_3_5k_hor
                } else {
                    DrawableRes.menu_first_stream_3_5k
                }
            }
            "4k".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_4k_hor
                } else {
                    DrawableRes.menu_first_stream_4k
                }
            }
            "4.5k".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_4_5k_hor
                } else {
                    DrawableRes.menu_first_stream_4_5k
                }
            }
            "640p".equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_640p_hor
                } else {
                    DrawableRes.menu_first_stream_640p
                }
            }
            StreamTypes.SD.equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_hor
                } else {
                    DrawableRes.menu_first_stream_sd
                }
            }
            StreamTypes.HD.equals(streamName, true) -> {
                if (isHor) {
                    DrawableRes.menu_first_stream_hd_hor
                } else {
                    DrawableRes.menu_first_stream_hd
                }
            }
            "multi_channel_resolution_diff".equals(streamName, true) -> {
                // This name has a single drawable, whatever the orientation.
                DrawableRes.smb_icon_live_resolution_n
            }
            else -> {
                // Any name not matched above falls back to the 720P icons.
                if (isHor) {
                    DrawableRes.menu_first_stream_720p_hor
                } else {
                    DrawableRes.menu_first_stream_720p
                }
            }
        }
    }

    @JvmStatic
    fun copyRecordsWithChannel(items: List<RecordFileInfoV1>?, channelId: Int): List<RecordFileInfoV1> {
        // As in toRecordFileInfoList, null input yields a new empty list. Every field except ch
        // and the file name is copied from the source entry.
        val list = items?.let { ArrayList<RecordFileInfoV1>(10) }
        items?.forEach {
            val info = RecordFileInfoV1()
            info.ch = channelId
            // The name array is cloned, so the copy never shares it with the source, and the
            // switched id is then written over its start. Characters past the switched id's length
            // keep the cloned values.
            info.filename = it.filename.clone()
            val stream = switchRecordIdStream(info.filename.concatToString()).toCharArray()
            System.arraycopy(stream, 0, info.filename, 0, stream.size)
            info.size = it.size
            info.starttime = it.starttime
            info.endtime = it.endtime
            info.fileStartTime = it.fileStartTime
            info.fileEndTime = it.fileEndTime
            info.driveno = it.driveno
            info.startcluster = it.startcluster
            info.nRecordFileType = it.nRecordFileType
            info.bImportantRecID = it.bImportantRecID
            info.bHint = it.bHint
            info.bRecType = it.bRecType
            info.framenum = it.framenum
            list?.add(info)
        }
        if (list == null) {
            return arrayListOf()
        }
        return list
    }

    @JvmStatic
    fun switchRecordIdStream(recordId: String): String {
        // Trailing empty segments are dropped. So "/d/ch/day/001/f.dav" splits into "", "d", "ch",
        // "day", "001", "f.dav", and index 4 is "001".
        val setIP = recordId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Ids with fewer than five segments are returned unchanged.
        if (setIP.size < 5) {
            return recordId
        }
        // "001" becomes "002" and any other value becomes "001", so the example yields
        // "/d/ch/day/002/f.dav".
        if (setIP[4] == "001") {
            setIP[4] = "002"
        } else {
            setIP[4] = "001"
        }
        // Empty segments are skipped while rebuilding, so the result always starts with one slash
        // and repeated slashes collapse.
        val recordIdSub = StringBuilder()
        for (st in setIP) {
            if (!TextUtils.isEmpty(st)) {
                recordIdSub.append("/").append(st)
            }
        }

        return recordIdSub.toString()
    }

}
