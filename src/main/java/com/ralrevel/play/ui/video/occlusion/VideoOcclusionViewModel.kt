/*
 * Builds the list of playable video channels, drives a single-cell player for the chosen one, and
 * sends privacy-mask regions for a channel. Callers must run init2 first, which registers the
 * dispatcher, creates the status controller, builds the entities and sets currentEntity. Then
 * setupPlayWindow creates and configures a fresh PlayManagerProxy, hooks the media and IVS
 * listeners, registers the overlay views and selects the current entity, which adds the cameras.
 * Player status callbacks write their result into currentEntity and are re-emitted on
 * playStatusFlow. The other flows carry events for the screen, and onCleared stops and tears down
 * the player.
 */
package com.ralrevel.play.ui.video.occlusion

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.IOperationListener
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.ICustomViewGenerator
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam
import com.entity.RegionInfoBean
import com.google.gson.Gson
import com.fendarel.RouterProviders
import com.ralrevel.bean.play.PtzMoveInfo
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.constant.DevicePlayerStatus
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.customview.PlayerFailedCustomView
import com.ralrevel.play.customview.PlayerLoadingCustomView
import com.ralrevel.play.customview.PlayerOfflineModeCustomView
import com.ralrevel.play.customview.PlayerPTZPositionCustomView
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.ralrevel.play.customview.PlayerPrivateModeCustomView
import com.ralrevel.play.customview.PlayerSleepModeBgCustomView
import com.ralrevel.play.customview.PlayerSleepModeCustomView
import com.ralrevel.play.util.SMBPlayUtil
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.GsonUtils
import com.galtedex.protocol.projson.SmbCommonApi
import device.DeviceAccessSource
import logging.AppLogger
import message.MessageDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implements PlayerAbility so the overlay views built by CustomViewGenerator can reach the
 * entities and the play manager through this model. It is also registered as a MessageDispatcher
 * in init2.
 */
class VideoOcclusionViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {
    val TAG: String = VideoOcclusionViewModel::class.java.name
    /**
     * setupPlayWindow replaces this instance with a new proxy. Before that, the instance created
     * here only receives the switchWindowMode call from init2.
     */
    internal var playManager = PlayManagerProxy()
    /**
     * After refreshCameras, each entity's winIndex equals its position in this list, and
     * getDevicePlayEntityAt depends on that.
     */
    var devicePlayEntities: MutableList<DevicePlayEntity> = ArrayList()
        private set
    /**
     * First set while building the list when a channel key matches, and again by selectDevice.
     * Most playback callbacks update this entity whatever window index they report.
     */
    var currentEntity: DevicePlayEntity? = null
        private set
    /**
     * Nothing in this class reassigns it, so release always stops window 0.
     */
    private var currentWinIndex = 0
    /**
     * Rebuilt from scratch on every refreshCameras and handed to the player in one addCameras
     * call.
     */
    private var cameras = ArrayList<Camera>()
    private var controller: VideoOcclusionDeviceStatusController? = null
    private var playWindowInitialised = false
    private var context: Context? = null

    /**
     * A grid of one column and one window, so only one cell is ever laid out. Its value is passed
     * to init and to most overlay views.
     */
    private val windowModeState = MutableStateFlow(PlayWindowMode.GRID_PAGE().apply {
        setSpanCount(1)
        setWinCount(1)
    })
    val windowModeFlow = windowModeState.asStateFlow()

    private var tipListState = MutableStateFlow<List<String>>(ArrayList())
    private val tipListFlow = tipListState.asStateFlow()

    /**
     * Pairs a close flag with the status that caused it. There is no replay, so an emission is
     * lost if no collector is active at that moment.
     */
    private val closeActivityState = MutableSharedFlow<Pair<Boolean, DevicePlayerStatus>>()
    val closeActivityFlow = closeActivityState.asSharedFlow()

    private val deviceStatusState = MutableSharedFlow<String>()
    val deviceStatusFlow = deviceStatusState.asSharedFlow()

