/*
 * Queries one day of a channel's recordings in time-window steps and hands the results to the
 * playback window held by the attached DeviceRecordView. fetchDeviceRecord clears the cached lists
 * for the page and event, attaches a placeholder camera built from already cached records, checks
 * playback permission, fills the view's recReqParams and sends the first provider query, choosing
 * the call by channel abilities and record type. One RecordSearchHandler then drives every later
 * step: onSearch rebuilds and resends the request, onUpdate feeds each batch into
 * notifyStepResult, onFinish steps the window back, and onSearchEnd maps end codes to view results
 * or retries once on the other stream type. notifyStepResult converts and de-duplicates records,
 * caches them in the view's maps, and either builds the first CameraPlayInfo with play parameters
 * or, once one exists for the page and event, restarts playback with the sorted batch.
 */
package com.mm.android.playmodule.manager.devicerecord

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import app.play.view.PlayPresenter
import app.play.view.TalkWindowPresenter
import app.playback.RecordQueryParams
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.common.RecordFileInfo
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.RecReqParams
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.entity.RecordInfo
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.RecordFileUtils
import com.mm.android.playmodule.mvp.presenter.BasePlaybackPresenter
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2
import com.ralrevel.common.SyncPlayMode
import com.galtedex.core.ui.timebar.DateSeekBar
import com.galtedex.core.utils.GsonUtils
import playinfo.CameraPlayInfo
import permission.DevicePermissions
import session.AppManager2
import search.RecordSearchHandler
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Works only through view, which must be set before fetchDeviceRecord; with view null most steps
 * are skipped by safe calls, while the channel!! reads in fetchDeviceRecord require a non-null
 * channel.
 */
