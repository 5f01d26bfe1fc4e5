/*
 * Converts device-local recording query results into RecordInfo entries for playback lists. Each
 * entry takes its device serial, channel, platform and session from the shared request parameters.
 * Its times, file id, size, cover and event type come from the bean.
 */
package app.crypto

import com.talberel.autonet.dhcorecommon.bean.QueryLocalRecordsResp
import com.mm.android.mobilecommon.entity.RecReqParams
import com.mm.android.mobilecommon.entity.RecordInfo
import com.mm.android.mobilecommon.utils.TimeUtils

/**
 * 设备本地录像信息转换工具
 */
fun List<QueryLocalRecordsResp.DataBean?>.toRecordInfoList(
    recReqParams: RecReqParams?,
    sessionId: String?
): List<RecordInfo> = ArrayList<RecordInfo>().apply {
    // Null elements are skipped, and conversion continues with the entries after them.
    for (bean in this@toRecordInfoList) {
        // 跳过空元素
        if (bean == null) continue
        add(bean.toRecordInfo(recReqParams, sessionId))
    }
}

private fun QueryLocalRecordsResp.DataBean?.toRecordInfo(
    recReqParams: RecReqParams?,
    sessionId: String?
): RecordInfo = RecordInfo().apply {
    deviceSnCode = recReqParams?.deviceSn
    // A null channel becomes the string "null".
    channelIndex = recReqParams?.channelNum.toString()
    type = RecordInfo.RecordType.DeviceLocal
    val startTime = TimeUtils.changeTimeStrToStamp(this@toRecordInfo?.beginTime, "yyyy-MM-dd HH:mm:ss")
    val endTime = TimeUtils.changeTimeStrToStamp(this@toRecordInfo?.endTime, "yyyy-MM-dd HH:mm:ss")
    this.startTime = startTime
    // An end before the start is moved 6000 later. Example: start 1000, end 500 gives 6500.
    this.endTime = if (endTime < startTime) endTime + 6000 else endTime
    fileName = this@toRecordInfo?.recordId
    size = this@toRecordInfo?.fileLength ?: 0
    this.sessionId = sessionId
    coverImage = this@toRecordInfo?.converImage
    // Unrecognized or null types fall back to SaasDeviceAll.
    eventType = when(this@toRecordInfo?.type) {
        "normal" -> RecordInfo.RecordEventType.DeviceNormal
        "videomotion" -> RecordInfo.RecordEventType.DeviceDetect
        "human" -> RecordInfo.RecordEventType.DeviceHuman
        "muti" -> RecordInfo.RecordEventType.DeviceAllMuti
        else -> RecordInfo.RecordEventType.SaasDeviceAll
    }
    devPlatform = recReqParams?.platform ?: 0
}