    /**
     * With replay = 1, a collector that subscribes late still receives the last readiness value.
     */
    private val streamReadyState = MutableSharedFlow<Boolean>(replay = 1)
    val streamReadyFlow = streamReadyState.asSharedFlow()

    private val playStatusState = MutableSharedFlow<PlayStatusType>()
    val playStatusFlow = playStatusState.asSharedFlow()

    /**
     * Emits true each time an IVS packet reports that PTZ has reached a limit (see onIVSInfo).
     */
    private val ivsLimitState = MutableSharedFlow<Boolean>()
    val ivsLimitFlow = ivsLimitState.asSharedFlow()

    /**
     * Mirrors currentEntity.isPTZ. togglePtz sets it inside a launched coroutine, so it can update
     * after ptzEnabledState.
     */
    private val ptzState = MutableStateFlow(false)
    val ptzFlow: StateFlow<Boolean> = ptzState

    private val ptzEnabledState = MutableStateFlow(false)
    val ptzEnabledFlow: StateFlow<Boolean> = ptzEnabledState

    /**
     * Keys are matched as sn + "$" + channelId; for example, "ABC$2" selects channel 2 of the
     * device whose sn is ABC. A double-camera device adds only the matching channel, with its
     * other channel as sub-channel, and is skipped when nothing matches. Every other device adds
     * one entity per channel. currentEntity is set as a side effect and is left untouched if no
     * key matches.
     */
    private fun buildDevicePlayEntities(chooseDevChannel: String): MutableList<DevicePlayEntity> {
        val list = ArrayList<DevicePlayEntity>()
        val devices = RouterProviders.homeProvider.getAllVideoDevices()
        AppLogger.d(msg = "initDevicePlayEntities chooseDevChannel:$chooseDevChannel,size:${devices.size}")

        devices.forEach {
            if (it.isDoubleCamera) {
                // The outer it is the device and it1 is each channel, so the key is built from the
                // device sn.
                val channel = it.channels.firstOrNull { it1 -> chooseDevChannel == it.sn + "$" + it1.channelId }

                if (channel == null) {
                    AppLogger.d(msg = "initDevicePlayEntities === 没有找到转动镜头")
                } else {
                    // The sub-channel is the first channel that is not the matched one. It is null
                    // when the device lists only one channel.
                    val subChannel = it.channels.firstOrNull { it1 -> it1 != channel }
                    val e = DevicePlayEntity(it, channel, subChannel)
                    list.add(e)
                    currentEntity = e
                    // The group list always starts with "-1" and is followed by the orgId of every
                    // org whose orgExtType is 21.
                    currentEntity?.groupId?.add("-1")
                    channel.orgs.filter { it1 -> it1.orgExtType == 21 }.forEach { it1 ->
                        currentEntity?.groupId?.add(it1.orgId)
                    }
                    AppLogger.d(msg = "找到转动镜头 sn:${currentEntity?.deviceId},winIndex:${currentEntity?.winIndex}")
                    // For locally accessed devices, the ability strings are overwritten with fixed
                    // values. For double-camera devices this happens only when a channel matched.
                    if (it.accessSource == DeviceAccessSource.LOCAL) {
                        it.ability = "PTZ,AudioTalk"
                        channel.channelAbility = "PTZ,AudioTalkV1"
                    }
                }
            } else {
                // Every channel of a single-camera device becomes its own entity, whether or not
                // it matches the key.
                it.channels.forEach { it1 ->
                    val e = DevicePlayEntity(it, it1)
                    list.add(e)
                    if (chooseDevChannel == it.sn + "$" + it1.channelId) {
                        currentEntity = e
                        currentEntity?.groupId?.add("-1")
                        it1.orgs.filter { it2 -> it2.orgExtType == 21 }.forEach { it2 ->
                            currentEntity?.groupId?.add(it2.orgId)
                        }
                        AppLogger.d(msg = "找到设备 sn:${currentEntity?.deviceId},winIndex:${currentEntity?.winIndex}")
                    }
                    // Unlike the double-camera branch, this rewrite runs for every channel of a
                    // local device, not only the matched one.
                    if (it.accessSource == DeviceAccessSource.LOCAL) {
                        it.ability = "PTZ,AudioTalk"
                        it1.channelAbility = "PTZ,AudioTalkV1"
                    }
                }
            }

        }
        // Keeps only the entities whose deviceId and channel id appear in the selected channels;
        // the channel id is compared as a string.
        val listData = if (SMBPlayUtil.getSelectedChannels().isNotEmpty()) {
            list.filter { entity ->
                SMBPlayUtil.getSelectedChannels().any { it ->
                    it.deviceId == entity.deviceId && entity.currentChannel.id == it.channelId.toString()
                }
            }.toMutableList()
        } else {
            ArrayList()
        }
        // Falls back to the full list when nothing is selected or no selection matches. A filtered
        // list may leave out currentEntity.
        return if (listData.isNotEmpty()) listData.toMutableList() else list
    }

