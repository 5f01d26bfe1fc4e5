/*
 * Carries mutable record query conditions, defaulting to page 0, all record types and no time
 * range.
 */
package app.playback

import com.mm.android.mobilecommon.entity.PBRecordType

import java.util.Date

class RecordQueryParams {
    //查询页码
    var pageNo = 0
    //原始通道号
    var channel = 0
    //开始时间
    var startTime: Date? = null
    //结束时间
    var endTime: Date? = null
    //查询条件： 录像回放
    var isPlaybackOnly = false
    //查询条件：是否逆向
    var isReverse = false
    //查询条件： 是否下载
    var isDownload = false
    //查询条件：录像类型
    var recordType: PBRecordType = PBRecordType.ALL
    //查询条件：排序
    var sortKey = "date_recordtype"
    /**
     * The default "winCell" keeps isEventWinCell false; only the exact string "eventWinCell" makes
     * it true.
     */
    var eventType =  "winCell"

    val recordTypeId: Int
        get() = recordType.recordType

    val isEventWinCell: Boolean
        get() = "eventWinCell" == eventType
}