class TodayRecordManager(
    mContext: Context,
    channelEntity: ChannelEntity?,
    deviceEntity: DeviceEntity?
) {

    private val context: Context = mContext
    /**
     * Readable from outside but written only here: fetchDeviceRecord reassigns it to the result of
     * resetChannelNumIfNeeded, which may have set num to 0 on the same object.
     */
    var channel: ChannelEntity? = channelEntity
        private set
    private val device: DeviceEntity? = deviceEntity
    /**
     * Supplies the presenter, play manager, cached record maps, request parameters and querying
     * flag, and receives result codes through onRecordResult.
     */
    var view: DeviceRecordView? = null

    /**
     * Maps a numeric record type id to the event type whose description goes into
     * recReqParams.recordEventType; for example 2 gives DeviceDetect, and any id outside 0, 2, 4
     * and 5, such as 1, 3 or 6, gives All.
     */
    private fun getEventType(type: Int): RecordInfo.RecordEventType {
        return when (type) {
            2 -> RecordInfo.RecordEventType.DeviceDetect
            0 -> RecordInfo.RecordEventType.DeviceNormal
            5 -> RecordInfo.RecordEventType.SmdTypeHuman
            4 -> RecordInfo.RecordEventType.SmdTypeVehicle
            else -> RecordInfo.RecordEventType.All
        }
    }

    /**
     * True only when the presenter is a PlayPresenter and the device in its current window reports
     * the ability; a missing window, device or cloud device gives false. Used beside
     * channel.hasAbility so either source can enable a query path.
     */
    private fun checkAbility(ability: String): Boolean {
        val presenter = view?.presenter
        if (presenter !is PlayPresenter) return false
        
        val window = presenter.getWindowInfo(presenter.getCurrentWindow())
        return window?.device?.cloudDevice?.hasAbility(ability) ?: false
    }

    /**
     * Acts only for a TalkWindowPresenter: when the current window's device is on window winIndex,
     * sets num to 0 on the given channel in place and returns that same object; otherwise the
     * channel comes back untouched, null included.
     */
    private fun resetChannelNumIfNeeded(winIndex: Int, channelEntity: ChannelEntity?): ChannelEntity? {
        val presenter = view?.presenter
        if (presenter !is TalkWindowPresenter) return channelEntity

        val window = presenter.getWindowInfo(presenter.getCurrentWindow()) ?: return channelEntity
        val device = window.device
        if (presenter.isDeviceOnWindow(winIndex, device) && channelEntity != null) {
            channelEntity.num = 0
        }
        return channelEntity
    }

    /**
     * Passed to the play parameter builders: true when a BasePlaybackPresenter reports any mode
     * other than SYNC_PLAY for the window, a null mode included; any other presenter is treated as
     * SYNC_PLAY and so gives false.
     */
    private val isAsyncPlay: (winIndex: Int) -> Boolean = { winIndex ->
        val syncPlayMode: SyncPlayMode? = if (view?.presenter is BasePlaybackPresenter) {
            (view?.presenter as? BasePlaybackPresenter)?.getSyncPlayMode(winIndex)
        } else {
            SyncPlayMode.SYNC_PLAY
        }
        syncPlayMode != SyncPlayMode.SYNC_PLAY
    }

    /**
     * Returns records cached in view.recordFileMap under winFlag that are on channelId, start on
     * the same day as start and carry the given playback type. Empty when the view, the key or
     * start is missing, or the cached list is empty.
     */
    private fun filterRecordFiles(winFlag: String, channelId: Int, start: Date?, playBackType: Int): List<RecordFileInfoV1> {
        val filterFileList = mutableListOf<RecordFileInfoV1>()
        val recordFileInfoList = view?.recordFileMap?.get(winFlag) ?: return filterFileList
        if (null == start) return filterFileList

        val startLong = TimeUtils.Date2NetTime(start)
        if (recordFileInfoList.isEmpty()) return filterFileList

        // The cached list is walked reversed, so for a list [a, b, c] where all match, the result
        // is [c, b, a].
        recordFileInfoList.reversed().forEach {
            if (it.ch == channelId && TimeUtils.sameOneDayByNET_TIME(
                    startLong,
                    it.starttime
                ) && it.nRecordFileType.toInt() == playBackType
            )
                filterFileList.add(it)
        }
        return filterFileList
    }

    /**
     * Keeps non-null records on channelId whose start falls on the same day as start, in input
     * order; winIndex is not read. A null start or list yields a new empty list.
     */
    private fun filterRecordsByDay(
        winIndex: Int,
        channelId: Int,
        start: Date?,
        allRecordFiles: List<RecordFileInfoV1?>?
    ): List<RecordFileInfoV1> {
        if (null == start) return mutableListOf()
        if (null == allRecordFiles) return mutableListOf()

        val startLong = TimeUtils.Date2NetTime(start)
        val sOneDayRecordFiles = mutableListOf<RecordFileInfoV1>()
        if (!allRecordFiles.isNullOrEmpty()) {
            for (record in allRecordFiles) {
                if (record == null) {
                    continue
                }
                if (record.ch != channelId) {
                    continue
                }
                if (!TimeUtils.sameOneDayByNET_TIME(startLong, record.starttime)) {
                    continue
                }
                sOneDayRecordFiles.add(record)
            }
        }
        return sOneDayRecordFiles
    }

    /**
     * Takes the first same-day record, falling back to the first record of the whole list when
     * none matches that day; the fallback needs allRecordFiles to be non-empty.
     */
    private fun findFirstRecord(winIndex: Int, channelId: Int, queryStartDate: Date?, allRecordFiles: List<RecordFileInfoV1>): RecordFileInfoV1 {
        val sOneDayRecordFiles = filterRecordsByDay(winIndex, channelId, queryStartDate, allRecordFiles)
        return if (!sOneDayRecordFiles.isNullOrEmpty()) sOneDayRecordFiles[0] else allRecordFiles[0]
    }

    /**
     * Mirror of findFirstRecord: last same-day record, or the last record overall when no record
     * falls on that day.
     */
    private fun findLastRecord(winIndex: Int, channelId: Int, queryStartDate: Date?, allRecordFiles: List<RecordFileInfoV1>): RecordFileInfoV1 {
        val sOneDayRecordFiles = filterRecordsByDay(winIndex, channelId, queryStartDate, allRecordFiles)
        return if (!sOneDayRecordFiles.isNullOrEmpty()) sOneDayRecordFiles[sOneDayRecordFiles.size - 1] else allRecordFiles[allRecordFiles.size - 1]
    }

    /**
     * Converts provider records into UI records for channelId in input order, clamping only the
     * first record's start up to queryStartDate and only the last record's end down to
     * queryEndDate. The clamps are written back into the RecordInfo objects themselves. Example: a
     * first record starting at 23:50 of the previous day with a query starting at 00:00 gets
     * starttime 00:00.
     */
    private fun toRecordFileInfos(
        recordInfos: List<RecordInfo?>,
        channelId: Int,
        queryStartDate: Date?,
        queryEndDate: Date?
    ): List<RecordFileInfoV1> {
        val uiRecords = mutableListOf<RecordFileInfoV1>()
        for (i in recordInfos.indices) {
            val recordInfo = RecordFileInfoV1()
            val calendar = Calendar.getInstance()

            recordInfos[i]?.startTime
            var startTime = recordInfos[i]?.startTime

            // 每一天的第一段录像开始时间和最后一段录像结束时间需要对齐查询起始和结束时间
            if (i == 0 && (recordInfos[i]?.startTime ?: 0L) < (queryStartDate?.time ?: 0L)) {
                recordInfos[i]?.startTime = queryStartDate?.time ?: 0L
                startTime = recordInfos[i]?.startTime ?: 0L
            }
            if (i == recordInfos.size - 1 && (recordInfos[i]?.endTime ?: 0L) > (queryEndDate?.time ?: 0L)) {
                recordInfos[i]?.endTime = queryEndDate?.time ?: 0L
            }


            // Uses the possibly clamped start; the end is read after its own clamp, so both
            // NetTime fields reflect the query bounds.
            calendar.timeInMillis = startTime ?: 0L
            recordInfo.starttime = TimeUtils.Calendar2NetTime(calendar)
            val endTime = recordInfos[i]?.endTime ?: 0L
            calendar.timeInMillis = endTime
            recordInfo.endtime = TimeUtils.Calendar2NetTime(calendar)
            recordInfo.filename = recordInfos[i]?.fileName?.toCharArray()
            recordInfo.ch = channelId
            uiRecords.add(recordInfo)
        }
        return uiRecords
    }

    /**
     * NetTime start of the last same-day record, or of the last record overall; the !! requires
     * the conversion to return a date.
     */
    private fun getLastRecordStartDate(winIndex: Int, channelId: Int, queryStartDate: Date?, allRecordFiles: List<RecordFileInfoV1>): Date {
        val lastRecord = findLastRecord(winIndex, channelId, queryStartDate, allRecordFiles)
        return TimeUtils.NetTimeToDataEX(lastRecord.starttime)!!
    }

    /**
     * Handles one batch of search results. params supplies page, event key, channel, record type
     * and query bounds; allRecordFileList is the list shared by all batches of one fetch, so
     * duplicates are checked against everything gathered so far. isEndStep and result matter only
     * when nothing has been gathered, and todayTime is not read.
     */
    private fun notifyStepResult(
        params: RecordQueryParams,
        recordInfos: List<RecordInfo?>?,
        allRecordFileList: ArrayList<RecordFileInfoV1>,
        isEndStep: Boolean,
        result: Int,
        todayTime: Long
    ) {
        // Batches arriving after the view turned inactive are dropped; a null view passes this
        // check.
        if (null != view && !view!!.isViewActive) return

        val eventType = params.eventType
        val pageNo = params.pageNo
        val channelId = params.channel
        val recordTypeId = params.recordTypeId
        val queryStartDate = params.startTime
        val queryEndDate = params.endTime
        var recordFiles = allRecordFileList

        if (recordInfos != null) {
            val mCalendar = Calendar.getInstance()
            // The batch is processed reversed, so its records are appended to recordFiles and to
            // the map in reverse of the provider's order.
            val reverseRecordInfos = recordInfos.reversed()
            
            for (recordInfo in reverseRecordInfos) {
                val recordFileInfo = RecordFileInfoV1()
                // These keep the unclipped times, in whole seconds (90,500 ms gives 90), and form
                // part of the duplicate key below.
                recordFileInfo.fileStartTime = (recordInfo?.startTime ?: 0L) / 1000
                recordFileInfo.fileEndTime = (recordInfo?.endTime ?: 0L) / 1000
                
                val startTime = recordInfo?.startTime ?: 0L
                var clippedStartTime = startTime
                // Here every record of the batch is clamped to the query range, and the clamp is
                // written back into the RecordInfo, so the same objects later handed to
                // toRecordFileInfos are already clamped.
                if ((recordInfo?.startTime ?: 0L) < (queryStartDate?.time ?: 0L)) {
                    recordInfo?.startTime = queryStartDate?.time ?: 0L
                    clippedStartTime = recordInfo?.startTime ?: 0L
                }
                if ((recordInfo?.endTime ?: 0L) > (queryEndDate?.time ?: 0L)) {
                    recordInfo?.endTime = queryEndDate?.time ?: 0L
                }
                
                mCalendar.timeInMillis = clippedStartTime
                recordFileInfo.starttime = TimeUtils.Calendar2NetTime(mCalendar)
                mCalendar.timeInMillis = recordInfo?.endTime ?: 0L
                val endTime = TimeUtils.Calendar2NetTime(mCalendar)
                recordFileInfo.endtime = endTime
                recordFileInfo.filename = recordInfo?.fileName?.toCharArray()
                recordFileInfo.ch = channelId
                
                // With recordTypeId -1, every record whose event type is not DeviceNormal is
                // marked with videoType 102.
                if (recordTypeId == -1 && RecordInfo.RecordEventType.DeviceNormal != recordInfo?.eventType) {
                    recordFileInfo.videoType = 102
                }
                // Carries the requested type rather than the record's own event type;
                // filterRecordFiles matches on this value.
                recordFileInfo.nRecordFileType = recordTypeId.toByte()
                
                // 去重
                if (!recordFiles.isNullOrEmpty()) {
                    var existFileInfo: RecordFileInfoV1? = null
                    for (info in recordFiles) {
                        // The duplicate key is file name plus unclipped start and end seconds;
                        // contentEquals treats two null names as equal.
                        if (recordFileInfo.filename.contentEquals(info.filename) &&
                            recordFileInfo.fileStartTime == info.fileStartTime &&
                            recordFileInfo.fileEndTime == info.fileEndTime) {
                            existFileInfo = info
                            break
                        }
                    }
                    if (existFileInfo != null) {
                        LogUtil.d(TAG, "去重复数据")
                        // A duplicate skips both the shared list and recordFileMap, so a repeated
                        // batch adds nothing.
                        continue
                    }
                }
                
                // recordFiles is the same reference as allRecordFileList, so this grows the list
                // shared across batches.
                recordFiles.add(recordFileInfo)
                
                // Store in recordFileMap, keeping the unclipped start time
                val recordFileInfo1 = RecordFileInfoV1()
                mCalendar.timeInMillis = startTime
                recordFileInfo1.starttime = TimeUtils.Calendar2NetTime(mCalendar)
                recordFileInfo1.endtime = endTime
                recordFileInfo1.filename = recordFileInfo.filename
                recordFileInfo1.ch = channelId
                recordFileInfo1.nRecordFileType = recordTypeId.toByte()
                
                // The entry for eventType is created on first use; the !! requires view and its
                // recordFileMap to exist at this point.
                val eventRecordFiles = view?.recordFileMap
                    ?.computeIfAbsent(eventType) { mutableListOf() }!!
                if (eventRecordFiles.none {
                        it.ch == channelId && it.nRecordFileType == recordFileInfo1.nRecordFileType &&
                            it.filename.contentEquals(recordFileInfo1.filename) &&
                            TimeUtils.NetTimeToSecode(it.starttime) == TimeUtils.NetTimeToSecode(recordFileInfo1.starttime) &&
                            TimeUtils.NetTimeToSecode(it.endtime) == TimeUtils.NetTimeToSecode(recordFileInfo1.endtime)
                    }) {
                    eventRecordFiles.add(recordFileInfo1)
                }
            }
        }

        // With any records gathered, the page's custom data picks the branch: none yet means
        // playback is set up from scratch; existing data means the batch is replayed into it.
        if (recordFiles.size > 0) {
            val cameraPlayInfo = view?.playManager?.getCustomData(pageNo, eventType)
            if (null == cameraPlayInfo) {
                // First and last records come from the same-day subset when possible, giving the
                // play range from the first start to the last end.
                val firstFile = findFirstRecord(pageNo, channelId, queryStartDate, recordFiles)
                val firstRecordStartTime = firstFile.starttime
                val lastFile = findLastRecord(pageNo, channelId, queryStartDate, recordFiles)
                val lastFileEndTime = lastFile.endtime

                val todayStartDate = TimeUtils.NetTimeToData(firstRecordStartTime)
                val todayEndDate = TimeUtils.NetTimeToData(lastFileEndTime)
                val cameraPlayInfo1 = CameraPlayInfo()

                cameraPlayInfo1.queryStartDate = queryStartDate
                cameraPlayInfo1.queryEndDate = queryEndDate

                val lastRecordStartDate = getLastRecordStartDate(pageNo, channelId, queryStartDate, recordFiles)
                cameraPlayInfo1.lastRecordStartDate = lastRecordStartDate  // 上一个存在录像的起始时间
                cameraPlayInfo1.queryStartOffset = (todayStartDate.time - cameraPlayInfo1.queryStartDate.time).toFloat() / 1000  // 查询开始时间与第一个多段录像日期的开始时间 的时间间隔
                
                // Progress is the day length from DateSeekBar divided by the recorded span in
                // seconds; a zero span uses divisor 1. Example: for a 3,600-second span the
                // progress is the day length over 3,600, and for a zero span it is the day length
                // itself.
                val spanSeconds = (todayEndDate.time - todayStartDate.time) / 1000
                val divisor = if (spanSeconds == 0L) 1L else spanSeconds
                var playProgress = (DateSeekBar.oneDaySecond.toFloat()) / divisor.toFloat()

                // A positive progress from the playback presenter takes precedence
                val pbPresenter = view?.presenter as? PlaybackPresenter2
                val pendingProgress: Float? = pbPresenter?.pendingProgress
                if (null != pendingProgress && pendingProgress > 0f) {
                    playProgress = pendingProgress
                }

                cameraPlayInfo1.playProgress = playProgress
                // Only same-day records on the channel are stored on the play info, while first
                // and last records were picked with the fallback to the whole list.
                cameraPlayInfo1.recordfiles = filterRecordsByDay(pageNo, channelId, queryStartDate, recordFiles)
                val filteredRecordsA = cameraPlayInfo1.recordfiles
                logRecordFiles(filteredRecordsA, TAG, "今日，把录像文件列表塞到窗口属性中")
                
                // Stored before setWindowKey so the next batch for this page and event finds it
                // and takes the other branch.
                view?.playManager?.putCustomData(pageNo, eventType, cameraPlayInfo1)
                view?.setWindowKey(pageNo, eventType)
                
                val channelIds = arrayListOf(channelId)
                // NetTime start and end are converted to seconds and narrowed to Int for the play
                // range.
                val startTime = TimeUtils.NetTimeToSecode(firstRecordStartTime).toInt()
                val endTime = TimeUtils.NetTimeToSecode(lastFileEndTime).toInt()
                
                // The record list passed here is read from recordFileMap under the event key,
                // newest first, filtered to this channel, day and record type.
                val playParams = PlayHelper.buildPBPlayParamsByChannelId(
                    context,
                    pageNo,
                    channelIds,
                    true,
                    startTime,
                    endTime,
                    firstFile.filename?.let { String(it) },
                    firstFile.nRecordFileType.toInt(),
                    0,
                    "",
                    0,
                    filterRecordFiles(eventType, channelId, queryStartDate, recordTypeId),
                    isAsyncPlay(params.pageNo)
                )
                
                // A PlaybackPresenter2 binds only when its window tag equals this query's event
                // key, so results for another event window do not take its listener; any other
                // PlayPresenter always binds.
                if (playParams != null) {
                    val presenter = view?.presenter
                    if (presenter is PlayPresenter) {
                        if (presenter is PlaybackPresenter2) {
                            if (presenter.playWindowTag == params.eventType) {
                                presenter.setWindowListener(pageNo, playParams, true)
                            }
                        } else {
                            presenter.setWindowListener(pageNo, playParams, true)
                        }
                    }
                }
            } else {
                // Later batches: only the batch itself, not the accumulated list, is converted,
                // sorted by begin time and passed to startPlayback both as JSON and as a list.
                if (recordInfos != null) {
                    val records = toRecordFileInfos(recordInfos, channelId, queryStartDate, queryEndDate)
                    if (records.isNotEmpty()) {
                        val recInfos = records
                        val sortedRecords = sortByBeginTime(RecordFileUtils.toRecordFileInfoList(recInfos))
                        val recordsJson = Gsoner.getInstance().toJson(sortedRecords)
                        
                        (view?.presenter as PlayPresenter).startPlayback(
                            pageNo,
                            recordsJson,
                            sortedRecords as MutableList<RecordFileInfo>,
                            true
                        )
                        
                        // Dual-eye devices also get the sub-channel's records
                        val windowInfo = (view?.presenter as PlayPresenter).getWindowInfo(pageNo)
                        // The sub-channel list copies the same records with the channel replaced
                        // by getSubChannelId and goes through startRecordSearch with 1 as the
                        // second argument; any exception here is swallowed, leaving the
                        // main-channel playback already started untouched.
                        if (windowInfo != null && isDualEye(windowInfo.device)) {
                            try {
                                val subChannelId = windowInfo.getSubChannelId()
                                val subChannelRecords = RecordFileUtils.copyRecordsWithChannel(recInfos, subChannelId.toInt())
                                val sortedSubRecords = sortByBeginTime(RecordFileUtils.toRecordFileInfoList(subChannelRecords))
                                val subRecordsJson = Gsoner.getInstance().toJson(sortedSubRecords)
                                
                                (view?.presenter as PlayPresenter).startRecordSearch(
                                    pageNo,
                                    1,
                                    subRecordsJson,
                                    sortedSubRecords as MutableList<RecordFileInfo>,
                                    true
                                )
                            } catch (e: Exception) {
                                // Ignore error
                            }
                        }
                    }
                }
                
                // The existing play info has its record list and last-start date refreshed from
                // the shared list, then is stored again under the same page and event.
                if (cameraPlayInfo is CameraPlayInfo) {
                    cameraPlayInfo.recordfiles = filterRecordsByDay(pageNo, channelId, queryStartDate, recordFiles)
                    val filteredRecordsB = cameraPlayInfo.recordfiles
                    logRecordFiles(filteredRecordsB, TAG, "今日.录像文件列表塞到窗口属性中")
                    val lastRecordStartDate = getLastRecordStartDate(pageNo, channelId, queryStartDate, recordFiles)
                    cameraPlayInfo.lastRecordStartDate = lastRecordStartDate
                }
                view?.playManager?.putCustomData(pageNo, eventType, cameraPlayInfo)
                view?.setWindowKey(pageNo, eventType)
            }
        } else if (isEndStep && result != 0) {
            view?.onRecordResult(pageNo, result, channelId, params.eventType)
        }
    }

    /**
     * Starts a one-day record query for params. Requires channel non-null and view set; it resets
     * per-page caches, attaches a placeholder camera, then returns early when playback is not
     * permitted or params is a download, or else sends the first provider query whose handler
     * drives the remaining steps.
     */
    fun fetchDeviceRecord(params: RecordQueryParams) {
        LogUtil.d(TAG, "Today.fetchDeviceRecord")
        
        val pageNo = params.pageNo
        val queryStartDate = params.startTime
        val queryEndDate = params.endTime
        val channelId = params.channel
        val recordTypeId = params.recordTypeId
        val eventType = params.eventType
        
        // Step size is one hour (3,600,000 ms) with VideoSorting, six hours (21,600,000 ms) with
        // SNDMV or RECORDFILTER, else one hour; each check accepts the ability on the channel or
        // on the current window's device, and VideoSorting wins when both are present.
        val steppedMs: RecordTimeWindow =
            if (channel!!.hasAbility("VideoSorting") || checkAbility("VideoSorting")) {
                RecordTimeWindow(TimeUnit.HOURS.toMillis(1))
            } else if (channel!!.hasAbility("SNDMV") ||checkAbility("SNDMV")
                || channel!!.hasAbility("RECORDFILTER") || checkAbility("RECORDFILTER")
            ) {
                RecordTimeWindow(TimeUnit.HOURS.toMillis(6))
            } else {
                RecordTimeWindow(TimeUnit.HOURS.toMillis(1))
            }

            // Single-element array so the handler can flip the stream type on retry: 1 for a Paas
            // device, otherwise the channel's playbackStream, or 0 without a channel.
            val mPlayBackStreamType = intArrayOf(if (device != null && device.isPaasDevice) 1
            else if (channel != null) channel!!.playbackStream else 0)
        
        // Read before resetChannelNumIfNeeded may zero num, so every request and the permission
        // check use the original number.
        val realChannelNum = channel?.num ?: 0
        // allRecordInfoList collects every update with the newest batch at the front;
        // allRecordFileList receives a copy of it only when a search ends with records.
        val allRecordInfoList = ArrayList<RecordInfo>()
        val allRecordFileList = ArrayList<RecordInfo>()
        
        var currentAllRecords = view?.allRecordFileMap?.get(pageNo)
        
        // Event-cell queries start from empty caches for this page and for the event key in
        // recordFileMap.
        if (params.isEventWinCell) {
            if (currentAllRecords != null) {
                if (currentAllRecords.isNotEmpty()) {
                    currentAllRecords.clear()
                }
            }
            val recordFileList = view?.recordFileMap?.get(params.eventType)
            if (recordFileList != null) {
                if (recordFileList.isNotEmpty()) {
                    recordFileList.clear()
                }
            }
        }
        
        // Creates the per-page map on first use and registers it with the view so later fetches
        // for the page share it.
        if (currentAllRecords == null) {
            currentAllRecords = HashMap<String, MutableList<RecordFileInfoV1>>()
            view?.allRecordFileMap?.put(pageNo, currentAllRecords)
        }
        
        val eventRecordList = currentAllRecords[eventType] ?: mutableListOf<RecordFileInfoV1>().also { eventList ->
            currentAllRecords[eventType] = eventList
        }
        // The event list is always cleared, and todayRecordFiles is a new ArrayList copy, so
        // batches of this fetch accumulate there, not in the view's per-page map entry.
        eventRecordList.clear()
        
        val todayRecordFiles = ArrayList<RecordFileInfoV1>(eventRecordList)
        // While true, an empty search result triggers one retry on the other stream type; Paas
        // devices clear it before the first query, and record types 4 and 5 clear it on the SNDMV
        // or RECORDFILTER path.
        val isOpenPaasDevice = booleanArrayOf(true)

        // Called with false before any query; the retry path brackets its restart with true and
        // then false.
        view?.onStreamChanged(false)

        val channelIds = arrayListOf(channelId)
        // Records already cached under the event key for this channel, day and type give the
        // placeholder range; without them the query bounds are used in seconds, e.g. a start of
        // 86,400,000 ms gives 86,400.
        val filteredRecords = filterRecordFiles(eventType, channelId, queryStartDate, recordTypeId)
        
        val today1 = if (filteredRecords.isNotEmpty()) {
            // Both ends come from the record that sortByFileStartTime puts first, so the
            // placeholder range spans that single record.
            TimeUtils.NetTimeToSecode(filteredRecords.sortByFileStartTime()[0].starttime).toInt()
        } else {
            ((queryStartDate?.time ?: 0L) / 1000).toInt()
        }
        
        val today2 = if (filteredRecords.isNotEmpty()) {
            TimeUtils.NetTimeToSecode(filteredRecords.sortByFileStartTime()[0].endtime).toInt()
        } else {
            ((queryEndDate?.time ?: 0L) / 1000).toInt()
        }
        
        // "temp" is a placeholder file name at this stage; notifyStepResult later builds
        // parameters with the real first file name.
        val cameraPlayParams = PlayHelper.buildPBPlayParamsByChannelId(
            context,
            pageNo,
            channelIds,
            true,
            today1,
            today2,
            "temp",
            recordTypeId,
            0,
            "",
            0,
            filteredRecords,
            isAsyncPlay(params.pageNo)
        )
        
        val windowAttrs = cameraPlayParams?.cameras
        if (windowAttrs != null && !windowAttrs.isEmpty()) {
            // Only the first camera is attached. One with a child camera is set to TopBottom when
            // this page is the maximised window or the page shows a single cell; otherwise its
            // mode is left as is.
            val camera = windowAttrs[0] as Camera
            if (camera.childCamera != null) {
                if (view?.playManager != null &&
                    view?.playManager?.proxy != null &&
                    view?.playManager?.proxy?.getWindowMaxed() == pageNo
                ) {
                    camera.setCellWindowMode(CellWindowMode.TopBottom)
                } else if (view?.playManager != null &&
                    view?.playManager?.proxy != null &&
                    view?.playManager?.proxy?.pageCellNumber == 1
                ) {
                    camera.setCellWindowMode(CellWindowMode.TopBottom)
                }
            }

            view?.playManager?.setExtandAttributes(cameraPlayParams?.extendAttributes)
            view?.playManager?.attachCamera(pageNo, windowAttrs[0] as Camera)

            // For a TalkWindowPresenter, split mode is set for its current window, or window 0
            // when that is unavailable.
            if (view?.presenter is TalkWindowPresenter) {
                val talkWindowPresenter = view?.presenter as? TalkWindowPresenter
                if (talkWindowPresenter != null) {
                    talkWindowPresenter.setSplitMode(
                        (view?.presenter as? TalkWindowPresenter)?.getCurrentWindow() ?: 0
                    )
                }
            }
        }
        
        // The handler's later requests read channel through the property, so they see this
        // possibly num-reset channel.
        val queryChannel = resetChannelNumIfNeeded(params.pageNo, channel)
        channel = queryChannel
        
        // Without playback permission the view receives 8005 on the main thread and no query is
        // sent.
        if (!DevicePermissions.DevicePermissionsFactory.create(queryChannel?.deviceSN, realChannelNum.toString()).canPlayback()) {
            Handler(context.mainLooper).post {
                view?.onRecordResult(pageNo, 8005, channelId, params.eventType)
            }
            return
        }
        
        // Download requests stop after caches are reset and the camera attached, without querying.
        if (params.isDownload) {
            LogUtil.d(TAG, "fakeQuery.return")
            return
        }

        // One handler serves every step of this fetch and captures its locals: the step window,
        // stream-type array, retry flag, accumulated lists and queryChannel.
        val recordSearchHandler: RecordSearchHandler<RecordInfo> = object : RecordSearchHandler<RecordInfo>() {
            // Rebuilds the request for the window's current range and sends the next query with
            // this same handler. A passed list carries its first item's session id into the
            // request; the retry passes null and keeps the previous id. Branches mirror the first
            // request, except type 6 passes false as its last argument and types 1, 2, 3 pass 0 or
            // 1 by view.isQuerying.
            override fun onSearch(list: List<RecordInfo?>?) {
                if (null != view && !view!!.isViewActive) return
                
                view?.recReqParams?.deviceSn = channel?.deviceSN
                view?.recReqParams?.channelNum = realChannelNum
                view?.recReqParams?.startTime = steppedMs.getWindowStartMillis()
                view?.recReqParams?.endTime = steppedMs.getWindowEndMillis()
                view?.recReqParams?.recordEventType = getEventType(recordTypeId).description
                view?.recReqParams?.playbackType = recordTypeId
                view?.recReqParams?.events = params.recordType.getEvents()
                view?.recReqParams?.streamType = mPlayBackStreamType[0]
                
                if (!list.isNullOrEmpty() && list.size > 0) {
                    view?.recReqParams?.sessionId = list[0]?.sessionId
                }

                // Read once for the log; each query call reads isReachedDayStart again as its end
                // flag.
                val isEnd = steppedMs.isReachedDayStart
                val json = GsonUtils.toJson2(view?.recReqParams)
                LogUtil.d(TAG, "请求参数，isEnd:$isEnd, params:$json")

                if (queryChannel!!.hasAbility("VideoSorting") || checkAbility("VideoSorting")) {
                    AppManager2.getRecordProvider()
                        .queryRecordsWithChannel<RecordInfo>(
                            view?.recReqParams,
                            channel,
                            true,
                            steppedMs.isReachedDayStart,
                            this
                        )
                } else if (queryChannel?.hasAbility("SNDMV") == true || checkAbility("SNDMV")
                    || queryChannel?.hasAbility("RECORDFILTER") == true || checkAbility("RECORDFILTER")
                ) {
                    AppManager2.getRecordProvider()
                        .queryRecordsForChannel<RecordInfo>(
                            view?.recReqParams,
                            recordTypeId,
                            queryChannel,
                            steppedMs.isReachedDayStart,
                            this
                        )
                } else when (recordTypeId) {
                    6 -> {
                        AppManager2.getRecordProvider()
                            .queryRecordsByChannel<RecordInfo>(
                                view?.recReqParams,
                                1,
                                steppedMs.isReachedDayStart,
                                this,
                                false
                            )
                    }

                    1, 2, 3 -> {
                        AppManager2.getRecordProvider()
                            .queryRecordFiles(
                                view?.recReqParams,
                                if (view?.isQuerying == true) 0 else 1,
                                recordTypeId,
                                steppedMs.isReachedDayStart,
                                this
                            )
                    }

                    4, 5 -> {
                        AppManager2.getRecordProvider()
                            .queryRecordsInRange<RecordInfo>(
                                view?.recReqParams,
                                0,
                                steppedMs.isReachedDayStart,
                                this
                            )
                    }

                    else -> {
                        AppManager2.getRecordProvider()
                            .queryRecordSummary<RecordInfo>(
                                view?.recReqParams,
                                steppedMs.isReachedDayStart,
                                this
                            )
                    }
                }
            }

            // Maps the end code to a view result: 4 gives 8003; 7, 23029, 11, 12 and 13 give 8002;
            // other codes go to the retry or to the empty-result mapping. Afterwards the query is
            // cancelled only when neither SNDMV nor RECORDFILTER is on the channel or the window
            // device.
            @SuppressLint("HandlerLeak")
            override fun onSearchEnd(errorCode: Int) {
                LogUtil.d(TAG, "searchEnd = $errorCode")
                if (null != view && !view!!.isViewActive) return
                when (errorCode) {
                    4 -> {
                        view?.onRecordResult(pageNo, 8003, channelId, params.eventType)
                        if (!queryChannel!!.hasAbility("SNDMV") && !checkAbility("SNDMV")
                            && !queryChannel.hasAbility("RECORDFILTER") && !checkAbility("RECORDFILTER")) {
                            AppManager2.getRecordProvider().cancelRecordQuery(view?.recReqParams)
                        }
                    }
                    7, 23029, 11, 12, 13 -> {
                        view?.onRecordResult(pageNo, 8002, channelId, params.eventType)
                        if (!queryChannel!!.hasAbility("SNDMV") && !checkAbility("SNDMV")
                            && !checkAbility("RECORDFILTER") && !queryChannel.hasAbility("RECORDFILTER")) {
                            AppManager2.getRecordProvider().cancelRecordQuery(view?.recReqParams)
                        }
                    }
                    else -> {
                        LogUtil.d(TAG, "errorCode = $errorCode")
                        // No update of this fetch delivered any record.
                        if (allRecordInfoList.size <= 0) {
                            // Single retry: stream type 1 becomes 2 and any other value becomes 1,
                            // the flag is cleared so it cannot repeat, the step window is reset
                            // and onSearch reruns with no list. Example: starting from
                            // playbackStream 0, the retry asks for 1.
                            if (isOpenPaasDevice[0]) {
                                mPlayBackStreamType[0] = if (mPlayBackStreamType[0] == 1) 2 else 1
                                val bitStreamType = mPlayBackStreamType[0]
                                LogUtil.d(
                                    "V1.99.410",
                                    "PaasDeviceSpecial-----查询码流2-------- mPlayBackStreamType = $bitStreamType"
                                )
                                isOpenPaasDevice[0] = false

                                view?.onStreamChanged(true)
                                steppedMs.reset()
                                onSearch(null)
                                view?.onStreamChanged(false)
                                return
                            }
                            // Codes -1, 17001, 285409284, 14700 and 14701 report 8001; every other
                            // code reports 8002.
                            if (errorCode == -1
                                || errorCode == 17001
                                || errorCode == 285409284
                                || errorCode == 14700
                                || errorCode == 14701
                            ) {
                                view?.onRecordResult(pageNo, 8001, channelId, params.eventType)
                            } else {
                                view?.onRecordResult(pageNo, 8002, channelId, params.eventType)
                            }
                        } else {
                            // With records, the file list is replaced by a copy of everything
                            // collected.
                            allRecordFileList.clear()
                            allRecordFileList.addAll(allRecordInfoList)
                        }
                        if (!queryChannel!!.hasAbility("SNDMV") && !checkAbility("SNDMV")
                            && !queryChannel.hasAbility("RECORDFILTER") && !checkAbility("RECORDFILTER")) {
                            AppManager2.getRecordProvider().cancelRecordQuery(view?.recReqParams)
                        }
                    }
                }
            }

            // Items are inserted at the front in reverse, so the batch lands first in its original
            // order: existing [x] plus batch [a, b] gives [a, b, x]. The batch is then processed
            // as a non-final step with result 0.
            override fun onUpdate(list: List<RecordInfo?>?) {
                val json = GsonUtils.toJson2(list)
                LogUtil.d(TAG, "update：$json")
                list?.reversed()?.forEach { item ->
                    item?.let { allRecordInfoList.add(0, it) }
                }
                notifyStepResult(
                    params,
                    list,
                    todayRecordFiles,
                    false,
                    0,
                    steppedMs.dayStartMillis
                )
            }

            // Steps the window back after each finished query; the next onSearch reads the new
            // start and end.
            override fun onFinish() {
                steppedMs.stepBack()
            }
        }
        
        // A fresh RecReqParams goes to queryRecords before the fields below are written through
        // view.recReqParams.
        view?.queryRecords(RecReqParams())

        view?.recReqParams?.deviceSn = channel?.deviceSN
        view?.recReqParams?.channelNum = realChannelNum
        view?.recReqParams?.startTime = steppedMs.getWindowStartMillis()
        view?.recReqParams?.endTime = steppedMs.getWindowEndMillis()
        view?.recReqParams?.recordEventType = getEventType(recordTypeId).getDescription()
        view?.recReqParams?.playbackType  = recordTypeId
        view?.recReqParams?.events = params.recordType.getEvents()
        view?.recReqParams?.streamType = mPlayBackStreamType[0]
        // eventQuery is set only here, true for the "eventWinCell" key; onSearch does not write
        // it.
        view?.recReqParams?.eventQuery = "eventWinCell" == params.eventType
        val json = GsonUtils.toJson2(view?.recReqParams)
        LogUtil.d(TAG, "query.params-1:$json")
        // Paas devices never take the empty-result stream retry.
        if (device != null && device.isPaasDevice) {
            isOpenPaasDevice[0] = false
        }

        // First request: VideoSorting uses queryRecordsWithChannel; otherwise SNDMV or
        // RECORDFILTER use queryRecordsForChannel; otherwise the record type picks the call. The
        // order matches onSearch, so every step of one fetch uses the same call family.
        if (!queryChannel!!.hasAbility("VideoSorting") && !checkAbility("VideoSorting")) {
            if (channel!!.hasAbility("SNDMV") || checkAbility("SNDMV")
                || channel!!.hasAbility("RECORDFILTER") || checkAbility("RECORDFILTER")
            ) {
                if (recordTypeId == 4 || recordTypeId == 5) {
                    isOpenPaasDevice[0] = false
                }
                // Stores a playback start marker and the current time in preferences before the
                // first SNDMV or RECORDFILTER request.
                SPUtils.put("playTimeStartType", "playback")
                SPUtils.put("playBackTimeStart", System.currentTimeMillis())
                LogUtil.d(TAG, "首次请求：searchRecordBySNDMV")

                AppManager2.getRecordProvider()
                    .queryRecordsForChannel<RecordInfo>(
                        view?.recReqParams,
                        recordTypeId,
                        channel,
                        steppedMs.isReachedDayStart,
                        recordSearchHandler
                    )

            } else {
                when (recordTypeId) {
                    // Type 6 passes true as its last argument only on this first request; onSearch
                    // passes false.
                    6 -> {
                        LogUtil.d(TAG, "首次请求：getGoodsTestingRecords")

                        AppManager2.getRecordProvider()
                            .queryRecordsByChannel<RecordInfo>(
                                view?.recReqParams,
                                1,
                                steppedMs.isReachedDayStart,
                                recordSearchHandler,
                                true
                            )

                    }

                    1, 2, 3 -> {
                        LogUtil.d(TAG, "首次请求：getSpecificRecord")
                        // The first request always passes 0 as the second argument; onSearch
                        // passes 0 or 1 depending on view.isQuerying.
                        AppManager2.getRecordProvider()
                            .queryRecordFiles(
                                view?.recReqParams,
                                0,
                                recordTypeId,
                                steppedMs.isReachedDayStart,
                                recordSearchHandler
                            )

                    }

                    4, 5 -> {
                        LogUtil.d(TAG, "首次请求：getSmdDeviceRecords")
                        AppManager2.getRecordProvider()
                            .queryRecordsInRange<RecordInfo>(
                                view?.recReqParams,
                                0,
                                steppedMs.isReachedDayStart,
                                recordSearchHandler
                            )

                    }

                    else -> {
                        LogUtil.d(TAG, "首次请求：getDeviceRecords")
                        AppManager2.getRecordProvider()
                            .queryRecordSummary<RecordInfo>(
                                view?.recReqParams,
                                steppedMs.isReachedDayStart,
                                recordSearchHandler
                            )

                    }
                }
            }
        } else {
            LogUtil.d(TAG, "首次请求：searchRecordByVSTQ")
            AppManager2.getRecordProvider()
                .queryRecordsWithChannel<RecordInfo>(
                    view?.recReqParams,
                    channel,
                    true,
                    steppedMs.isReachedDayStart,
                    recordSearchHandler
                )
        }
        
        // The handler is registered with the view for this page only after the first request has
        // been sent.
        view?.setSearchHandler(pageNo, recordSearchHandler)
    }

    companion object {
        private const val TAG = "TodayRecordManager"
    }
}