    /**
     * True only when an entity is chosen, privacy mode is off and the entity is online.
     */
    fun isSelectedOnline(): Boolean {
        return currentEntity != null && !currentEntity!!.isPrivacyMode && currentEntity!!.isOnlineMode // 未开启隐私保护且在线
    }

    override fun setPrivacyMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {

    }

    /**
     * Waits one second, then snapshots the selected window using that channel's status. It stops
     * quietly if the window has no camera, and the snapshot result is only logged.
     */
    fun refreshFirstFrame(){
        viewModelScope.launch {
            delay(1000)
            val lastIndex = playManager.getSelectedWindowIndex()
            val camera = playManager.getPlayerWindowInfo(lastIndex)?.camera ?: return@launch
            val deviceChannel = RouterProviders.playProvider.getChannelStatus(camera.deviceSN ?: "", camera.channelId.toString())
            var ret = playManager.snapShot(lastIndex, deviceChannel, false)
            AppLogger.d(msg = "refreshFirstFrame: $ret")
        }
    }

    /**
     * Stops the window, removes the cameras and then uninitialises the manager, in that order.
     */
    private fun release() {
        playManager.stopSingle(currentWinIndex)
        playManager.removeAllCamera()
        playManager.unInitPlayManager()
    }

    /**
     * Runs when the ViewModel is destroyed, so the player is torn down with the screen.
     */
    override fun onCleared() {
        release()
        super.onCleared()
    }

    /**
     * Finds the camera by the given entity's winIndex and enables or disables autoplay on it. When
     * currentEntity is a multi-camera device, the camera and its child are also switched to
     * picture-in-picture. onlyUpdateCameraInfo then writes the changed camera back to that window.
     */
    fun updateCameraAutoPlay(devicePlayEntity: DevicePlayEntity, status: Boolean) {
        val autoCamera = playManager.getCamera(devicePlayEntity.winIndex)
        if (currentEntity?.isMultiCameraDevice() == true) {
            autoCamera?.setCellWindowMode(CellWindowMode.PicInPic)
            autoCamera?.childCamera?.setCellWindowMode(CellWindowMode.PicInPic)
        }
        if (autoCamera != null) {
            autoCamera.setAutoPlay(status)
            playManager.onlyUpdateCameraInfo(devicePlayEntity.winIndex, autoCamera)
        }
    }

    /**
     * Does nothing when no entity is selected.
     */
    fun playSelected() {
        currentEntity?.let {
            playManager.playSingle(it.winIndex)
        }
    }

    fun togglePtzIfSelected() {
        if (currentEntity != null) {
            togglePtz()
        }
    }

    /**
     * Ignored until the stream in the entity's window has played, and while the entity is waiting
     * for sleep mode. Otherwise it flips isPTZ and publishes the new value on both PTZ flows.
     */
    fun togglePtz() {
        currentEntity?.let { entity ->
            if (playManager.isStreamPlayed(entity.winIndex).not()) return
            if (entity.isWaitingSleepMode) return
            entity.isPTZ = !entity.isPTZ
            viewModelScope.launch {
                ptzState.value = entity.isPTZ
            }
            refreshPtzState()
        }
    }

