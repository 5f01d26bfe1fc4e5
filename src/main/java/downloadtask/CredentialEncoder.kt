/*
 * The parameters one record download task is started with: the device channel to download from and
 * its database channel id, the device serial, the time range (seconds), where the video and its
 * thumbnail are written, the record files (null for a download by time), the cloud fields (source
 * type, play token, stream info, PaaS) and the stream type. toJson packs them into the task's
 * download parameter, the string RecordDownloadManager stores with the task and hands to the
 * download SDK once the device passwords are attached.
 */
package downloadtask

import com.mm.android.playphone.playback.download.param.RecordFileList
import org.json.JSONArray
import org.json.JSONObject

data class CredentialEncoder(
    val downloadChannelId: Int,
    val dbChannelId: Int,
    val deviceSn: String,
    val start: Long,
    val end: Long,
    val localDavPath: String,
    val localJpgPath: String,
    val downloadNum: Int,
    val fileList: List<RecordFileList>?,
    val fromCloud: Boolean,
    val isPaas: Boolean,
    val sourceType: String,
    val playToken: String?,
    val streamInfoJson: String,
    val streamType: Int,
    val isOfflineDownloadPlan: Boolean
) {
    fun toJson(): String {
        val obj = JSONObject()
        obj.put("downloadChannelId", downloadChannelId)
        obj.put("dbChannelId", dbChannelId)
        obj.put("deviceSn", deviceSn)
        obj.put("start", start)
        obj.put("end", end)
        obj.put("localDavPath", localDavPath)
        obj.put("localJpgPath", localJpgPath)
        obj.put("downloadNum", downloadNum)
        // Without a file list the download goes by the time range alone.
        fileList?.let { files ->
            val array = JSONArray()
            files.forEach { array.put(it.toJson()) }
            obj.put("fileList", array)
        }
        obj.put("fromCloud", fromCloud)
        obj.put("isPaas", isPaas)
        obj.put("sourceType", sourceType)
        obj.put("playToken", playToken)
        obj.put("streamInfoJson", streamInfoJson)
        obj.put("streamType", streamType)
        obj.put("isOfflineDownloadPlan", isOfflineDownloadPlan)
        return obj.toString()
    }
}
