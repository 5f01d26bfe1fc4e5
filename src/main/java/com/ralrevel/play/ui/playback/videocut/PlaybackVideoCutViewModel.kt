/*
 * Drives a one-window playback screen where the user picks a clip range out of recorded video.
 * startVideoCut reads the intent and sets up a PlayManagerProxy. It then loads the parent camera,
 * and an optional child camera, that the play provider registered under ids from the intent. Their
 * record file lists become second-of-day ranges, which are published through flows together with
 * the playhead, the selected time text and a timeline config. startVideoCut must run first,
 * because it sets firstRecordBegin, and every later conversion from seconds-of-day back to Unix
 * seconds is anchored to that day. After that, onSelectTimeChanged and onActionBtnClick start,
 * seek or stop window 0, and a media-play listener reports progress and stops playback past the
 * selection end.
 */
package com.ralrevel.play.ui.playback.videocut

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.camera.PBCamera.CloudPBCamera
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.common.RecordFileInfo
import com.android.dhsdk.play.customview.ICustomViewGenerator
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.customview.PlayerFailedCustomView
import com.ralrevel.play.customview.PlayerLoadingCustomView
import com.ralrevel.play.customview.PlayerOfflineModeCustomView
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.ralrevel.play.customview.PlayerSleepModeBgCustomView
import com.ralrevel.play.customview.PlayerSleepModeCustomView
import com.ralrevel.play.ui.playback.videocut.customview.RecordCutActionCustomView
import com.ralrevel.play.ui.playback.videocut.customview.RecordCutBackgroundCustomView
import com.galtedex.core.base.BaseViewModel
import logging.AppLogger
import session.AppManager2
import message.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.resources4.StringIds
import utils.toIntSafely
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone

/**
 * Serves as the PlayerAbility that the overlay views read snapshots and playManager from, and as
 * the action listener of the cut action view. It is also a MessageDispatcher that the play
 * provider can reach between startVideoCut and onCleared.
 */
class PlaybackVideoCutViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher,
    RecordCutActionCustomView.OnActionListener {

    /**
     * 录像裁剪来源
     */
    private var recordCutSource: Int = 0

    /**
     * Set to true only in onActionBtnClick after playSingle. onSelectTimeChanged reacts to a
     * finished drag only while it is true, and clears it when it stops window 0 because the
     * selection has no recording.
     */
    private var playing: Boolean = false

    /**
     * Selection bounds in seconds of day, exactly as the selector last reported them. Both stay 0
     * until the first onSelectTimeChanged call.
     */
    private var startTimeSecond: Int = 0
    private var endTimeSecond: Int = 0
    /**
     * Unix seconds of the record that anchors the day. It stays 0 until loadRecordFilesForCamera
     * finds a record, and while it is 0 the conversions anchor to the local day containing epoch
     * second 0.
     */
    private var firstRecordBegin: Int = 0

    /**
     * Selection bounds converted to Unix seconds on firstRecordBegin's day. Playback starts only
     * when both are positive.
     */
    private var startTimestamp: Long = 0
    private var endTimestamp: Long = 0
    /**
     * Selected time from the intent, in Unix seconds. A value of 0 makes filterRecordFiles return
     * null, so the raw record lists are used.
     */
    private var seekTimestamp: Long = 0
    /**
     * Extra clamp window that filterRecordFiles applies. The defaults of 0 and Long.MAX_VALUE
     * leave records unclamped.
     */
    private var queryStartTimestamp: Long = 0
    private var queryEndTimestamp: Long = 0
    /**
     * Download range in Unix seconds, where 0 means none. loadRecordFilesForCamera overwrites it
     * with the matched record's bounds, and playback uses it as a floor for the start time and a
     * ceiling for the end time.
     */
    private var downloadStartTime: Long = 0
    private var downloadEndTime: Long = 0

    /**
     * Registry keys for the cameras held by the play provider. onCleared removes those entries
     * again.
     */
    private var cameraId: String? = null
    private var childCameraId: String? = null

    /**
     * Returned by getSnapshotPath: the sub path for sub-window 1, the parent path for every other
     * index.
     */
    private var parentSnapshotPath: String? = null
    private var subSnapshotPath: String? = null
    /**
     * Parcelable from the intent, matched against device-deleted and record-append events. While
     * it is null, neither kind of event matches.
     */
    private var playEntity: DevicePlayEntity? = null

    /**
     * 暴露给自定义视图使用
     */
    @get:JvmName("getPlayManagerProxy")
    val playManager: PlayManagerProxy by lazy { PlayManagerProxy() }

    override fun getPlayManager(): PlayManagerProxy = playManager

//region startVideoCut
    fun startVideoCut(context: Context, intent: Intent, playWindow: PlayWindow, lifecycle: Lifecycle, isLandscape: Boolean = false) {
        // Paired with unregisterMessageDispatcher in onCleared, so the provider reaches this
        // instance only while the screen lives.
        RouterProviders.playProvider.registerMessageDispatcher(this)

        // The state flows are declared lower in the class but are initialized during construction,
        // so windowModeFlow already holds its one-window grid page here.
        playManager.init(context, playWindow, windowModeFlow.value, lifecycle)
        //设置可以取消wnd选中状态
        playManager.setCancelSelectedWindowEnable(true)
        //设置可以截图
        playManager.setScreenShotEnable(true)
        //设置可以回调码流
        playManager.setBitrateCallbackEnable(true)
        //不显示默认播放失败布局
        playManager.showDefaultPlayFailedLayout(false)
        //设置请求超时时间
        playManager.setRequestTimeOut(20)
        //设置单窗口默认模式
        playManager.setDefaultCellWindowMode(CellWindowMode.TopBottom)

        //不显示默认窗口选中框效果
        playManager.showDefaultSelectedBorder(false)
        //不显示默认播放Loading View
        playManager.setShowLoadingView(false)
        //最后一帧停止播放
        playManager.showLastFrameStopPlay(true)

        // Progress and status from the player drive the playhead flow and stop playback at the
        // selection end. Every emission runs in viewModelScope, so it is cancelled together with
        // the ViewModel.
        playManager.addOnMediaPlayListener(object : IMediaPlayListener() {
            // When playback ends, the window is stopped and the playhead snaps back to the
            // selection start. On failure or network abort, both the window and the reporting
            // sub-window are stopped.
            override fun onPlayStatusCallback(winIndex: Int, subWinIndex: Int, type: PlayStatusType) {
                super.onPlayStatusCallback(winIndex, type)
                if (type == PlayStatusType.ePlayOver) {
                    viewModelScope.launch {
                        playManager.stopSingle(winIndex)
                        playManager.dispatchCustomMessage(winIndex, CustomMessage(1010, "1010001"))
                        // Converts the Unix start to a local clock reading; for example, a
                        // selection start at local 09:30:15 becomes 34215.
                        val time = toSecondOfDay(startTimestamp.toInt())
                        // seekSecondsEvents keeps one replayed value, so comparing with
                        // replayCache[0] skips re-emitting an unchanged playhead.
                        if (seekSecondsFlow.replayCache.isEmpty() || time != seekSecondsFlow.replayCache[0]) {
                            seekSecondsEvents.emit(time)
                        }
                    }
                } else if (
                    type == PlayStatusType.ePlayFailed
                    || type == PlayStatusType.eNetworkAbort
                    || (
                        type == PlayStatusType.eStatusUnknown
                         && (
                            type.getType() == 3
                            || type.getType() == 99
                         )
                     )
                ) {
                    // Stops only the reporting stream, selected by winIndex and subWinIndex,
                    // rather than the whole window.
                    playManager.stopSingle(winIndex, subWinIndex)
                }
            }

            // Stops playback once the reported time passes the selection end. Otherwise it
            // forwards progress, taken from one stream only, as seconds of day.
            override fun onPlayerTimeAndStamp(winIndex: Int, subWinIndex: Int, time: Long, timeStamp: Long) {
                super.onPlayerTimeAndStamp(winIndex, subWinIndex, time, timeStamp)
                viewModelScope.launch {
                    // The end bound is the selection end, or the smaller of the selection end and
                    // the download end when a download range exists. For example, with a selection
                    // end of 1000 and a download end of 900, playback stops after 900.
                    val realEndTimestamp = if (downloadEndTime == 0L) {
                        endTimestamp
                    } else {
                        minOf(getEndTimestamp(), downloadEndTime)
                    }

                    var playTime = time
                    var playOver = false
                    // Past the bound, the window is stopped and the playhead is reported at the
                    // selection start instead of the overrun time.
                    if (time > realEndTimestamp) {
                        playOver = true
                        playTime = startTimestamp
                        playManager.stopSingle(winIndex)
                        playManager.dispatchCustomMessage(winIndex, CustomMessage(1010, "1010001"))
                    }

                    // When both streams play, only the main stream (sub-window 0) moves the
                    // playhead. When only the child plays, sub-window 1 moves it, so the playhead
                    // never receives two sources.
                    val playerWindowInfo = playManager.getPlayerWindowInfo(winIndex)
                    //主子码流都播放，只发主码流更新时间回调
                    if (
                        playOver
                        || (playerWindowInfo.isPlayed && subWinIndex == 0)
                        || (!playerWindowInfo.isPlayed && playerWindowInfo.isChildPlayed && subWinIndex == 1)
                    ) {
                        // This shadows the callback's time parameter; it is the second-of-day
                        // value of playTime.
                        val time = toSecondOfDay(playTime.toInt())
                        if (seekSecondsFlow.replayCache.isEmpty() || time != seekSecondsFlow.replayCache[0]) {
                            seekSecondsEvents.emit(time)
                        }
                    }
                }
            }
        })

        addCustomViews(context)

        // The seek time is 0 when the extra is missing, which disables day clipping and, for
        // source 0, the seek-based first mark.
        seekTimestamp = intent.getLongExtra(PA_CAMERA_SELECT_TIME, 0)

        /* 扩展的视频裁剪查询时间范围 */
        queryStartTimestamp = intent.getLongExtra(PA_CAMERA_QUERY_START_TIMESTAMP, 0)
        // Long.MAX_VALUE by default, so filterRecordFiles never clamps the end unless the caller
        // sends a bound.
        queryEndTimestamp = intent.getLongExtra(PA_CAMERA_QUERY_END_TIMESTAMP, Long.MAX_VALUE)

        playEntity = intent.getParcelableExtra(PA_PLAY_ENTITY)

        // The code branches on this value. Source 1 matches the exact download range, sources 1
        // and 2 take the first cloud record, source 2 gets short-span timeline configs, and only
        // source 0 marks the seek time.
        recordCutSource = intent.getIntExtra(PA_CAMERA_RECORD_CUT_FROM, 0)
        downloadStartTime = intent.getLongExtra(PA_CAMERA_DOWNLOAD_QUERY_START_TIMESTAMP, 0)
        downloadEndTime = intent.getLongExtra(PA_CAMERA_DOWNLOAD_QUERY_END_TIMESTAMP, 0)

        parentSnapshotPath = intent.getStringExtra(PA_CAMERA_SELECT_PARENT_SNAPSHOT_PATH)
        subSnapshotPath = intent.getStringExtra(PA_CAMERA_SELECT_SUB_SNAPSHOT_PATH)

        AppLogger.info(
            "SMBPlay",
            "VideoCut seekTime=$seekTimestamp recordCutSource=$recordCutSource" +
                    " downloadStartTime=$downloadStartTime downloadEndTime=$downloadEndTime"
        )

        // The camera is looked up by id in the provider's data registry. A null or empty id leaves
        // it null, and then nothing is added to the window and no ranges are loaded.
        cameraId = intent.getStringExtra("play_record_cut_camera")
        var camera: Camera? = null
        cameraId?.run {
            if (isNotEmpty()) {
                camera = RouterProviders.playProvider.getData(this) as Camera?
            }
        }

        // The child camera is fetched the same way. Its presence alone decides privateModeFlow and
        // whether it is attached as the parent's child.
        childCameraId = intent.getStringExtra("play_record_cut_child_camera")
        var childCamera: Camera? = null
        childCameraId?.run {
            if (isNotEmpty()) {
                childCamera = RouterProviders.playProvider.getData(this) as Camera?
            }
        }

        AppLogger.info("SMBPlay", "VideoCut parentSnapshotPath=$parentSnapshotPath subSnapshotPath=$subSnapshotPath")
        // privateModeFlow becomes true exactly when a child camera was found.
        viewModelScope.launch {
            _privateModeFlow.emit(childCamera != null)
        }

        // Auto-play is turned off on both cameras before they are added. Playback here is started
        // explicitly through playSingle in playCameraFromCut and onActionBtnClick, after
        // setNeedBeginTime has set where to begin.
        camera?.apply {
            setAutoPlay(false)
            childCamera?.let { child ->
                child.setAutoPlay(false)
                setChildCamera(child)
            }
            //加载到播放窗口
            playManager.addCameras(Collections.singletonList(this))
        }
        // This must run for the window to get ranges, firstRecordBegin and converted selection
        // timestamps. Without a camera, recordRangeFlow never emits.
        camera?.also {
            loadRecordFilesForCamera(it)
        }

        // With a seek time and source 0, the first mark is the seek time's second of day.
        // Otherwise it is the start of the first cached range, and nothing is emitted if no ranges
        // are cached when the coroutine runs. _firstMarkFlow has no replay, so only an active
        // collector receives the value.
        if (seekTimestamp > 0 && recordCutSource == 0) {
            viewModelScope.launch {
                _firstMarkFlow.emit(
                    toSecondOfDay(getSeekTimestamp().toInt())
                )
            }
        } else {
            viewModelScope.launch {
                if (recordRangesEvents.replayCache.isNotEmpty() && recordRangesEvents.replayCache[0].isNotEmpty()) {
                    val secondsOfDay = recordRangesEvents.replayCache[0][0].first
                    _firstMarkFlow.emit(
                        secondsOfDay
                    )
                }
            }
        }
    }

    /**
     * Called by the selector while the user drags. Every call updates the timestamps and the text,
     * but playback is touched only when actionFinished is true and the user has already started
     * playback.
     */
    fun onSelectTimeChanged(startTimeSecond: Int, endTimeSecond: Int, actionFinished: Boolean) {
        AppLogger.info("SMBPlay", "selectTimeChange startTimeSecond=$startTimeSecond endTimeSecond=$endTimeSecond")
        this.startTimeSecond = startTimeSecond
        this.endTimeSecond = endTimeSecond

        // Each bound is anchored to firstRecordBegin's local day. For example, if the first record
        // starts at 08:00 local on some day, startTimeSecond 3600 becomes 01:00 local on that same
        // day in Unix seconds.
        startTimestamp = toTimestampAtSecond(firstRecordBegin.toLong(), startTimeSecond)
        endTimestamp = toTimestampAtSecond(firstRecordBegin.toLong(), endTimeSecond)
        if (actionFinished && playing) {
            // If no record range overlaps the new selection, window 0 is stopped and a not-found
            // message is shown.
            if (!isInRecordRange(startTimestamp, endTimestamp)) {
                if (playManager.isPlaying(0)) {
                    playManager.stopSingle(0)
                    playing = false
                }
                viewModelScope.launch {
                    messageFlow.emit(AppManager2.getAppProvider().appContext.getString(StringIds.Video_Records_Not_Found))
                }
            } else {
                // A running window seeks to the later of the download start and the selection
                // start. A window that is not running is re-armed and started through
                // playCameraFromCut.
                if (playManager.isPlaying(0)) {
                    val startXSeconds = if (downloadStartTime == 0L) {
                        startTimestamp
                    } else {
                        maxOf(downloadStartTime, startTimestamp)
                    }
                    playManager.seekByTime(0, startXSeconds)
                } else {
                    playCameraFromCut(playManager.getPlayerWindowInfo(0))
                }
            }
        }

        // The text is emitted only for a non-inverted range. For example, 3661 and 3725 give
        // "01:01:01—01:02:05".
        if (endTimeSecond >= startTimeSecond) {
            viewModelScope.launch {
                timeTextEvents.emit(
                    "${formatSeconds(startTimeSecond)}—${formatSeconds(endTimeSecond)}"
                )
            }
        }
    }
//endregion

//region API
    override fun onCleared() {
        // Releases the dispatcher registration and the camera registry entries taken in
        // startVideoCut.
        super.onCleared()
        RouterProviders.playProvider.unregisterMessageDispatcher(this)
        cameraId?.apply {
            RouterProviders.playProvider.removeData(this)
        }
        childCameraId?.apply {
            RouterProviders.playProvider.removeData(this)
        }
    }

    /**
     * Private-mode toggles from the overlay views have no effect on this screen.
     */
    override fun setPrivacyMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {

    }

    /**
     * The overlay views get no DevicePlayEntity from this screen for any window.
     */
    override fun getDevicePlayEntity(winIndex: Int): DevicePlayEntity? {
        return null
    }

    /**
     * Sub-window 1 shows the child snapshot, and every other index shows the parent snapshot.
     */
    override fun getSnapshotPath(winIndex: Int, subIndex: Int): String? {
        return if (subIndex == 1) subSnapshotPath else parentSnapshotPath
    }

    /**
     * Retry, wake-up and reconnect clicks from the overlays are ignored here.
     */
    override fun onRetryClick(winIndex: Int) {
    }

    override fun onWakeUpClick(winIndex: Int) {
    }

    override fun onReconnectClick(winIndex: Int) {
    }

    /**
     * A playing window toggles between pause and resume. A stopped window starts at the selection
     * start, provided both selection timestamps are set and overlap a record range.
     */
    override fun onActionBtnClick(playerWindowInfo: PlayerWindowInfo) {
        if (playerWindowInfo.isPlaying) {
            if (playerWindowInfo.isPause) {
                playManager.resume(playerWindowInfo.winIndex)
            } else {
                playManager.pause(playerWindowInfo.winIndex)
            }
        } else {
            // Both selection timestamps are 0 until a conversion has run, so a click before any
            // selection does nothing.
            if (startTimestamp > 0 && endTimestamp > 0) {
                if (!isInRecordRange(startTimestamp, endTimestamp)) {
                    viewModelScope.launch {
                        messageFlow.emit(AppManager2.getAppProvider().appContext.getString(StringIds.Video_Records_Not_Found))
                    }
                } else {
                    // The selection start, without the download floor used by playCameraFromCut,
                    // is set as the begin time on the camera and its child. Camera types outside
                    // the four listed keep their previous begin time.
                    playManager.getCamera(playerWindowInfo.winIndex)?.let { camera ->
                        val beginTime = startTimestamp.toInt()
                        when (camera) {
                            is HttpPBCamera -> camera.cameraParam.setNeedBeginTime(beginTime)
                            is RTSPPBCamera -> camera.cameraParam.setNeedBeginTime(beginTime)
                            is DirectPBCamera -> (camera.cameraParam as DirectPBCameraParam).setNeedBeginTime(beginTime)
                            is CloudPBCamera -> camera.cameraParam.setNeedBeginTime(beginTime)
                        }
                        camera.childCamera?.also {
                            when (it) {
                                is HttpPBCamera -> it.cameraParam.setNeedBeginTime(beginTime)
                                is RTSPPBCamera -> it.cameraParam.setNeedBeginTime(beginTime)
                                is DirectPBCamera -> (it.cameraParam as DirectPBCameraParam).setNeedBeginTime(beginTime)
                                is CloudPBCamera -> it.cameraParam.setNeedBeginTime(beginTime)
                            }
                        }
                        // The updated camera is pushed to the window before playSingle, so
                        // playback opens at the new begin time. Setting playing lets later drag
                        // ends seek or stop.
                        playManager.onlyUpdateCameraInfo(playerWindowInfo.winIndex, camera)
                        playManager.playSingle(playerWindowInfo.winIndex)
                        playing = true
                    }
                }
            }
        }
    }

    /**
     * Re-arms window 0's camera and its child with a begin time, then starts it. The begin time is
     * the selection start, raised to the download start when one exists. For example, a download
     * start of 1000 and a selection start of 950 give 1000. Only HTTP, RTSP and direct cameras get
     * the new begin time here.
     */
    private fun playCameraFromCut(playerWindowInfo: PlayerWindowInfo) {
        if (startTimestamp > 0 && endTimestamp > 0) {
            playManager.getCamera(playerWindowInfo.winIndex)?.apply {
                val startXSeconds = if (downloadStartTime == 0L) {
                    startTimestamp
                } else {
                    maxOf(downloadStartTime, startTimestamp)
                }.toInt()

                when (this) {
                    is HttpPBCamera -> {
                        this.cameraParam.setNeedBeginTime(startXSeconds)
                    }
                    is RTSPPBCamera -> {
                        this.cameraParam.setNeedBeginTime(startXSeconds)
                    }
                    is DirectPBCamera -> {
                        (this.cameraParam as DirectPBCameraParam).setNeedBeginTime(startXSeconds)
                    }
                }

                this.childCamera?.also {
                    when (it) {
                        is HttpPBCamera -> {
                            it.cameraParam.setNeedBeginTime(startXSeconds)
                        }
                        is RTSPPBCamera -> {
                            it.cameraParam.setNeedBeginTime(startXSeconds)
                        }
                        is DirectPBCamera -> {
                            (it.cameraParam as DirectPBCameraParam).setNeedBeginTime(startXSeconds)
                        }
                    }
                }
                // The camera info is updated before playSingle so the window picks up the new
                // begin time.
                playManager.onlyUpdateCameraInfo(playerWindowInfo.winIndex, this)
                playManager.playSingle(playerWindowInfo.winIndex)
            }
        }
    }

    /**
     * 生成录像时间段并设置播放时间相关参数
     */
    private fun loadRecordFilesForCamera(camera: Camera) {
        // Builds one (beginSecondOfDay, endSecondOfDay) pair per record used. The order follows
        // the record list, which is what the first-mark and span calculations read.
        val recordFilesConfig = mutableListOf<Pair<Int, Int>>()
        when (camera) {
            is HttpPBCamera -> {
                // HTTP records are clipped to the seek day and query window when a seek time
                // exists. Otherwise the unclipped list is used.
                val recordFiles = filterRecordFiles(camera.cameraParam.recordFileList, seekTimestamp)
                    ?: camera.cameraParam.recordFileList
                // 按下载时间段裁剪
                if (recordCutSource == 1) {
                    // Without download bounds, the method returns early. No ranges are emitted,
                    // and the selection timestamps are not recomputed.
                    if (downloadStartTime == 0L && downloadEndTime == 0L) {
                        AppLogger.error("SMBPlay", "downloadStartTime and downloadEndTime is NULL")
                        return
                    }
                    // Only a record whose begin and end equal the download bounds exactly is kept.
                    // It becomes the single range and the day anchor, and its bounds are written
                    // back as the download range.
                    recordFiles?.also { files ->
                        files.firstOrNull { recordInfo ->
                            recordInfo.beginTime == downloadStartTime.toInt() && recordInfo.endTime == downloadEndTime.toInt()
                        }?.also {
                            recordFilesConfig.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                            firstRecordBegin = it.beginTime
                            downloadStartTime = firstRecordBegin.toLong()
                            downloadEndTime = it.endTime.toLong()
                        }
                    }
                } else {
                    // Every record becomes a range, and the first record anchors the day. An empty
                    // list leaves firstRecordBegin unchanged.
                    recordFiles?.also { files ->
                        files.forEach {
                            recordFilesConfig.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                        }
                        if (files.isNotEmpty()) {
                            firstRecordBegin = files[0].beginTime
                        }
                    }
                }
            }
            is RTSPPBCamera -> {
                // RTSP records follow the same clipping and source rules as HTTP.
                val recordFiles = filterRecordFiles(camera.cameraParam.recordFileList, seekTimestamp)
                    ?: camera.cameraParam.recordFileList
                // 按下载时间段裁剪
                if (recordCutSource == 1) {
                    if (downloadStartTime == 0L && downloadEndTime == 0L) {
                        AppLogger.error("SMBPlay", "downloadStartTime and downloadEndTime is NULL")
                        return
                    }
                    recordFiles?.also { files ->
                        files.firstOrNull { recordInfo ->
                            recordInfo.beginTime == downloadStartTime.toInt() && recordInfo.endTime == downloadEndTime.toInt()
                        }?.also {
                            recordFilesConfig.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                            firstRecordBegin = it.beginTime
                            downloadStartTime = firstRecordBegin.toLong()
                            downloadEndTime = it.endTime.toLong()
                        }
                    }
                } else {
                    recordFiles?.forEach {
                        recordFilesConfig.add(
                            Pair(
                                toSecondOfDay(it.beginTime),
                                toSecondOfDay(it.endTime),
                            )
                        )
                    }
                    recordFiles?.also {
                        if (it.isNotEmpty()) {
                            firstRecordBegin = it[0].beginTime
                        }
                    }
                }
            }
            is DirectPBCamera -> {
                // 按下载时间段裁剪
                if (recordCutSource == 1) {
                    if (downloadStartTime == 0L && downloadEndTime == 0L) {
                        AppLogger.error("SMBPlay", "downloadStartTime and downloadEndTime is NULL")
                        return
                    }
                    // Direct cameras skip filterRecordFiles and match against the raw list.
                    val recordFiles = (camera.cameraParam as DirectPBCameraParam?)?.recordFileList
                    recordFiles?.also { files ->
                        files.firstOrNull { recordInfo ->
                            recordInfo.beginTime == downloadStartTime.toInt() && recordInfo.endTime == downloadEndTime.toInt()
                        }?.also {
                            recordFilesConfig.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                            firstRecordBegin = it.beginTime
                            downloadStartTime = firstRecordBegin.toLong()
                            downloadEndTime = it.endTime.toLong()
                        }
                    }
                } else {
                    (camera.cameraParam as DirectPBCameraParam?)?.recordFileList?.forEach {
                        recordFilesConfig.add(
                            Pair(
                                toSecondOfDay(it.beginTime),
                                toSecondOfDay(it.endTime),
                            )
                        )
                    }
                    val recordFiles = (camera.cameraParam as DirectPBCameraParam?)?.recordFileList
                    recordFiles?.also {
                        if (it.isNotEmpty()) {
                            firstRecordBegin = it[0].beginTime
                        }
                    }
                }
            }
            is CloudPBCamera -> {
                // For cloud sources 1 and 2, the first record is used as is, with no comparison
                // against the download bounds, and its bounds replace them.
                val recordFiles = filterRecordFiles(camera.cameraParam.recordFileList, seekTimestamp)
                    ?: camera.cameraParam.recordFileList
                when (recordCutSource) {
                    1, 2 -> {
                        recordFiles?.also { files ->
                            files.firstOrNull()
                                ?.also {
                                    recordFilesConfig.add(
                                        Pair(
                                            toSecondOfDay(it.beginTime),
                                            toSecondOfDay(it.endTime),
                                        )
                                    )
                                    firstRecordBegin = it.beginTime
                                    downloadStartTime = firstRecordBegin.toLong()
                                    downloadEndTime = it.endTime.toLong()
                                }
                        }
                    }
                    else -> {
                        recordFiles?.forEach {
                            recordFilesConfig.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                        }
                        recordFiles?.also {
                            if (it.isNotEmpty()) {
                                firstRecordBegin = it[0].beginTime
                            }
                        }
                    }
                }
            }
        }

        // The selection timestamps are recomputed now that the day anchor is known. With
        // startTimeSecond still 0, startTimestamp becomes that day's local midnight.
        if (firstRecordBegin > 0) {
            startTimestamp = toTimestampAtSecond(firstRecordBegin.toLong(), startTimeSecond)
            endTimestamp = toTimestampAtSecond(firstRecordBegin.toLong(), endTimeSecond)
        }
        // For source 2, the span runs from the first range's start to the last range's end. For
        // example, ranges 3600–3630 and 3640–3650 span 50 seconds, which selects the 80-second
        // timeline with a 60-second cap and 10-second marks. Spans over 120 seconds, or negative
        // spans, keep the current config.
        if (recordCutSource == 2 && recordFilesConfig.isNotEmpty()) {
            var timeRangeSecond = recordFilesConfig.last().second - recordFilesConfig.first().first
            var config: VideoCutConfig? = null

            if (timeRangeSecond in 0..60) {
                config = VideoCutConfig(
                    80,
                    60,
                    10,
                    true,
                )
            } else if (timeRangeSecond in 61..120) {
                config = VideoCutConfig(
                    160,
                    120,
                    10,
                    true,
                )
            }
            config?.also {
                viewModelScope.launch {
                    _videoConfigFlow.emit(
                        it
                    )
                }
            }
        }
        // The ranges are emitted with replay 1, so isInRecordRange and late collectors read the
        // latest list.
        viewModelScope.launch {
            recordRangesEvents.emit(recordFilesConfig)
        }
    }

    /**
     * Returns copies of the records, each clipped to the seek time's local day and then to the
     * query window. Each check compares the original record values, so a later clamp overwrites an
     * earlier one; records are never dropped. With seekTime 0 or below, the result is null, and
     * callers fall back to the unclipped list.
     */
    fun filterRecordFiles(
        recordFileList: List<RecordFileInfo>?,
        seekTime: Long
    ): List<RecordFileInfo>? {
        return if (seekTime > 0) {
            // getDayRangeSeconds takes milliseconds, so the seek seconds are scaled first. The
            // result is the local day's first and last second.
            val (startOfDay, endOfDay) = getDayRangeSeconds(seekTime * 1000L)
            recordFileList?.map { recordFile ->
                RecordFileInfo().apply {
                    beginTime = recordFile.beginTime
                    if (recordFile.beginTime.toLong() < startOfDay) {
                        beginTime = startOfDay.toInt()
                    }
                    endTime = recordFile.endTime
                    if (recordFile.endTime.toLong() > endOfDay) {
                        endTime = endOfDay.toInt()
                    }
                    if (recordFile.beginTime.toLong() < queryStartTimestamp) {
                        beginTime = queryStartTimestamp.toInt()
                    }
                    if (recordFile.endTime.toLong() > queryEndTimestamp) {
                        endTime = queryEndTimestamp.toInt()
                    }
                    // All other fields are copied unchanged, so the clipped copy stays usable for
                    // playback lookups.
                    recordType = recordFile.recordType
                    recordPath = recordFile.recordPath
                    fileName = recordFile.fileName
                    recType = recordFile.recType
                    hint = recordFile.hint
                    importantReCId = recordFile.importantReCId
                    recordFileType = recordFile.recordFileType
                    startCluster = recordFile.startCluster
                    driveNo = recordFile.driveNo
                    size = recordFile.size
                    frameNum = recordFile.frameNum
                    ch = recordFile.ch
                }
            }
        } else null
    }

    /**
     * Key errors from the overlays are ignored on this screen.
     */
    override fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
    }