    /**
     * Called synchronously from togglePtz, so ptzEnabledFlow is updated before ptzFlow. It is
     * false when no entity is chosen.
     */
    private fun refreshPtzState() {
        val enabled = currentEntity?.isPTZ ?: false
        ptzEnabledState.value = enabled
    }

    fun stopSelected() {
        currentEntity?.let { entity ->
            playManager.stopSingle(entity.winIndex, true)
        }
    }

    /**
     * Returns -1 when no entity is chosen.
     */
    private fun getSelectedWinIndex(): Int {
        return currentEntity?.winIndex ?: -1
    }

    /**
     * Stops all playback first, then either removes every camera or rebuilds one camera per
     * entity. Each entity gets its list position as winIndex.
     */
    private fun refreshCameras() {
        AppLogger.log("SMBPlay", "addCamerasByDevicePlayEntities size = ${devicePlayEntities.size}")

        playManager.stopAll()
        if (devicePlayEntities.isEmpty()) {
            playManager.removeAllCamera()
        } else {
            cameras = ArrayList()
            devicePlayEntities.forEachIndexed { index, devicePlayEntity ->
                if ((devicePlayEntity.supportVQS.not()) || devicePlayEntity.currentChannel.resolutions.isEmpty()) {
                    devicePlayEntity.mockStreamTypeToResolution()
                }
                devicePlayEntity.currentResolution = devicePlayEntity.currentChannel.resolutions.first()
                val camera = SMBPlayUtil.createCamera(devicePlayEntity, "video_play")
                devicePlayEntity.isMultiCameraDevice()
                cameras.add(camera)
                devicePlayEntity.winIndex = index
            }
            if (cameras.isNotEmpty()) {
                playManager.addCameras(cameras)
            } else {
                AppLogger.d(msg = "addCamerasByDevicePlayEntities cameras is empty")
            }
        }
        // The "player_empty_list" view in window 0, if present, is shown only when there are no
        // entities.
        val customView = playManager.getCustomView(0, CustomViewType.IN_PLAY_WINDOW, "player_empty_list")
        if (customView != null) {
            if (devicePlayEntities.isEmpty()) {
                customView.show()
            } else {
                customView.hide()
            }
        }
    }

    /**
     * currentEntity must be set before refreshCameras, and the window index must be read after it,
     * because refreshCameras is what assigns winIndex.
     */
    private fun selectDevice(currentDevicePlayEntity: DevicePlayEntity) {
        currentEntity = currentDevicePlayEntity
        refreshCameras()
        controller?.wakeCurrentDevice()
        playManager.setSelectWindow(getSelectedWinIndex())
        playManager.switchToPage(getSelectedWinIndex())
    }

    /**
     * Sends a privacyMasking request with four regions, all blended. Each region defaults to two
     * (0,0) points, and points[i] replaces region i. For example, two lists in points fill regions
     * 0 and 1, while regions 2 and 3 keep the zero region.
     */
    fun setOcclusionRegion(deviceId: String, channelId: String, points: ArrayList<MutableList<RegionInfoBean.RegionBean>>?){
        var param = SetOcclusionRegionParam()
        param?.type = "privacyMasking"
        param?.deviceId = deviceId
        param?.channelId = channelId

        // 四个区域都开启 但范围是0 0
        var regionList = listOf(RegionInfoBean.RegionBean(0,0),RegionInfoBean.RegionBean(0,0))
        param?.encodeBlend = listOf(true,true,true,true)
        // All four entries share the same default regionList instance until points overrides them.
        var regionInfo = listOf(RegionInfoBean("", regionList ),RegionInfoBean("", regionList),RegionInfoBean("", regionList),RegionInfoBean("", regionList))
        points?.forEachIndexed{ i, item ->
            regionInfo[i].region = item
        }
        param?.regionInfo = regionInfo
        // The full request is logged as JSON before it is sent.
        AppLogger.log(TAG, "setOcclusionRegion:${GsonUtils.toJson(param)}")
        SmbCommonApi.setOcclusionRegion(param)
    }

