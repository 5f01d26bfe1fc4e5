/*
 * Starts record downloads for a player window, for either one record clipped to a range or a list
 * of record files. It resolves which device channels to use, packs paths, cloud fields and time
 * bounds into a CredentialEncoder, and hands that to RecordDownloadManager. For a dual-eye device
 * in double-sync mode, a second task starts right after the main one. It shares the main
 * parameters but points at the sub channel, uses records copied for that channel and writes to
 * file names with a _1 suffix. The lookup helpers and attachPasswords work on stored download
 * tasks and fill the pwd and psk fields of their JSON parameter from the device and channel
 * stores.
 */
package com.mm.android.playphone.playback.download

import session.AppManager2
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.MD5Helper
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.Utils
import com.mm.android.playmodule.helper.RecordFileUtils
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import com.mm.android.playphone.playback.download.param.RecordFileList
import downloadtask.CredentialEncoder
import org.json.JSONObject
import playback.download.DownloadChannelInfo
import playback.download.RecordInfo2

object RecordDownloadHelper {



    fun downloadRecord(
        windowInfo: WindowInfo,
        isDoubleSync: Boolean,
        recordInfo: RecordInfo2,
        startTimestamp: Long = 0,
        endTimestamp: Long = 0
    ) {
        val camera = windowInfo.playerWindowInfo.camera
        // The value is 2 only when both bounds are positive, which means a clip was asked for;
        // otherwise it is 1.
        val pieceNum = if (startTimestamp > 0 && endTimestamp > 0) 2 else 1
        val channelInfo = createDownloadChannelInfo(windowInfo, isDoubleSync)

        // Bounds can only narrow the record: each one is used when it is positive and lies inside
        // the record, and otherwise the record's own edge is used. For a record from 100 to 200
        // with a start of 150 and an end of 250, the task gets 150 to 200.
        val realStartTimestamp = if (startTimestamp > 0 && startTimestamp > recordInfo.startTime) startTimestamp else recordInfo.startTime
        val realEndTimestamp = if (endTimestamp > 0 && endTimestamp < recordInfo.endTime) endTimestamp else recordInfo.endTime


        // The file entry keeps the full record span even when the task range is clipped.
        val recordFileList = com.mm.android.playphone.playback.download.param.RecordFileList()
        recordFileList.beginTime = recordInfo.startTime
        recordFileList.endTime = recordInfo.endTime
        recordFileList.fileStartTime = recordInfo.fileSize
        recordFileList.fileEndTime = recordInfo.duration
        recordFileList.setFileName(recordInfo.fileName)
        recordFileList.recordFileInfoV1=recordInfo.recordFile
        val param = buildDownloadParam(windowInfo, channelInfo, realStartTimestamp, realEndTimestamp, mutableListOf(recordFileList))
        val downloadManagerCenter = RecordDownloadManager.getInstance()
        downloadManagerCenter.startTask(camera, param, pieceNum)

        // subDownloadChannelId is above -1 only for a dual-eye device in double-sync mode, as set
        // by createDownloadChannelInfo.
        if (channelInfo.subDownloadChannelId > -1) {
            val fileNames = buildFileNames(param)
            // The main task has already started at this point, so these returns leave it running
            // without a sub-channel task.
            if (fileNames.isEmpty()) return
            val recordFile = recordInfo.recordFile?:return
            var replaceList = listOf(recordFile)

            // The record is retargeted to the sub database channel before its file name and info
            // are taken for the sub task.
            replaceList = RecordFileUtils.copyRecordsWithChannel(replaceList, channelInfo.subDBChannelId)

            val subRecordList = RecordFileList()
            subRecordList.beginTime = recordInfo.startTime
            subRecordList.endTime = recordInfo.endTime
            subRecordList.fileStartTime = recordInfo.fileSize
            subRecordList.fileEndTime = recordInfo.duration
            subRecordList.setFileName(String(replaceList[0].filename))
            subRecordList.recordFileInfoV1=replaceList[0]
            val davName = fileNames[0]
            val jpgName = fileNames[1]
            // copy keeps the main task's time range, cloud fields and token, and swaps only the
            // channel ids, local paths and file list.
            val subTaskParam: CredentialEncoder = param.copy(
                downloadChannelId = channelInfo.subDownloadChannelId,
                dbChannelId = channelInfo.subDBChannelId,
                localDavPath = davName,
                localJpgPath = jpgName,
                fileList = listOf(subRecordList)
            )
            RecordDownloadManager.getInstance().startTask(camera, subTaskParam, isSubDeviceRecord = true)
        }
    }