//endregion

//region flows observers

    fun updateDeviceDeletedStatus(channelId: Int?, deviceId: String) {
        // With no channel, any event for the same device id counts. With a channel, the entity's
        // channel string must also parse to the same number through toIntSafely.
        viewModelScope.launch {
            if (channelId == null) {
                if (deviceId == playEntity?.deviceId) {
                    _deviceDeletedEvents.emit(true)
                }
            } else if (deviceId == playEntity?.deviceId && playEntity?.channelId?.toIntSafely() == channelId) {
                _deviceDeletedEvents.emit(true)
            }
        }
    }
//endregion

//region state flows
    private val _windowModeFlow = MutableStateFlow(
        PlayWindowMode.GRID_PAGE().apply {
            //该接口用于设置单页面窗口数设置
            winCount = 1
        })
    /**
     * A grid page with a single window. Every custom view and playManager.init read this value.
     */
    val windowModeFlow: StateFlow<PlayWindowMode> = _windowModeFlow

    private val loadingEvents = MutableSharedFlow<Boolean>(replay = 1)
    private val _loadingFlow: SharedFlow<Boolean> = loadingEvents

    /**
     * Record ranges in seconds of day. The single replayed value also serves as current state for
     * isInRecordRange, startVideoCut and onPlaybackRecordFileListUpdate.
     */
    private val recordRangesEvents = MutableSharedFlow<List<Pair<Int, Int>>>(replay = 1)
    val recordRangeFlow: SharedFlow<List<Pair<Int, Int>>> = recordRangesEvents

    /**
     * Playhead in seconds of day. Its replay cache is also used to drop repeated values.
     */
    private val seekSecondsEvents = MutableSharedFlow<Int>(replay = 1)
    val seekSecondsFlow: SharedFlow<Int> = seekSecondsEvents

    /**
     * The last "start—end" text, replayed to new collectors.
     */
    private val timeTextEvents = MutableSharedFlow<String>(replay = 1)
    val timeTextFlow: SharedFlow<String> = timeTextEvents

    /*
    * 存在子设备摄像头时为true
    * */
    private val _privateModeFlow = MutableStateFlow<Boolean>(false)
    /**
     * True exactly when startVideoCut found a child camera.
     */
    val privateModeFlow: StateFlow<Boolean> = _privateModeFlow

    /**
     * Starts with the default timeline config. loadRecordFilesForCamera replaces it only for
     * source 2 spans of up to 120 seconds.
     */
    private val _videoConfigFlow = MutableStateFlow(VideoCutConfig())
    val videoConfigFlow: StateFlow<VideoCutConfig> = _videoConfigFlow

    /**
     * Without replay, an emission is lost if no collector is active at that moment.
     */
    private val _deviceDeletedEvents = MutableSharedFlow<Boolean>()
    val deviceDeletedFlow: SharedFlow<Boolean> = _deviceDeletedEvents.asSharedFlow()

    private val _firstMarkFlow = MutableSharedFlow<Int>()
    val firstMarkFlow: SharedFlow<Int> = _firstMarkFlow.asSharedFlow()