    /**
     * Every call builds a new proxy, so listeners and custom views are registered again on it. The
     * overlays are added before selectDevice adds the cameras.
     */
    fun setupPlayWindow(context: Context, playWindow: PlayWindow) {
        if (playWindowInitialised) release()
        playManager = PlayManagerProxy()
        playManager.init(context, playWindow, windowModeFlow.value, null)
        playWindowInitialised = true
        playManager.setCellWindowBorderColor(Color.TRANSPARENT)
        playManager.setRequestTimeOut(20)
        playManager.setRetainEmpty(false)
        playManager.setNeedIndicator(false)
        playManager.setLogEnable(false)
        playManager.setPlayLoadingBackground(SMBPlayUtil.getPlayLoadingBackground())
        playManager.setNeedIndicator(false)
        playManager.setShowLoadingView(false)
        playManager.addOnMediaPlayListener(mediaPlayListener)
        // With this on, the last decoded frame stays on screen when playback stops.
        playManager.showLastFrameStopPlay(true)
        playManager.setFlingToChangePageEnable(false)
        playManager.addOnOperationListener(object : IOperationListener() {
            // The buffer is decoded as a UTF-8 string and parsed only when it mentions
            // PtzLimitStatus. A limit is reported when there are exactly two entries and either of
            // them equals 1 or -1. For example, [0, -1] triggers emitPtzLimit, while [0, 0.5] does
            // not. Any parsing failure is caught and printed.
            override fun onIVSInfo(winIndex: Int, subIndex: Int, context: String?, pBuf: ByteArray?, lType: Long, lLen: Long, lReallen: Long) {
                super.onIVSInfo(winIndex, subIndex, context, pBuf, lType, lLen, lReallen)
                // 处理云台到达极限
                if (pBuf != null && pBuf.isNotEmpty()) {
                    try {
                        val ivsInfoStr = String(pBuf)
                        if (!TextUtils.isEmpty(ivsInfoStr) && ivsInfoStr.contains("PtzLimitStatus")) {
                            val data: PtzMoveInfo = Gson().fromJson(ivsInfoStr, PtzMoveInfo::class.java)
                            val ptzLimitStatus = data.ptz?.ptzLimitStatus
                            if (ptzLimitStatus?.size == 2 && (ptzLimitStatus[0].toFloat() == 1f || ptzLimitStatus[0].toFloat() == -1f || ptzLimitStatus[1].toFloat() == 1f || ptzLimitStatus[1].toFloat() == -1f)) {
                                viewModelScope.launch {
                                    emitPtzLimit()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Custom views are registered here, and currentEntity comes from init2. If init2 has not
        // run, no device is selected.
        registerCustomViews(context)
        currentEntity?.let { selectDevice(it) }
    }

    /**
     * Suspends until every active collector of ivsLimitFlow has received true. There is no replay.
     */
    suspend fun emitPtzLimit() {
        ivsLimitState.emit(true)
    }

    /**
     * Keeps the application context, but passes the caller's context to the controller. The entity
     * list built here feeds setupPlayWindow.
     */
    fun init2(context: Context, chooseDevChannel:String) {
        this.context = context.applicationContext
        RouterProviders.playProvider.registerMessageDispatcher(this)
        controller = VideoOcclusionDeviceStatusController(this, context)
        devicePlayEntities = buildDevicePlayEntities(chooseDevChannel)
        playManager.switchWindowMode(windowModeFlow.value)
    }

    /**
     * Each key added here must be one that CustomViewGenerator.match accepts with the same view
     * type; otherwise generate returns null for it.
     */
    private fun registerCustomViews(context: Context) {
        playManager.addCustomViewGenerator(
            CustomViewGenerator(
                context,
                this
            )
        )
        playManager.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_failed")
        playManager.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_offline")
        playManager.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_private_mode")
        playManager.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_loading")
        playManager.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_sleep_mode")
        playManager.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_sleep_mode_bg")
        playManager.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_permission_error")
        playManager.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_ptz_position")
    }

    /**
     * Returns null for an index past the end. It relies on winIndex matching the list position set
     * in refreshCameras.
     */
    override fun getDevicePlayEntity(winIndex: Int): DevicePlayEntity? {
        if (winIndex >= devicePlayEntities.size) return null
        return devicePlayEntities[winIndex]
    }

    override fun getPlayManager() = playManager

    /**
     * Marks currentEntity as about to wake, whatever winIndex is given, and then asks the player
     * to rewake that window.
     */
    fun rewakeDevice(winIndex: Int) {
        currentEntity?.let { entity ->
            AppLogger.d(msg = "deviceWindowStatus:${entity.deviceWindowStatus}")
            entity.deviceWindowStatus = DevicePlayerStatus.WILLWAKE.key
        }
        playManager.rewake(winIndex)
    }

    /**
     * Forwards to the status controller. Nothing happens before init2 has created it.
     */
    override fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
        controller?.handleKeyError(winIndex, keyErrorType, pwd)
    }

    override fun onWakeUpClick(winIndex: Int) {
        controller?.wakeWindow(winIndex)
    }

    /**
     * Looks the entity up by its assigned winIndex rather than by list position, and does nothing
     * if none matches.
     */
    fun handleWindowDevice(winIndex: Int) {
        devicePlayEntities.firstOrNull { it.winIndex == winIndex }?.let {
            controller?.handleDeviceEntity(it)
        }
    }

    /**
     * Emitted from a coroutine so that callers off a coroutine can trigger it. Collectors get the
     * close flag together with the status that caused it.
     */
    fun emitCloseActivity(close: Boolean, type: DevicePlayerStatus) {
        viewModelScope.launch {
            closeActivityState.emit(close to type)
        }
    }

    fun emitDeviceStatus(value: String) {
        viewModelScope.launch {
            deviceStatusState.emit(value)
        }
    }

    /**
     * A property initialised on construction, so it already exists when setupPlayWindow registers
     * it.
     */
    private val mediaPlayListener = object : IMediaPlayListener() {
        override fun onPlayStatusCallback(winIndex: Int, subWinIndex: Int, type: PlayStatusType?) {
            super.onPlayStatusCallback(winIndex, subWinIndex, type)
            // code is null when type is null or has no code.
            val code = type?.getCode()?.toInt()
            handlePlayStatus(winIndex, subWinIndex, type, code)
        }

        // The range 8001..8999 is inclusive. For example, 8500 marks the current entity as SLEEP
        // on that window and stops its play state, while 9000 is ignored.
        fun handleSleepCode(winIndex: Int, code: Int) {
            val playerEnterSleepModeCode = 8001
            val playerLeaveSleepModeCode = 8999
            if (playerEnterSleepModeCode <= code && code < playerLeaveSleepModeCode + 1) {
                currentEntity?.let {
                    it.winIndex = winIndex
                    it.deviceWindowStatus = DevicePlayerStatus.SLEEP.key ?: ""
                    it.updatePlay(false)
                }
            }
        }

        private fun handlePlayStatus(winIndex:Int, subIndex: Int, type: PlayStatusType?, code: Int?) {
            when (type) {
                PlayStatusType.eStreamPlayed -> {
                    // Runs on the main dispatcher. It enables electronic zoom and renders private
                    // data only when the channel ability contains "CheckBox".
                    viewModelScope.launch(Dispatchers.Main) {
                        playManager.setEZoomEnable(winIndex, true)
                        currentEntity?.currentChannel?.let {
                            if (it.channelAbility != null && it.channelAbility.contains("CheckBox")) {
                                playManager.renderPrivateData(winIndex, 1)
                            }
                        }
                    }

                    // A played status with no code counts as normal playback. A code in the sleep
                    // range is treated as entering sleep instead.
                    if (code == null) {
                        currentEntity?.winIndex = winIndex
                        currentEntity?.deviceWindowStatus = DevicePlayerStatus.PLAYER_PLAYED.key ?: ""
                        currentEntity?.updatePlay(true)
                    } else if (code in 8001..8999) {
                        this.handleSleepCode(winIndex, code)
                    }
                }
                // The three key-error statuses share one outcome, PLAYER_KEY_ERROR on
                // currentEntity.
                PlayStatusType.ePlayDhHttpKeyError,
                PlayStatusType.eplayRtspKeyMismatch,
                PlayStatusType.eplayHlsKeyError -> {
                    currentEntity?.let {
                        it.winIndex = winIndex
                        it.deviceWindowStatus = DevicePlayerStatus.PLAYER_KEY_ERROR.key ?: ""
                        it.updatePlay(false)
                    }
                }
                PlayStatusType.eStatusTimeOut -> {
                    currentEntity?.let {
                        it.winIndex = winIndex
                        it.deviceWindowStatus = DevicePlayerStatus.PLAYER_TIME_OUT.key ?: ""
                        it.updatePlay(false)
                    }
                }
                PlayStatusType.ePlayFailed -> {
                    currentEntity?.let {
                        it.winIndex = winIndex
                        it.deviceWindowStatus = DevicePlayerStatus.PLAYER_FAILED.key ?: ""
                        it.updatePlay(false)
                    }
                    // On failure, the window is also stopped, in addition to recording
                    // PLAYER_FAILED.
                    playManager.stopSingle(winIndex, true)
                }
                PlayStatusType.ePlaySleep -> {
                    if (code != null) {
                        this.handleSleepCode(winIndex, code)
                    }
                }
                PlayStatusType.ePlayOver -> {
                    currentEntity?.let {
                        it.winIndex = winIndex
                        it.deviceWindowStatus = DevicePlayerStatus.PLAYER_OVER.key ?: ""
                        it.updatePlay(false)
                    }
                }
                // Playback is marked as running only when getPlayerStatus returns 0 for that
                // window.
                PlayStatusType.eStatusPlayReady -> {
                    val playerStatus = playManager.getPlayerStatus(winIndex)
                    currentEntity?.updatePlay(playerStatus == 0)
                }
                else -> {}
            }
            // Every non-null status is re-emitted on the Default dispatcher, including those not
            // handled above. There is no replay.
            if (type != null) {
                viewModelScope.launch(Dispatchers.Default) {
                    playStatusState.emit(type)
                }
                AppLogger.log(TAG, "handlePlayStatus, subIndex:$subIndex,type:$type")
            }
        }
    }

    /**
     * Builds the overlay view for each registered view type and key pair, and returns null for any
     * other pair. Most views take the model's configured window mode, but the PTZ position view
     * takes the manager's current mode.
     */
    class CustomViewGenerator(private val context: Context, private val model: VideoOcclusionViewModel) :
        ICustomViewGenerator {
        override fun generate(customViewType: CustomViewType, key: String): CustomBaseView? {
            if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_failed") {
                return PlayerFailedCustomView(context, model.windowModeFlow.value, model.getPlayManager())
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_offline") {
                return PlayerOfflineModeCustomView(context, model.windowModeFlow.value, model, model.getPlayManager())
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_permission_error") {
                return PlayerPermissionErrorCustomView(context, model.windowModeFlow.value, model)
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_private_mode") {
                return PlayerPrivateModeCustomView(context, model.windowModeFlow.value, model)
            } else if (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_sleep_mode") {
                return PlayerSleepModeCustomView(context, model.windowModeFlow.value, model)
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_sleep_mode_bg") {
                return PlayerSleepModeBgCustomView(context, model.windowModeFlow.value, model)
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_loading") {
                return PlayerLoadingCustomView(context, model.windowModeFlow.value, model)
            } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_ptz_position") {
                return PlayerPTZPositionCustomView(context, model.getPlayManager().getCurrentPlayWindowMode(), model)
            }
            return null
        }

        /**
         * Must accept exactly the pairs that generate handles, so any new overlay needs an entry
         * in both methods and in registerCustomViews.
         */
        override fun match(customViewType: CustomViewType, key: String): Boolean {
            return (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_failed") || (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_offline") || (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_permission_error") || (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_private_mode") || (customViewType == CustomViewType.IN_CELL_WINDOW && key == "player_sleep_mode") || (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_sleep_mode_bg") || (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_loading") || (customViewType == CustomViewType.IN_SURFACE_WINDOW && key == "player_ptz_position")
        }
    }
}