    /**
     * A null list starts a task with no file list and leaves the given bounds unchanged.
     */
    fun downloadRecordList(
        windowInfo: WindowInfo,
        isDoubleSync: Boolean,
        recordFileV1List: List<RecordFileInfoV1>?,
        source: Int,
        startTimestamp: Long,
        endTimestamp: Long,
    ) {
        var filteredStartTimestamp = startTimestamp
        var filteredEndTimestamp = endTimestamp
        val recordFileList: ArrayList<RecordFileList>?
        var recordStartTimestamp: Long
        var recordEndTimestamp: Long
        if (recordFileV1List != null) {
            recordFileList = ArrayList()
            var i = 0
            for (recordFile in recordFileV1List) {
                recordStartTimestamp = TimeUtils.getStampTime(recordFile.starttime.toString(), "yyyy-MM-dd HH:mm:ss")
                recordEndTimestamp = TimeUtils.getStampTime(recordFile.endtime.toString(), "yyyy-MM-dd HH:mm:ss")
                val record = RecordFileList()
                record.setFileName(String(recordFile.filename))
                record.beginTime = recordStartTimestamp
                record.endTime = recordEndTimestamp
                record.fileStartTime = recordFile.getFileStartTime()
                record.fileEndTime = recordFile.getFileEndTime()
                record.recordFileInfoV1 = recordFile
                recordFileList.add(record)
                // The first entry is taken as the earliest and the last as the latest, so the
                // bounds are narrowed to the listed files and never widened. With a start of -1,
                // an end of 500 and records 100 to 150 and 160 to 200, the task range becomes 100
                // to 200.
                if (i == 0 && (filteredStartTimestamp < 0 || filteredStartTimestamp < recordStartTimestamp)) {
                    filteredStartTimestamp = recordStartTimestamp
                }
                if (i == recordFileV1List.size - 1 && (filteredEndTimestamp < 0 || filteredEndTimestamp > recordEndTimestamp)) {
                    filteredEndTimestamp = recordEndTimestamp
                }
                i++
            }
        } else {
            recordFileList = null
        }
        val channelInfo = createDownloadChannelInfo(windowInfo, isDoubleSync)
        val param = buildDownloadParam(windowInfo, channelInfo, filteredStartTimestamp, filteredEndTimestamp, recordFileList)
        val camera = windowInfo.playerWindowInfo.camera
        val downloadManagerCenter = RecordDownloadManager.getInstance()
        downloadManagerCenter.startTask(camera, param, source)
        if (channelInfo.subDownloadChannelId > -1) {
            val fileNames = buildFileNames(param)
            // Returns with the main task already started when no sub file names exist or there is
            // no list to copy.
            if (fileNames.isEmpty() || recordFileV1List == null) return
            // The whole list is copied onto the sub channel, and then the entries are rebuilt the
            // same way as above, while the sub task keeps the narrowed range taken from param.
            val list: List<RecordFileInfoV1> = RecordFileUtils.copyRecordsWithChannel(recordFileV1List, channelInfo.subDBChannelId)
            val subRecordFileList = ArrayList<RecordFileList>()
            for (recordFile in list) {
                recordStartTimestamp = TimeUtils.getStampTime(recordFile.starttime.toString(), "yyyy-MM-dd HH:mm:ss")
                recordEndTimestamp = TimeUtils.getStampTime(recordFile.endtime.toString(), "yyyy-MM-dd HH:mm:ss")
                val subRecordFile = RecordFileList()
                subRecordFile.beginTime = recordStartTimestamp
                subRecordFile.endTime = recordEndTimestamp
                subRecordFile.fileStartTime = recordFile.getFileStartTime()
                subRecordFile.fileEndTime = recordFile.getFileEndTime()
                subRecordFile.setFileName(String(recordFile.filename))
                subRecordFile.recordFileInfoV1 = recordFile
                subRecordFileList.add(subRecordFile)
            }
            val davName = fileNames[0]
            val jpgName = fileNames[1]
            val subTaskParam: CredentialEncoder = param.copy(
                downloadChannelId = channelInfo.subDownloadChannelId,
                dbChannelId = channelInfo.subDBChannelId,
                localDavPath = davName,
                localJpgPath = jpgName,
                fileList = subRecordFileList
            )
            RecordDownloadManager.getInstance().startTask(camera, subTaskParam, source, true)
        }
    }