//endregion

//region Function
    fun toSecondOfDay(timestamp: Int): Int {
        val tz = TimeZone.getDefault()
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = timestamp * 1000L
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val second = cal.get(Calendar.SECOND)

        println("在当前时区下的时间: $hour 时 $minute 分 $second 秒")
        val secondsOfDay = hour * 3600 + minute * 60 + second
        return secondsOfDay
    }

    /**
     * Returns local midnight of the day containing originalTimestamp plus secondsOfDay, in Unix
     * seconds. For example, an original at 14:00 local and secondsOfDay 3600 give 01:00 local on
     * the same day. Values of 86400 or more roll into the following day.
     */
    fun toTimestampAtSecond(originalTimestamp: Long, secondsOfDay: Int): Long {
        val tz = TimeZone.getDefault()
        val originalCal = Calendar.getInstance(tz)
        originalCal.timeInMillis = originalTimestamp * 1000L

        val belongsCal = Calendar.getInstance(tz)
        belongsCal.set(
            originalCal.get(Calendar.YEAR),
            originalCal.get(Calendar.MONTH),
            originalCal.get(Calendar.DAY_OF_MONTH),
            0, 0, 0
        )
        // set() does not touch the millisecond field, which still holds the current time's
        // milliseconds, so it is cleared here to keep the result on a whole second.
        belongsCal.set(Calendar.MILLISECOND, 0)

        belongsCal.add(Calendar.SECOND, secondsOfDay)

        return belongsCal.timeInMillis / 1000L
    }

    /**
     * Takes milliseconds and returns the local day's first and last second, both in Unix seconds.
     * On a normal day the two differ by 86399.
     */
    fun getDayRangeSeconds(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.timeInMillis = timestamp

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startOfDayMillis = calendar.timeInMillis

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val endOfDayMillis = calendar.timeInMillis

        return Pair(startOfDayMillis / 1000, endOfDayMillis / 1000)
    }

    /**
     * Checks whether any cached range overlaps the selection by time of day alone: a range
     * overlaps when its start is at or before the selection end and its end is at or after the
     * selection start. For example, the range 3600–7200 and a selection from 7000 to 7300 overlap.
     * With no cached ranges, the result is false.
     */
    fun isInRecordRange(startTimestamp: Long, endTimestamp: Long): Boolean {
        val time = toSecondOfDay(startTimestamp.toInt())
        val endTime = toSecondOfDay(endTimestamp.toInt())

        if (recordRangesEvents.replayCache.isNotEmpty()) {
            val recordFilesConfig = recordRangesEvents.replayCache[0]
            return recordFilesConfig.any {
                it.first <= endTime && it.second >= time
            }

        }
        return false
    }


    /**
     * Splits seconds into hours, minutes and seconds with no wrap at 24 hours. For example, 3725
     * gives "01:02:05" and 90000 gives "25:00:00".
     */
    fun formatSeconds(seconds: Int): String {
        val hours = seconds / 3600
        val remainingSeconds = seconds % 3600
        val minutes = remainingSeconds / 60
        val secs = remainingSeconds % 60

        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }
//endregion

//region Getters
    fun getStartTimestamp() = startTimestamp

    /**
     * Unix seconds of the selection end. The progress callback reads it through this getter when a
     * download range caps playback.
     */
    fun getEndTimestamp() = endTimestamp

    fun getSeekTimestamp() = seekTimestamp
//endregion

    private fun addCustomViews(context: Context) {
        // The generator is registered first. Each type and key pair added below must be one that
        // CustomViewGenerator.match accepts with the same type.
        playManager.addCustomViewGenerator(
            CustomViewGenerator(
                context = context,
                model = this,
            )
        )
        // 播放失败自定义提示View
        playManager.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW,
            "player_failed"
        )

        // 离线模式自定义View
        playManager.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW,
            "player_offline"
        )

        // 权限eKeyErrorType提示View
        playManager.addCustomView(
            CustomViewType.IN_CELL_WINDOW,
            "player_permission_error",
        )

        // 休眠模式自定义View
        playManager.addCustomView(
            CustomViewType.IN_CELL_WINDOW,
            "player_sleep_mode",
        )

        // 休眠模式自定义View(背景层)
        playManager.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW,
            "player_sleep_mode_bg",
        )

        // 正在加载View
        playManager.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW,
            "player_loading",
        )

        // This type and key pair builds the cut action view, whose clicks come back to
        // onActionBtnClick.
        playManager.addCustomView(
            CustomViewType.IN_CELL_WINDOW,
            "custom_view_record_cut_action",
        )

        playManager.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW,
            "custom_view_record_cut_background",
        )
    }

    /**
     * Builds overlay views for the eight type and key pairs registered in addCustomViews. match
     * and generate must list the same pairs, because a matched pair that generate does not handle
     * returns null.
     */
    class CustomViewGenerator(
        private val context: Context,
        private val model: PlaybackVideoCutViewModel
    ) : ICustomViewGenerator {
        /**
         * A key counts only together with its expected window type. For example, "player_failed"
         * under IN_CELL_WINDOW returns false.
         */
        override fun match(customViewType: CustomViewType, key: String): Boolean {
            if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_failed") {
                return true
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_offline") {
                return true
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_permission_error") {
                return true
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_sleep_mode") {
                return true
            }  else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_sleep_mode_bg") {
                return true
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_loading") {
                return true
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "custom_view_record_cut_action") {
                return true
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "custom_view_record_cut_background") {
                return true
            }
            return false
        }

        /**
         * Every view receives the current window mode value and this ViewModel, either as ability
         * or through its playManager.
         */
        override fun generate(customViewType: CustomViewType, key: String): CustomBaseView? {
            if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_failed") {
                return PlayerFailedCustomView(
                    context = context,
                    playWindowMode = model.windowModeFlow.value,
                    playManagerProxy = model.playManager
                )
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_offline") {
                return PlayerOfflineModeCustomView(
                    context = context,
                    playWindowMode = model.windowModeFlow.value,
                    playerAbility = model,
                    playManagerProxy = model.playManager,
                )
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_permission_error") {
                return PlayerPermissionErrorCustomView(
                    context = context,
                    playWindowMode = model.windowModeFlow.value,
                    playerAbility = model,
                )
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_sleep_mode") {
                return PlayerSleepModeCustomView(
                    context = context,
                    playWindowMode = model.windowModeFlow.value,
                    playerAbility = model,
                )
            } else if ((customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_sleep_mode_bg")) {
                return PlayerSleepModeBgCustomView(
                    context = context,
                    playWindowMode = model.windowModeFlow.value,
                    playerAbility = model,
                )
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_loading") {
                return PlayerLoadingCustomView(
                    context,
                    model.windowModeFlow.value,
                    model,
                    true,
                    true,
                    false
                )
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "custom_view_record_cut_action") {
                return RecordCutActionCustomView(
                    context = context,
                    ability = model,
                )
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "custom_view_record_cut_background") {
                return RecordCutBackgroundCustomView(
                    context = context,
                    ability = model,
                )
            }
            return null
        }
    }

    /**
     * 用于接收录像文件列表更新事件
     * */
    fun onPlaybackRecordFileListUpdate(event: RouterEvent.RecordAppendEvent) {
        // Merges record files pushed after the screen opened into the matching camera and the
        // player, and extends the timeline ranges for parent records.
        AppLogger.info("SMBPlay", "playbackRecordFileListUpdate event=$event")

        // The event must belong to the same device and come from the same cloud or local source as
        // playEntity.
        if (playEntity?.deviceId == event.deviceId && playEntity?.deviceEntity?.isFromCloud == event.cloud) {
            if (event.cameraRecordFiles.isNotEmpty()) {
                val parentCamera = playManager.getCamera(0)
                // An event whose channel equals the child camera's channel goes to the child.
                // Every other event goes to the parent in window 0.
                val isChild = parentCamera?.childCamera?.channelId ==
                        event.channelID
                val targetCamera = if (isChild) {
                    playManager.getCamera(0)?.childCamera
                } else {
                    playManager.getCamera(0)
                }

                targetCamera?.let { camera ->
                    val recordFiles = getCameraRecordFiles(camera)
                    // 如果录像已经存在则不添加到录像文件列表
                    if (recordFiles != null && recordFiles.any { it.fileName == event.cameraRecordFiles[0].fileName && it.beginTime == event.cameraRecordFiles[0].beginTime && it.endTime == event.cameraRecordFiles[0].endTime}) return

                    // Duplicate detection compares only the event's first file by name, begin and
                    // end. The rest of the event is appended whenever that first file is new.
                    addRecordFilesToCamera(camera, event.cameraRecordFiles)

                    // The player is told to extend sub-window 1 for the child or sub-window 0 for
                    // the parent, up to the event's end time.
                    playManager.appendRecFile(0, if (isChild) 1 else 0, event.endTime)
                    // Only parent records are added to the timeline ranges.
                    if (!isChild) {
                        // The cached list is extended in place, or a new list is built when
                        // nothing is cached, and then re-emitted so collectors see the added
                        // ranges.
                        val recordRanges = if (recordRangesEvents.replayCache.isNotEmpty()) {
                            recordRangesEvents.replayCache[0] as MutableList<Pair<Int, Int>>
                        } else mutableListOf()
                        event.cameraRecordFiles.forEach {
                            recordRanges.add(
                                Pair(
                                    toSecondOfDay(it.beginTime),
                                    toSecondOfDay(it.endTime),
                                )
                            )
                        }
                        viewModelScope.launch {
                            recordRangesEvents.emit(recordRanges)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取摄像机的录像文件列表
     */
    private fun getCameraRecordFiles(camera: Camera): List<RecordFileInfo>? {
        // Reads the record list of the four playback camera types. Any other camera type yields
        // null, which the duplicate check treats as having no records.
        return when (camera) {
            is HttpPBCamera -> camera.cameraParam.recordFileList
            is RTSPPBCamera -> camera.cameraParam.recordFileList
            is DirectPBCamera -> (camera.cameraParam as DirectPBCameraParam).recordFileList
            is CloudPBCamera -> camera.cameraParam.recordFileList
            else -> null
        }
    }

    /**
     * 添加录像文件到摄像机
     */
    private fun addRecordFilesToCamera(camera: Camera, recordFiles: List<RecordFileInfo>) {
        // Appends records to the camera's own parameter list. Other camera types are left
        // unchanged.
        when (camera) {
            is HttpPBCamera -> camera.cameraParam.addRecordFile(recordFiles)
            is RTSPPBCamera -> camera.cameraParam.addRecordFile(recordFiles)
            is DirectPBCamera -> (camera.cameraParam as DirectPBCameraParam).addRecordFile(recordFiles)
            is CloudPBCamera -> camera.cameraParam.addRecordFile(recordFiles)
        }
    }

    /**
     * Timeline settings. The defaults are a 720-second span, a 600-second selection cap and a mark
     * every 60 seconds without long lines. Source 2 short spans use 80 or 160 seconds with a 60 or
     * 120-second cap and 10-second marks.
     */
    data class VideoCutConfig(
        val timeDuration: Int = 12 * 60,
        val maxSelectSeconds: Int = 600,
        val secondsPerMark: Int = 60,
        val showLongLine: Boolean = false,
    )
}

/**
 * Intent extra keys read in startVideoCut. The two camera ids are read there through literal keys
 * instead.
 */
private const val PA_CAMERA_RECORD_CUT_FROM = "play_record_cut_from"

/* 扩展的视频裁剪查询时间范围 */
private const val PA_CAMERA_QUERY_START_TIMESTAMP = "play_record_cut_query_start_timestamp"
/**
 * When this extra is absent, the end clamp stays at Long.MAX_VALUE.
 */
private const val PA_CAMERA_QUERY_END_TIMESTAMP = "play_record_cut_query_end_timestamp"

/**
 * Download bounds in Unix seconds. Both default to 0, which means no download range.
 */
private const val PA_CAMERA_DOWNLOAD_QUERY_START_TIMESTAMP = "record_download_cut_start_timestamp"
private const val PA_CAMERA_DOWNLOAD_QUERY_END_TIMESTAMP = "record_download_cut_end_timestamp"

/**
 * Key for the DevicePlayEntity parcelable used to match device events.
 */
private const val PA_PLAY_ENTITY = "play_record_cut_play_entity"
/**
 * Key for the selected seek time in Unix seconds.
 */
private const val PA_CAMERA_SELECT_TIME = "play_record_cut_start_timestamp"
/**
 * Keys for the parent and sub snapshot paths that getSnapshotPath returns.
 */
private const val PA_CAMERA_SELECT_PARENT_SNAPSHOT_PATH = "play_record_cut_parent_snapshot_path"
private const val PA_CAMERA_SELECT_SUB_SNAPSHOT_PATH = "play_record_cut_sub_snapshot_path"