    /**
     * Non-dual-eye devices and dual-eye devices in single mode give one channel and leave both sub
     * ids at -1. Only dual-eye double-sync fills both pairs, and that is what makes the callers
     * start a second task.
     */
    private fun createDownloadChannelInfo(windowInfo: WindowInfo, isDoubleSync: Boolean): DownloadChannelInfo {
        var subDownloadChannelId = -1
        val subDBChannelId: Int
        val dbChannelId: Int
        val downloadChannelId: Int
        if (windowInfo.device.isDualEye) {
            if (isDoubleSync) {
                downloadChannelId = windowInfo.channelNum
                // A channel id that does not parse as an integer becomes -1 instead of throwing.
                dbChannelId = windowInfo.channelId.toIntOrNull() ?: -1
                subDownloadChannelId = windowInfo.subChannelNum
                subDBChannelId = windowInfo.subChannelId.toIntOrNull() ?: -1
            } else {
                // In single mode the shown cell decides the channel: when the child cell is shown,
                // the sub channel's number and id are used instead of the main ones.
                val isChild = windowInfo.playerWindowInfo.isShowChildCellInSingleMode
                downloadChannelId = if (isChild) windowInfo.subChannelNum else windowInfo.channelNum
                dbChannelId = if (isChild) windowInfo.subChannelId.toIntOrNull() ?: -1 else windowInfo.channelId.toIntOrNull() ?: -1
                subDBChannelId = -1
            }
        } else {
            dbChannelId = windowInfo.channelId.toIntOrNull() ?: -1
            downloadChannelId = windowInfo.channelNum
            subDBChannelId = -1
        }
        return DownloadChannelInfo(downloadChannelId, subDownloadChannelId, dbChannelId, subDBChannelId)
    }

    /**
     * downloadNum starts at 0, and a null cloudDevice gives false and empty strings for the
     * cloud-derived fields.
     */
    private fun buildDownloadParam(
        windowInfo: WindowInfo,
        downloadChannelInfo: DownloadChannelInfo,
        startTimestamp: Long,
        endTimestamp: Long,
        recordFileList: List<RecordFileList>?
    ): CredentialEncoder {
        val localPaths: Array<String> = getRecordPath2()
        val device = windowInfo.device
        val cloudDevice = device.cloudDevice
        // All three must hold: the device comes from the cloud, has a cloud device, and that cloud
        // device reports the by-time ability (PBSV1/PBSV2: records served by time range).
        val isOfflineDownloadPlan = device.isFromCloud && device.cloudDevice != null && device.cloudDevice.hasPlaybackByTimeAbility()

        val downloadChannelId = downloadChannelInfo.downloadChannelId
        val dbChannelId = downloadChannelInfo.dbChannelId

        val deviceSN = windowInfo.deviceSn
        val davPath = localPaths[0]
        val jpgPath = localPaths[1]
        val fromCloud = device.isFromCloud
        val isPaas = cloudDevice?.isPaasDevice ?: false
        val sourceType = cloudDevice?.sourceType ?: ""
        val playToken = Utils.getPlayToken(cloudDevice)
        val streamInfoJson = cloudDevice?.streamInfoJson ?: ""
        // Stream type 1 goes only to cloud devices whose deviceType is 1; every other device gets
        // 4.
        val streamType = if (device.isFromCloud && device.deviceType == 1) 1 else 4
        return CredentialEncoder(
            downloadChannelId = downloadChannelId,
            dbChannelId = dbChannelId,
            deviceSn = deviceSN,
            start = startTimestamp,
            end = endTimestamp,
            localDavPath = davPath,
            localJpgPath = jpgPath,
            downloadNum = 0,
            fileList = recordFileList,
            fromCloud = fromCloud,
            isPaas = isPaas,
            sourceType = sourceType,
            playToken = playToken,
            streamInfoJson = streamInfoJson,
            streamType = streamType,
            isOfflineDownloadPlan = isOfflineDownloadPlan
        )
    }

    // sub-channel files get a "_1" suffix before the extension
    private fun buildFileNames(parserInfo: CredentialEncoder): List<String> {
        // Returns the video name first and then the image name, skipping either path when it is
        // empty, and callers read them as index 0 and 1. For a.dav the result is a_1.dav.
        val fileNames: MutableList<String> = ArrayList()
        var pointIndex: Int
        var fileName: String
        if (parserInfo.localDavPath.isNotEmpty()) {
            pointIndex = parserInfo.localDavPath.lastIndexOf('.')
            fileName = parserInfo.localDavPath.substring(0, pointIndex) + "_" + 1 + parserInfo.localDavPath.substring(pointIndex)
            fileNames.add(fileName)
        }
        if (parserInfo.localJpgPath.isNotEmpty()) {
            pointIndex = parserInfo.localJpgPath.lastIndexOf('.')
            fileName = parserInfo.localJpgPath.substring(0, pointIndex) + "_" + 1 + parserInfo.localJpgPath.substring(pointIndex)
            fileNames.add(fileName)
        }
        return fileNames
    }

    /**
     * These are custom getters, so every access fetches the DAO for the current app context and
     * the name from getUsername(3) instead of caching one.
     */
    private val channelDao: ChannelDao
        get() = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3))

    private val deviceDao: DeviceDao
        get() = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3))

    /**
     * 获取通道 VK
     *
     * @param channelId
     * @param taskIndex
     */
    fun requestChannelVk(channelId: Int, taskIndex: Int) {
        LogUtil.i("DHRecordDownloadManager", "getChannelVK")
        // Only triggers the request through the main provider, and no result comes back to the
        // caller here.
        AppManager2.getMainProvider().getChannelVK(channelId, taskIndex)
    }

    /**
     * 根据设备通道 Id，获取 ChannelEntity
     *
     * @param channelId
     */
    fun getChannelEntity(channelId: Int): ChannelEntity? {
        // The id is lowered by 1000000 before the DAO lookup, so 1000005 queries 5.
        return channelDao.getChannelEntityById(channelId - 1000000)
    }

    /**
     * 根据设备序列号获取 DeviceEntity
     *
     * @param sn
     */
    fun getDeviceEntityBySn(sn: String?): DeviceEntity? {
        // A null or empty serial returns null without querying the DAO.
        return if (sn == null || sn.isEmpty()) null else deviceDao.getDeviceBySN(sn)
    }

    /**
     * 根据通道 id 获取对应的 Channel
     *
     * @param channelId
     */
    fun getChannel(channelId: Int): Channel? {
        return ChannelManager.instance().getChannelByID(channelId)
    }

    fun getDevice(channelId: Int): Device? {
        // Looks up the stored device that owns the given channel id.
        return DeviceManager.instance().getDeviceByChannelID(channelId)
    }

    /**
     * 根据是否来自云平台，获取对应的密码
     *
     * @param downloadInfo 下载任务
     */
    fun attachPasswords(downloadInfo: RecordDownloadInfo) {
        var pwd = ""
        var psk = ""
        // Cloud tasks take pwd from the device entity and psk from the channel's device serial,
        // while local tasks take only the stored device password. Any missing record leaves its
        // value as an empty string.
        if (downloadInfo.isCloud) {
            val deviceEntity = getDeviceEntityBySn(downloadInfo.deviceSN)
            if (deviceEntity != null) {
                pwd = deviceEntity.realPwd
                val channelEntity = getChannelEntity(downloadInfo.dbChannelId)
                if (channelEntity != null) {
                    psk = MD5Helper.encryptPsk(channelEntity.deviceSN)
                    // When encryptMode is 1 and cloudFreePwd is non-empty, cloudFreePwd replaces
                    // the serial as the psk input.
                    if (deviceEntity.encryptMode == 1) {
                        if (deviceEntity.cloudFreePwd != null && !deviceEntity.cloudFreePwd.isEmpty()) {
                            psk = MD5Helper.encryptPsk(deviceEntity.cloudFreePwd)
                        }
                    }
                }
            }

        } else {
            val device = getDevice(downloadInfo.dbChannelId)
            if (device != null) {
                pwd = device.passWord
            }

        }
        val param = downloadInfo.downloadParam
        // With no parameter nothing is written. Otherwise the JSON is parsed, psk is added only
        // for cloud tasks and pwd always, and the string is replaced. Text that is not valid JSON
        // makes the JSONObject constructor throw.
        if (param != null) {
            val obj: JSONObject = JSONObject(param)
            if (downloadInfo.isCloud) obj.put("psk", psk)
            obj.put("pwd", pwd)
            downloadInfo.downloadParam = obj.toString()
        }

    }
}
