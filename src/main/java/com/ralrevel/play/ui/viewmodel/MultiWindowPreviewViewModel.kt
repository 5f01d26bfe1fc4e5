/*
 * Drives a multi-window live-preview screen: it holds the selected window and channel state and
 * hands playback work to a lazily created PlayManagerProxy. State reaches the UI through private
 * mutable flows, each exposed as a read-only StateFlow or SharedFlow. The bottom toolbar is
 * rebuilt per selected DevicePlayEntity: each button's visibility and permission come from
 * device-service queries, and the finished list is emitted on viewModelScope. Camera objects can
 * have their stream type rewritten in both their base parameters and their protocol extension
 * info. Overlay views are registered with the play manager by key, and a network broadcast
 * receiver forwards connectivity changes into a coroutine.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCameraParam
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam
import com.android.dhsdk.play.camera.inner.HttpExtInfo
import com.android.dhsdk.play.common.RtspExtInfo
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.AbilityUtils
import com.galtedex.core.utils.ActivityUtils
import com.fendarel.RouterProviders
import message.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.android.dhsdk.play.common.PlayStatusType
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectGroupType
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.ChannelSelectItemType
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.bean.TransportProtocolData
import com.ralrevel.play.util.PlayUtils
import com.ralrevel.play.util.SMBPlayUtil
import device.constants.Priority2
import app.resources4.StringIds
import logging.AppLogger
import utils.DimenUtils
import kotlinx.coroutines.coroutineScope
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.Dispatchers
import com.ralrevel.constant.SMBPlayConstant
import java.util.Hashtable
import device.constants.MediaType2
import android.text.TextUtils
import resources.R
import kotlinx.coroutines.delay
import androidx.lifecycle.Lifecycle
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.ralrevel.common.DeviceTypeCodes
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider as ScreenshotProvider
import feature.FeatureSwitch
import androidx.annotation.StringRes
import com.ralrevel.play.bean.SplitScreenItem
import com.ralrevel.play.customview.MultiWindowInfoCustomView
import kotlinx.coroutines.flow.asStateFlow
import android.content.IntentFilter
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.ralrevel.play.ui.viewmodel.dispatcher.PlayEventDispatcher
import kotlinx.coroutines.withContext
import com.ralrevel.play.ui.viewmodel.CustomViewGenerator
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.lxj.xpopup.XPopup
import com.mm.android.playphone.views.guide.PlayGuidePop
import android.app.Activity
import com.ralrevel.common.PlayKeyErrorType
import com.galtedex.core.utils.launchCatchFlow
import java.util.ArrayList
import com.galtedex.core.utils.launchCatchFlow as requestFlow
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.fendarel.RouterManager
import router.RouteNavigator
import com.android.dhsdk.play.IOperationListener
import com.android.dhsdk.play.ITalkListener
import com.android.dhsdk.play.common.TalkResultType
import com.google.gson.Gson
import com.ralrevel.bean.play.PtzMoveInfo

/**
 * Acts as the play manager's player-ability and message-dispatch counterpart; registerCustomViews
 * passes this instance to CustomViewGenerator.
 */
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {
    companion object

    /** 预加载结果 */
    var preloadResults: Map<PreloadChannelInfo, UILessPlayResult>? = null

    /** 窗口是否暂停 */
    var isPaused: Boolean = false

    /**
     * Nullable until assigned; nothing here reads it, and prepareAudio uses
     * ActivityUtils.getContext() instead.
     */
    internal var appContext: Context? = null

    /** 当前选中的通道id */
    private var selectedChannelId: String? = null

    /** 当前选中的窗口 */
    private var focusedWinIndex = 0

    private var gridSpanCount = 0

    /** 是否需要执行下一个任务 */
    private var pendingRefresh = false

    /**
     * Set by updateBottomToolbar when it stops a running talk because the TALK button lacks
     * permission.
     */
    internal var currentEntity: DevicePlayEntity? = null

    /**
     * Set to true by updateBottomToolbar just before it stops a talk the user no longer has
     * permission for.
     */
    private var isSleepEnabled = false

    private var isAutoPlay = false

    /** The player's window gesture callbacks; the grid's own gestures (select, double click) come
     *  through MultiWindowOperationListener. */
    private class WindowGestureListener

    /** Hands the player's callbacks on to the screen's flows. */
    private val previewViewAction = object : IMultiWindowPreviewViewAction {
        override suspend fun onIVSInfoUpdate(model: MultiWindowPreviewViewModel, ptz: List<Int>) = onIvsInfo(ptz)
        override suspend fun onPlayWindowModeChangeEntity(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity) = updateBottomToolbar(entity)
        override suspend fun onPlayWindowModeChangeUpdate(model: MultiWindowPreviewViewModel, playWindowMode: PlayWindowMode?) {
            playWindowMode?.let { onPlayWindowModeChange(it) }
        }
        override suspend fun onRecordEndStart(model: MultiWindowPreviewViewModel) = OnRecordEndSavedEmitter(model)()
        override suspend fun onRecordEndFiles(model: MultiWindowPreviewViewModel, files: Array<String?>) = OnRecordEndSwitchModeEmitter(model, files)()
        override suspend fun onWindowDBClickUpdate(model: MultiWindowPreviewViewModel, winIndex: Int) = OnWindowDbClickEmitter(model, winIndex)()
        override suspend fun onWindowVisibleChangedUpdate(visible: Boolean, model: MultiWindowPreviewViewModel) = OnWindowVisibleChangedPtzEmitter(model, visible)()
        override suspend fun onTalkResultSuccessStart(model: MultiWindowPreviewViewModel) = messageFlow.emit(getStringOrEmpty(StringIds.Video_Talk_Start))
        override suspend fun onTalkResultSuccessEntity(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity) = updateBottomToolbar(entity)
        override suspend fun onTalkResultBusyLine(model: MultiWindowPreviewViewModel) = messageFlow.emit(getStringOrEmpty(StringIds.talking_tip))
        override suspend fun onTalkResultOther(model: MultiWindowPreviewViewModel) = messageFlow.emit(getStringOrEmpty(StringIds.preview_talk_failed))
        override suspend fun onTalkResultAudioItem(model: MultiWindowPreviewViewModel, dotListener: Int, item: MultiWindowBottomMenuItem) = emitAudioItem(dotListener, item)
        override suspend fun onTalkResultTalkItem(model: MultiWindowPreviewViewModel, dotTaker: Int, item: MultiWindowBottomMenuItem) = emitUpdateItem(dotTaker, item)
        override suspend fun onTalkStopUpdate(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity, item: MultiWindowBottomMenuItem) {
            isSleepEnabled = false
            if (currentEntity == entity) bottomMenuEvents.emit(getBottomBarItemIndex(MultiWindowBottomBarItemKey.TALK) to item)
        }
        override suspend fun onNetworkChanged(model: MultiWindowPreviewViewModel, networkInfo: NetworkInfo?) = emitNetworkState(networkInfo)
    }

    /** Live preview only: never in playback mode. */
    private val isPlaybackMode = false

    /** 播放管理类 */
    internal val playManagerProxy by lazy { PlayManagerProxy() }

    /** 当且窗口列表状态 */
    private var devicePlayEntities: MutableList<DevicePlayEntity> = mutableListOf()
    private var windowEntities: MutableList<DevicePlayEntity> = mutableListOf()

    /** 当前设备分组id 默认无效 */
    private var currentGroupId = "-1"
    /**
     * Starts as "-1", which the existing note marks as no valid group selected yet.
     */
    private var deviceEntities: MutableList<DeviceEntity> = mutableListOf()

    /** 直播预览状态标志位 */
    private val loadingState4 = MutableStateFlow(false)
    /**
     * Read-only view of loadingState4; since it is a StateFlow, collectors get the current value
     * at once, starting at false.
     */
    val previewActive: StateFlow<Boolean> = loadingState4

    /** 底部菜单列表 **/
    private val bottomMenuItemsFlow = MutableSharedFlow<List<MultiWindowBottomMenuItem>>(replay = 1)
    /**
     * With replay = 1, a collector that subscribes late still gets the last toolbar list, and
     * indexOfBottomBarItem reads that cached list directly.
     */
    val bottomMenuItems: SharedFlow<List<MultiWindowBottomMenuItem>> = bottomMenuItemsFlow

    /** 底部操作音频是否禁用 */
    private val audioMuteState = MutableStateFlow(false)
    val audioMuteStateFlow: StateFlow<Boolean> = audioMuteState

    /**
     * Has no replay, so a value emitted while nothing is collecting audioOpenState is lost.
     */
    private val loadingState2 = MutableSharedFlow<Boolean>()

    val audioOpenState: SharedFlow<Boolean> = loadingState2.asSharedFlow()

    /** 底部操作事件 */
    internal val bottomMenuEvents = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>()
    /**
     * Pairs are (position in the toolbar list, item); the position matches what
     * indexOfBottomBarItem returns for the item's key.
     */
    val bottomItemUpdateFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = bottomMenuEvents

    private val bottomMenuUpdateFlow = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>()
    val bottomItemClickFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = bottomMenuUpdateFlow

    /** 切换设备 */
    internal val switchRequests = MutableSharedFlow<Pair<String, String>>(replay = 1)
    /**
     * Replays the last pair to new collectors, so a view recreated after a switch still shows the
     * latest pair.
     */
    val channelNameFlow: SharedFlow<Pair<String, String>> = switchRequests

    /** 获取分组 */
    private val groupRequests = MutableSharedFlow<List<GroupEntity>>(replay = 1)
    val groupListFlow: SharedFlow<List<GroupEntity>> = groupRequests

    /** 更新播放器模式 */
    internal val playWindowModeFlow =
        MutableStateFlow(PlayWindowMode.GRID().apply { spanCount = 2 })
    /**
     * Starts in grid mode with spanCount 2, so before any change the layout shows two columns.
     */
    val windowModeState: StateFlow<PlayWindowMode> = playWindowModeFlow

    /** 播放器状态标志位 */
    private val loadingFlag = MutableStateFlow(false)
    val isPlayingFlow: StateFlow<Boolean> = loadingFlag

    private val progressEvents = MutableSharedFlow<Boolean>(replay = 1)
    val pipEnabled: SharedFlow<Boolean> = progressEvents

    /** 页面加载ui */
    internal val loadingProgressFlow = MutableSharedFlow<LoadingProgressConfig>(replay = 1)
    val loadingProgressState: SharedFlow<LoadingProgressConfig> = loadingProgressFlow

    internal val recordRequests = MutableSharedFlow<Int>(replay = 1)
    val currentPageIndexFlow: SharedFlow<Int> = recordRequests

    internal val selectedChannelIdsFlow = MutableSharedFlow<List<Int>>(replay = 1)
    val channelIndexes: SharedFlow<List<Int>> = selectedChannelIdsFlow

    /** 通道列表是否为空 */
    private val canSelectChannelFlow = MutableStateFlow(true)
    /**
     * Exposes a StateFlow as a SharedFlow, so collectors get the current value first; the initial
     * value is true.
     */
    val emptyListFlow: SharedFlow<Boolean> = canSelectChannelFlow.asSharedFlow()

    internal val audioStatusFlow = MutableSharedFlow<Boolean>(replay = 1)
    val expanded: SharedFlow<Boolean> = audioStatusFlow

    /** 网络监听广播 */
    private val networkChangeReceiver by lazy { NetworkChangeReceiver() }

    /**
     * createSplitScreenModeEnable runs only once, on first access; later reads return the cached
     * Boolean.
     */
    private val splitScreenModeEnable: Boolean by lazy { SplitScreenModeEnableProvider() }

    /** 远程设置通道功能开关 */
    internal fun setChannelFunctionEnableRemote(
        uuid: String?,
        channelId: String?,
        chnFunType: String?,
        chnFunTypeEnable: String?
    ): String {
        // Passes all four nullable arguments unchanged to the device service and returns its
        // String result.
        return RouterProviders.providers.getDeviceService().setChannelConfig(uuid, channelId ?: "", chnFunType ?: "", chnFunTypeEnable ?: "");
    }

    /**
     * The device service's setChannelMode call may throw BusinessException, which propagates to
     * the caller, and its Boolean result is returned as is.
     */
    @Throws(BusinessException::class)
    private fun hasChannelPermission(
        deviceId: String?,
        channelId: String?,
        mode: String?
    ): Boolean {
        return RouterProviders.playProvider.changePlayMode(deviceId ?: "", channelId ?: "", mode ?: "");
    }

    /** 获取当前配置条对应位置 */
    internal fun getBottomBarItemIndex(key: MultiWindowBottomBarItemKey) =
        if (bottomMenuItemsFlow.replayCache.isNotEmpty()) {
            // The emptiness check is on bottomMenuItemsFlow, while the read goes through
            // bottomMenuItems; both names refer to the same flow, so the same cache is checked and
            // read.
            val size = bottomMenuItems.replayCache[0].size
            (0 until size).firstOrNull {
                // Scans in order and keeps the first match; for a toolbar of AUDIO, PTZ, TALK,
                // SNAPSHOT, the key TALK gives 2, and a key that is absent gives -1.
                bottomMenuItems.replayCache[0][it].key == key
            } ?: -1
        } else {
            -1
        }

    /**
     * Asks for transient focus only while other music is playing, so the other player pauses
     * briefly and can resume when focus is released.
     */
    private fun prepareAudio() {
        val audioManager =
            ActivityUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isMusicActive) {
            try {
                // Passes a null listener, so focus-change callbacks are not received; any
                // exception is printed and ignored, and it never escapes.
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 更新底部菜单  */
    internal fun updateBottomToolbar(currentDevicePlayEntity: DevicePlayEntity) {
        //重新加载工具条
        val items = mutableListOf<MultiWindowBottomMenuItem>()

        //声音
        if (AbilityUtils.hasAudioAbility(currentDevicePlayEntity.ability)) {
            // The AUDIO button is added only when the entity's ability allows audio, so it is
            // always first when present.
            items.add(
                createBottomMenuItem(
                    MultiWindowBottomBarItemKey.AUDIO,
                    currentDevicePlayEntity
                ).apply {
                    isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "AUDIO"
                    )
                })
        }

        // Door-station devices get TALK and OPEN_DOOR and no PTZ; other devices get PTZ, then
        // TALK. For example, a door station with audio ability and talk support yields AUDIO,
        // TALK, OPEN_DOOR, SNAPSHOT, RECORD, RESOLUTION.
        if (currentDevicePlayEntity.isVTODevice) {
            //门口机设备，支持对讲;支持就在工具条显示对讲按钮
            if (RouterServices.getProjectConfig().isSupportTalk()) {
                items.add(
                    createBottomMenuItem(
                        MultiWindowBottomBarItemKey.TALK,
                        currentDevicePlayEntity
                    ).apply {
                        isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                            currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                            "TALK"
                        )
                    })
            }
            //开门
            items.add(
                createBottomMenuItem(
                    MultiWindowBottomBarItemKey.OPEN_DOOR,
                    currentDevicePlayEntity
                ).apply {
                    isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "OPEN_DOOR"
                    )
                })
        } else {
            //非门口机设备
            //云台操作
            items.add(
                createBottomMenuItem(MultiWindowBottomBarItemKey.PTZ, currentDevicePlayEntity)
                    .apply {
                        isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                            currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                            "PTZ"
                        )
                    })

            //支持对讲;支持就在工具条显示对讲按钮
            if (RouterServices.getProjectConfig().isSupportTalk()) {
                items.add(
                    createBottomMenuItem(
                        MultiWindowBottomBarItemKey.TALK,
                        currentDevicePlayEntity
                    ).apply {
                        isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                            currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                            "TALK"
                        )
                    })
            }
        }

        // SNAPSHOT, RECORD and RESOLUTION are added for every device type, after the type-specific
        // buttons.
        items.add(
            createBottomMenuItem(MultiWindowBottomBarItemKey.SNAPSHOT, currentDevicePlayEntity)
                .apply {
                    isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "SNAPSHOT"
                    )
                })

        items.add(
            createBottomMenuItem(MultiWindowBottomBarItemKey.RECORD, currentDevicePlayEntity)
                .apply {
                    isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "RECORD"
                    )
                })

        items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.RESOLUTION, currentDevicePlayEntity).apply {
            // The RESOLUTION button is always added, but its permission is queried only when
            // supportVQS is true; otherwise isHasPermission keeps whatever createBottomMenuItem
            // gave it.
            if (currentDevicePlayEntity.supportVQS) {
                isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                    currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                    "RESOLUTION"
                )
            }
        })

        // PLAYBACK is added last and only under this project setting; its permission flag is not
        // set here.
        if (RouterServices.getProjectConfig().hideDisDesign()) {
            items.add(
                createBottomMenuItem(
                    MultiWindowBottomBarItemKey.PLAYBACK,
                    currentDevicePlayEntity,
                )
            )
        }

        //判断是否有对讲权限
        val talkMenuExist = items.filter { it.key == MultiWindowBottomBarItemKey.TALK }
        // When no TALK button was added, firstOrNull() is null and null == false is false, so talk
        // is never stopped in that case. The stop also requires that the window's stream is
        // playing and talking.
        if (talkMenuExist.firstOrNull()?.isHasPermission == false
            && playManagerProxy.isStreamPlayed(currentDevicePlayEntity.winIndex)
            && playManagerProxy.isTalking(currentDevicePlayEntity.winIndex)
        ) {
            // 无对讲权限时停止正在进行的对讲
            isSleepEnabled = true
            playManagerProxy.stopTalk(currentDevicePlayEntity.winIndex)
        }

        // The emit runs asynchronously, so code that runs right after updateBottomToolbar returns
        // may still see the previous toolbar in the replay cache.
        viewModelScope.launch {
            bottomMenuItemsFlow.emit(items)
            // Marks the toolbar's audio controls as enabled each time the toolbar is rebuilt.
            audioMuteState.emit(true)
        }
    }


    /**
     * Camera types other than the three handled here are left unchanged, and a null parameter
     * object is skipped silently.
     */
    private fun setCameraStreamType(camera: Camera, streamType: Int) {
        if (camera is HttpRTCamera) {
            val httpRTCameraParam = camera.cameraParam
            if (null != httpRTCameraParam) {
                // HTTP and RTSP cameras store the stream type both in their base parameters and in
                // their extension info, and both are written so the two values agree.
                httpRTCameraParam.streamType = streamType
                val httpExtInfo: HttpExtInfo? = httpRTCameraParam.httpExtInfo
                if (null != httpExtInfo) {
                    httpExtInfo.streamType = streamType
                }
            }
        } else if (camera is RTSPRTCamera) {
            val rtspCameraParam: RTSPRTCameraParam? = camera.getCameraParam()
            if (null != rtspCameraParam) {
                rtspCameraParam.streamType = streamType
                val rtspExtInfo: RtspExtInfo? = rtspCameraParam.rtspExtInfo
                if (null != rtspExtInfo) {
                    rtspExtInfo.streamType = streamType
                }
            }
        } else if (camera is DirectRTCamera) {
            // Direct cameras have no extension info here, so only the base parameter is written.
            val directRTCameraParam: DirectBaseCameraParam<*>? = camera.cameraParam
            if (null != directRTCameraParam) {
                directRTCameraParam.streamType = streamType
            }
        }
    }

    /** 注册通道控件 */
    private fun Context.registerCustomViews() {
        //设置自定义view
        playManagerProxy.addCustomViewGenerator(CustomViewGenerator(this, this@MultiWindowPreviewViewModel))
        // 窗口信息
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "multi_window_info")
        // 播放失败
        playManagerProxy.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW, "player_failed"
        )
        // 抓拍录像
        playManagerProxy.addCustomView(
            CustomViewType.IN_CELL_WINDOW, "player_snap_and_record"
        )
        // 离线
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_offline")
        // 隐私模式
        playManagerProxy.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW, "player_private_mode"
        )
        // 无权限
        playManagerProxy.addCustomView(
            CustomViewType.IN_CELL_WINDOW, "player_permission_error"
        )

        // 睡眠模式
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_sleep_mode")
        // Sleep mode registers two keys: an in-cell view and an in-surface background.
        playManagerProxy.addCustomView(
            CustomViewType.IN_SURFACE_WINDOW, "player_sleep_mode_bg"
        )
        // 通道数据为空
        playManagerProxy.addCustomView(
            CustomViewType.IN_PLAY_WINDOW, "player_empty_list"
        )
        // 无通道
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_no_channel")
        // Registered for every window surface. Only the debug-info view depends on a setting.
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_loading")
        // The debug-info overlay is registered only when the project config reports debug mode.
        if (FeatureSwitch.isDebug()) {
            //调试模式下展示调试信息
            playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_debug_info")
        }
    }

    /** 网络变化监听 */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        /**
         * An inner class, so it can reach viewModelScope and handleNetworkChange of the enclosing
         * ViewModel.
         */
        override fun onReceive(
            context: Context, intent: Intent
        ) {
            val connectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Read on the broadcast thread before the coroutine starts; it is null when no network
            // is active, and that null is passed on as is.
            val currentNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Handling runs on viewModelScope, so it is cancelled with the ViewModel and does not
            // block onReceive.
            viewModelScope.launch {
                previewViewAction.onNetworkChanged(this@MultiWindowPreviewViewModel, currentNetworkInfo)
            }
        }
    }



    private var searchKeyword: String? = null

    private var currentWindowIndex = 0

    private var isMuted = false

    private var abilityList: List<DevicePlayEntity> = ArrayList()

    /**
     * Starts as "-1", the same id that loadChannelSelectGroups gives the all-channels entry of its
     * fallback group list.
     */
    private var selectedGroupId: String? = "-1"

    // 预览状态流
    private val isPreviewActive: StateFlow<Boolean> = loadingState4.asStateFlow()

    private val _isPreviewActive: MutableStateFlow<Boolean> = loadingState4

    private val _audioMuteState: MutableStateFlow<Boolean> = audioMuteState

    private val isEmptyData: StateFlow<Boolean> = canSelectChannelFlow

    private val _loadingFlag: MutableSharedFlow<Boolean> = MutableSharedFlow()

    // 加载进度配置
    private val loadingProgressConfig: SharedFlow<LoadingProgressConfig> = loadingProgressFlow

    /**
     * 处理播放错误
     */
    private fun handlePlayError(winIndex: Int, status: PlayStatusType) {
        // The window is stopped first, so the toolbar refresh that follows shows the stopped
        // state; the refresh runs only when the failed window belongs to currentEntity.
        playManagerProxy.stopSingle(winIndex)
        
        // 更新底部工具栏
        currentEntity?.let { entity ->
            if (entity.winIndex == winIndex) {
                updateBottomToolbar(entity)
            }
        }
        
        // Emitting a config built with false ends the loading progress; it runs in a coroutine
        // because emit suspends.
        viewModelScope.launch { loadingProgressFlow.emit(LoadingProgressConfig(false)) };

        // 特定错误码时切换传输协议后重新播放
        if (status.type == 5 && status.code == "504036") {
            // The entity is found in windowEntities by winIndex; when none matches, the ability
            // checked below is the empty string.
            val playEntity = windowEntities.find { it.winIndex == winIndex }
            val playAbility = playEntity?.ability ?: ""
            // 设备能力不支持时不处理
            if (!SMBPlayUtil.supportsTransportProtocol(playAbility)) {
                return
            }
            // The retry uses the protocol from Priority2.getMinPriority, and it is saved for the
            // device together with the current time.
            val transportProtocol = Priority2.MIN_PRIORITY
            val data = TransportProtocolData(
                transportProtocol,
                System.currentTimeMillis()
            )

            SMBPlayUtil.saveTransportProtocol(playEntity?.deviceId ?: "", data)
            var camera = playManagerProxy.getCamera(winIndex)
            
            // The main camera and its child camera, if there is one, get the same protocol, so
            // both streams switch together.
            if (camera != null) {
                PlayUtils.setTransportProtocol(camera, transportProtocol)
                val childCamera = camera.getChildCamera()
                if (childCamera != null) {
                    PlayUtils.setTransportProtocol(childCamera, transportProtocol)
                }
            }
            // Camera info is updated before playSingle, so the restarted window plays with the new
            // protocol.
            playManagerProxy.onlyUpdateCameraInfo(winIndex, camera)
            playManagerProxy.playSingle(winIndex)
        }
    }

    /**
     * 加载通道数据
     *
     * @return 分组列表
     */
    private suspend fun loadChannelSelectGroups(): List<ChannelSelectGroup> = coroutineScope {
        val result: MutableList<ChannelSelectGroup> = ArrayList()

        val channelList: MutableList<ChannelSelectItem> = ArrayList()
        // Keys join deviceId, channelId and isLocalDev with "+"; for example, device "A", channel
        // "3" and local true give "A+3+true". A channel below is checked when its key is in this
        // set.
        val onlineEntityKeyList = windowEntities.map { entity ->
            entity.deviceId + "+" + entity.channelId + "+" + entity.isLocalDev
        }.toHashSet()
        
        // Only channels that are online and not in privacy mode are offered.
        val onlineEntityList = devicePlayEntities.filter { entity ->
            entity.isOnlineMode && !entity.isPrivacyMode
        }
        
        for (entity in onlineEntityList) {
            val channelInfo = RouterProviders.playProvider.getChannelPlayKey(entity.deviceEntity, entity.currentChannel)
            // A channelId that is null or not numeric is stored as 0, and multi-camera devices get
            // type DEVICE_AND_CHANNEL instead of CHANNEL.
            channelList.add(
                ChannelSelectItem(
                    entity.groupId,
                    entity.deviceId ?: "",
                    entity.deviceEntity.deviceName ?: "",
                    entity.channelId?.let { DimenUtils.parseIntOrNull(it) } ?: 0,
                    entity.displayName ?: "",
                    entity.isLocalDev,
                    channelInfo,
                    onlineEntityKeyList.contains(entity.deviceId + "+" + entity.channelId + "+" + entity.isLocalDev),
                    if (entity.isMultiCameraDevice) ChannelSelectItemType.DEVICE_AND_CHANNEL else ChannelSelectItemType.CHANNEL
                )
            )
        }

        // The first group list in the groups replay cache is used when there is one. Otherwise the
        // list is built with the "-1" all entry first, followed by every group from homeProvider.
        val groupEntities = if (groups.replayCache.isNotEmpty()) {
            groups.replayCache[0]
        } else {
            val groupEntities1 = ArrayList<GroupEntity>()
            groupEntities1.add(GroupEntity("-1", getStringOrEmpty(StringIds.device_mudule_dvice_filter_all_type)))
            groupEntities1.addAll(RouterProviders.homeProvider.getAllGroups())
            groupEntities1
        }
        
        for (group in groupEntities) {
            // The "-1" group holds every channel and counts as checked when any channel is
            // checked.
            if (group.groupId == "-1") {
                val select = ChannelSelectGroup(
                    group.groupId,
                    group.groupName,
                    channelList.any { it.isChecked },
                    channelList,
                    getSelectedGroupId() == group.groupId,
                    ChannelSelectGroupType.GROUP_WHOLE
                )
                result.add(select)
            } else {
                val temp: MutableList<ChannelSelectItem> = ArrayList()
                for (channelSelectResult in channelList) {
                    // Membership is a substring test: the channel's groupId text must contain this
                    // group's id.
                    if (channelSelectResult.groupId.contains(group.groupId)) {
                        temp.add(channelSelectResult)
                    }
                }
                // Ordinary groups with no channels are left out, while the "-1" group is added
                // even when it has none.
                if (temp.isNotEmpty()) {
                    val select = ChannelSelectGroup(
                        group.groupId,
                        group.groupName,
                        temp.any { it.isChecked },
                        temp,
                        getSelectedGroupId() == group.groupId,
                        ChannelSelectGroupType.GROUP
                    )
                    result.add(select)
                }
            }
        }

        // 没有展开的列表,则展开第一个
        if (!result.any { it.isExpand }) {
            // With the fallback list, the "-1" group is always in result, so index 0 exists there.
            // When no group matches the selected id, the first group is expanded.
            result[0].isExpand = true
        }
        result
    }


    /**
     * 处理PSK验证结果
     */
    private fun handleVerifyPskResult(clickedEntity: DevicePlayEntity, psk: String) {
        AppLogger.Logger.log("SMBPlay", "handleVerifyPskResult winIndex=${clickedEntity.winIndex}")
        // The PSK goes to every entity of the same device, because several windows can show
        // channels of one device. The last argument tells applyPsk whether that window is on the
        // current page.
        val deviceEntities = this.abilityList.filter { entity ->
            clickedEntity.deviceId == entity.deviceId
        }.toMutableList()
        for (entity in deviceEntities) {
            PlayUtils.playWithPsk(playManagerProxy, entity, psk, isWindowInCurrentPage(entity.winIndex))
        }
    }

    /**
     * 处理密码验证结果
     */
    private fun handleVerifyPwdResult(clickedEntity: DevicePlayEntity, pwd: String) {
        AppLogger.Logger.log("SMBPlay", "handleVerifyPwdResult winIndex=${clickedEntity.winIndex}")
        val deviceEntities = this.abilityList.filter { entity ->
            clickedEntity.deviceId == entity.deviceId
        }.toMutableList()
        for (entity in deviceEntities) {
            // The password goes to every entity of the same device, in the same way as the PSK.
            PlayUtils.playWithPassword(playManagerProxy, entity, pwd, isWindowInCurrentPage(entity.winIndex))
        }
        // The password is saved only when did is not null, keyed by did converted through toInt
        // and back to text.
        clickedEntity.did?.let { did ->
            RouterProviders.playProvider.savePassword(did.toInt().toString(), pwd)
        }
    }

    /**
     * 进入休眠模式
     */
    private fun enterSleepMode(clickedEntity: DevicePlayEntity) {
        // The guard makes a second call a no-op, and entering sleep clears the waiting-for-sleep
        // flag.
        if (!clickedEntity.isSleepMode) {
            clickedEntity.isSleepMode = true
            clickedEntity.isWaitingSleepMode = false
            val windowInfo =
                playManagerProxy.getPlayerWindowInfo(clickedEntity.winIndex)
            // The window info gets the same flags so the player view agrees with the entity. The
            // view is notified before the window is stopped.
            if (windowInfo != null) {
                windowInfo.isSleeping = true
                windowInfo.isWaitingSleep = false
            }
            playManagerProxy.notifyPlayInfoBeanChange(clickedEntity.winIndex)
            playManagerProxy.stopSingle(clickedEntity.winIndex)
            currentEntity?.let { curent ->
                if (curent == clickedEntity) {
                    this.updateBottomToolbar(curent)
                }
            }
        }
    }

    /**
     * 应用分辨率设置
     */
    private fun applyResolution(resolution: ResolutionItem, clickedEntity: DevicePlayEntity) {
        val resolutionEntity = ResolutionEntity(
            resolution.streamType,
            resolution.name, resolution.imageSize, resolution.mode, false
        )
        // The chosen resolution is saved for the entity's device and current channel.
        RouterProviders.playProvider.setResolution(clickedEntity.deviceEntity, clickedEntity.currentChannel, resolutionEntity)
        val resolutionItem = this.createBottomMenuItem(MultiWindowBottomBarItemKey.RESOLUTION, clickedEntity)
        // Permission is looked up again only when currentEntity supports VQS; otherwise the item
        // keeps the value from createBottomMenuItem.
        if (currentEntity?.supportVQS == true) {
            resolutionItem.isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                clickedEntity.deviceId, clickedEntity.channelId, "RESOLUTION")
        }
        // The RESOLUTION item's position in the bar is paired with the new item, so the receiver
        // can replace that one slot.
        viewModelScope.launch {
            emitResolutionItemUpdate(resolutionItem)
        };
    }

    /**
     * 设置等待休眠模式
     */
    private fun setWaitingSleep(clickedEntity: DevicePlayEntity, flag: Boolean) {
        // The flag is written to both the entity and its window info so they stay in step, and
        // passing false clears the waiting state. The toolbar is refreshed only when this entity
        // is currentEntity.
        clickedEntity.isWaitingSleepMode = flag
        val windowInfo = playManagerProxy.getPlayerWindowInfo(clickedEntity.winIndex)
        if (windowInfo != null) {
            windowInfo.isWaitingSleep = flag
        }
        currentEntity?.let { curent ->
            if (curent == clickedEntity) {
                this.updateBottomToolbar(curent)
            }
        }
    }

    private var selectedPlayEntity: DevicePlayEntity? = null


    /**
     * Keeps devices that are online, have privacy off and are playable by the play provider, then
     * makes one entry for each of their online channels. For example, a device with three
     * channels, one of them offline, gives two entries.
     */
    private suspend fun initDevicePlayEntities(): List<DevicePlayEntity> {
        return coroutineScope {
            val list = mutableListOf<DevicePlayEntity>()
            val world = RouterProviders.playProvider
            deviceEntities = RouterProviders.homeProvider.getAllVideoDevices(selectedChannelId)
            deviceEntities.filter {
                !it.isOffline && !it.isPrivacyOpen && RouterProviders.playProvider.isDeviceSupported(it)
            }.forEach { entity ->
                entity.channels.filter { !it.isOffline }.forEach { channelEntity ->
                    val playEntity = DevicePlayEntity(entity, channelEntity)
                    playEntity.isSleepMode = false
                    // Every entry belongs to group "-1", plus the orgId of each org on the channel
                    // whose orgExtType equals 21.
                    playEntity.groupId.add("-1")
                    channelEntity.orgs.filter { it.orgExtType == 21 }.forEach {
                        playEntity.groupId.add(it.orgId)
                    }
                    // The lookup uses an empty string when deviceId is null, and a null result
                    // leaves devLoginPassword unchanged.
                    val snapKey = world.getSavedPassword(playEntity.deviceId.orEmpty())
                    if (snapKey != null) {
                        playEntity.devLoginPassword = snapKey
                    }
                    list += playEntity
                }
            }
            list
        }
    }

    /**
     * Local devices count as playable whatever their channel ability says.
     */
    private fun DevicePlayEntity.hasPlayAbility(): Boolean {
        return isLocalDev || AbilityUtils.containsAbility(currentChannel.channelAbility, "PTZ")
    }

    private fun addCamerasByDevicePlayEntities() {
        val logger = AppLogger.instance
        logger.info(
            "SMBPlay", "addCamerasByDevicePlayEntities size = ${windowEntities.size}"
        )
        val devList = mutableListOf<String?>()
        // All playback stops before the camera list is rebuilt, including when windowEntities is
        // empty.
        playManagerProxy.stopAll()
        if (windowEntities.isNotEmpty()) {
            // Entries whose index is below this limit take their preloaded result directly, and
            // later ones only post a PreloadRequestEvent. For example, with a limit of 4, index 3
            // uses its result and index 4 posts a request.
            val preloadMaxLimitIndex = getMaxWindowCount()
            logger.info("SMBPlay", "addCamerasByDevicePlayEntities preloadMaxLimitIndex=$preloadMaxLimitIndex")
            val cameras = mutableListOf<Camera>()
            windowEntities.forEachIndexed { index, entity ->
                if (entity.currentChannel.resolutions.isEmpty()) {
                    entity.mockStreamTypeToResolution()
                }
                val config = RouterProviders.playProvider.getResolution(entity.deviceEntity, entity.currentChannel)
                val resolution = if (config != null) {
                    entity.currentChannel.resolutions.find { itemEntity ->
                        itemEntity.streamType == config.streamType && itemEntity.imageSize == config.imageSize
                    }
                } else {
                    null
                }
                // Picks the saved config matched on both stream type and image size, then the
                // first enabled item, then the first item, and null only when the list is empty.
                val currentResolution = (resolution ?: entity.currentChannel.resolutions.find {
                    it.enable
                }) ?: entity.currentChannel.resolutions.firstOrNull()
                entity.currentResolution = currentResolution

                val camera = SMBPlayUtil.createCamera(entity, "MultiWindow")
                // Matches on serial plus channel number compared as text with channelId. An entry
                // with no matching key gets no preloaded result and posts no request.
                preloadResults?.keys?.find {
                    it.deviceSn == entity.deviceId && it.channelNum.toString() == entity.channelId
                }?.let { channel ->
                    if (index < preloadMaxLimitIndex) {
                        camera.uiLessPlayResult = preloadResults?.get(channel)
                    } else {
                        FlowEventBus.post(RouterEvent.PreloadRequestEvent(channel))
                    }
                }
                camera.childCamera = null
                cameras += camera
                // The window index equals the entry's position in windowEntities, and the later
                // per-window calls depend on it.
                entity.winIndex = index
                if (!devList.contains(entity.did)) {
                    devList.add(entity.did)
                }
            }
            preloadResults = null
            if (cameras.isNotEmpty()) {
                playManagerProxy.addCameras(cameras)
            }
        } else {
            // With no entries, every camera is removed and the empty-list view in window 0 is
            // shown below.
            playManagerProxy.removeAllCamera()
        }

        playManagerProxy.getCustomView(
            0, CustomViewType.IN_PLAY_WINDOW, "player_empty_list"
        )?.also {
            if (windowEntities.isEmpty()) it.show() else it.hide()
        }
        // Runs on both branches, after the cameras are registered or removed.
        resetCurrentWindowStatus()
        RouterProviders.playProvider.setAllLiveList(devList.filterNotNull())
    }

    private fun changePlayerCameraStreamType(
        resolution: ResolutionItem, devicePlayEntity: DevicePlayEntity
    ) {
        // Finds the camera through winIndex, so nothing happens for an entry that has no
        // registered window. The stream type is set on both the camera and its child.
        playManagerProxy.getCamera(devicePlayEntity.winIndex)?.also {
            setCameraStreamType(it, resolution.streamType)
            it.childCamera?.also { camera ->
                setCameraStreamType(camera, resolution.streamType)
            }
            viewModelScope.launch {
                // The loading indicator is emitted only while a context is present.
                emitLoadingStartIfContext()
            }
            // The seamless switch runs only when it is enabled and the window's stream has already
            // played. It passes a limit of 15000 and applies the resolution only on success. In
            // every other case the window is updated, stopped and replayed, and the resolution is
            // applied straight away.
            if (RouterServices.getProjectConfig().isSeamlessSwitchEnabled()) {
                if (playManagerProxy.isStreamPlayed(devicePlayEntity.winIndex)) {
                    playManagerProxy.changeStreamSeamless(
                        devicePlayEntity.winIndex, it, 15000
                    ) { success ->
                        if (success) {
                            playManagerProxy.onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                            applyResolution(resolution, devicePlayEntity)
                        }
                    }
                } else {
                    playManagerProxy.onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                    playManagerProxy.stopSingle(devicePlayEntity.winIndex)
                    playManagerProxy.playSingle(devicePlayEntity.winIndex)
                    applyResolution(resolution, devicePlayEntity)
                }
            } else {
                playManagerProxy.onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                playManagerProxy.stopSingle(devicePlayEntity.winIndex)
                playManagerProxy.playSingle(devicePlayEntity.winIndex)
                applyResolution(resolution, devicePlayEntity)
            }
            isPaused = true
        }
    }

    private fun changeStreamTypeByNet(
        resolution: ResolutionItem, devicePlayEntity: DevicePlayEntity
    ) {
        // The permission check runs on IO, and each UI-facing step is launched separately on
        // viewModelScope. The window refresh is launched before the check, so it does not wait for
        // the result.
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch {
                loadingProgressFlow.emit(LoadingProgressConfig(true))
            }
            runCatching {
                RouterProviders.playProvider.hasChannelPermission(
                    deviceId = devicePlayEntity.deviceId,
                    channelId = devicePlayEntity.channelId.toString(),
                    function = "RESOLUTION"
                )
            }.onSuccess {
                // A false result or an exception clears the loading indicator and shows a failure
                // message.
                if (it) {
                    // Saved with needPermission = false because the check has just passed.
                    val lessEntity = ResolutionEntity(
                        resolution.streamType,
                        resolution.name,
                        resolution.imageSize,
                        mode = resolution.mode,
                        needPermission = false
                    )
                    RouterProviders.playProvider.setResolution(
                        deviceEntity = devicePlayEntity.deviceEntity,
                        channelEntity = devicePlayEntity.currentChannel,
                        resolutionEntity = lessEntity
                    )
                    viewModelScope.launch {
                        messageFlow.emit(String.format(getStringOrEmpty(StringIds.Video_Definition_Changed), resolution.name))
                    }
                    val menuItem = createBottomMenuItem(
                        key = MultiWindowBottomBarItemKey.RESOLUTION,
                        item = devicePlayEntity
                    )
                    // hasPermission is refreshed only when the current entry supports VQS, and
                    // otherwise keeps the value createBottomMenuItem gave it.
                    if (getCurrentEntity()?.supportVQS == true) {
                        menuItem.isHasPermission = RouterProviders.playProvider.hasChannelPermission(
                            devicePlayEntity.deviceId,
                            devicePlayEntity.channelId,
                            "RESOLUTION"
                        )
                    }
                    viewModelScope.launch {
                        bottomMenuEvents.emit(getBottomBarItemIndex(MultiWindowBottomBarItemKey.RESOLUTION) to menuItem)
                    }
                    // For double-camera devices with VQS ability, the related entry from
                    // resolvePlayEntity takes the resolution with the same name, or null if none
                    // matches.
                    if (devicePlayEntity.deviceEntity.isDoubleCamera && devicePlayEntity.deviceEntity.hasAbility("VQS")) {
                        findPairedEntity(devicePlayEntity)?.apply {
                            this.currentResolution = this.currentChannel.resolutions.find {
                                it.name == resolution.name
                            }
                        }
                    }
                    // Launched last, after the save and the menu update have been scheduled.
                    viewModelScope.launch {
                        changePlayerCameraStreamType(resolution, devicePlayEntity)
                    }
                } else {
                    showOperateFailed()
                }
            }.onFailure {
                it.printStackTrace()
                showOperateFailed()
            }
        }
    }

    /**
     * Clears the loading indicator and shows the generic failure message.
     */
    private fun showOperateFailed() {
        viewModelScope.launch {
            loadingProgressFlow.emit(LoadingProgressConfig(false))
            messageFlow.emit(getStringOrEmpty(StringIds.mobile_common_bec_operate_fail))
        }
    }

    private val loadingState: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)

    /**
     * True when the screen was opened for a group or for all channels: the group tabs show. The
     * last value is kept, as the intent may be read before the page's tab strip collects.
     */
    val tabGroupVisibleFlow: SharedFlow<Boolean> = loadingState

    private fun operateAudio(
        devicePlayEntity: DevicePlayEntity,
        position: Int,
        open: Boolean? = null,
    ): Boolean {
        // Audio can't be toggled while a talk session is running
        if (getPlayManager().talkingIndex != -1) {
            // emit suspends, so the message is sent from a coroutine while the method returns
            // false at once.
            viewModelScope.launch {
                val message = getStringOrEmpty(StringIds.Video_Talking)
                messageFlow.emit(message)
            }
            return false
        }

        if (!getPlayManager().isStreamPlayed(devicePlayEntity.winIndex)) {
            return false
        }

        // A null open means toggle: if audio is open, shouldOpen is false and audio is closed.
        val shouldOpen = open ?: !getPlayManager().isOpenAudio(devicePlayEntity.winIndex)
        val result = if (shouldOpen) {
            prepareAudio()
            getPlayManager().openAudio(devicePlayEntity.winIndex)
        } else {
            (ActivityUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
            getPlayManager().closeAudio(devicePlayEntity.winIndex)
        }

        // Only a result of 0 counts as success; the entity is refreshed only after opening, not
        // after closing.
        if (result == 0) {
            if (shouldOpen) {
                updateBottomToolbar(devicePlayEntity)
            }
            val bottomMenuItem = createBottomMenuItem(MultiWindowBottomBarItemKey.AUDIO, devicePlayEntity)
            bottomMenuItem.isHasPermission = RouterProviders.playProvider.hasChannelPermission(devicePlayEntity.deviceId, devicePlayEntity.channelId, "AUDIO")
            viewModelScope.launch {
                bottomMenuEvents.emit(position to bottomMenuItem)
            }
            return true
        }
        return false
    }

    private fun operatePTZ(
        devicePlayEntity: DevicePlayEntity,
        position: Int,
    ) {
        if (!getPlayManager().isStreamPlayed(devicePlayEntity.winIndex)) {
            return
        }

        // The flag is flipped on the shared entity itself, so later reads of isPTZ see the new
        // state.
        devicePlayEntity.isPTZ = !devicePlayEntity.isPTZ
        viewModelScope.launch {
            ptzStateFlow.value = devicePlayEntity.isPTZ
        }

        val bottomMenuItem = createBottomMenuItem(MultiWindowBottomBarItemKey.PTZ, devicePlayEntity)
        bottomMenuItem.isHasPermission = RouterProviders.playProvider.hasChannelPermission(devicePlayEntity.deviceId, devicePlayEntity.channelId, "PTZ")
        // The position is paired with the item so the receiver knows which window's bar to update.
        viewModelScope.launch {
            bottomMenuEvents.emit(position to bottomMenuItem)
        }
    }

    private fun operateRecord(
        context: Context,
        devicePlayEntity: DevicePlayEntity,
        position: Int
    ) {
        // A window with no played stream gets nothing: no record change, no message and no menu
        // refresh.
        if (playManagerProxy.isStreamPlayed(devicePlayEntity.winIndex)) {
            if (playManagerProxy.isRecording(devicePlayEntity.winIndex)) {
                val extandAttributeTable =
                    playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                // Both entries are written when recording starts. If the table or the start-time
                // key is missing, the short-recording check is skipped and the recording is
                // stopped straight away.
                if (extandAttributeTable != null && extandAttributeTable.containsKey("flag_record_start_time")) {
                    // This value was stored from getCurrentProgress in the start branch below.
                    val startTime = extandAttributeTable["flag_record_start_time"] as Long
                    val currentProgress = playManagerProxy.getCurrentProgress(devicePlayEntity.winIndex)
                    // A recording that has only just started is not stopped
                    if (currentProgress - startTime < 4) {
                        viewModelScope.launch {
                            messageFlow.emit(getStringOrEmpty(StringIds.Video_Records_Less_30s))
                        }
                        return
                    }
                }
                // Only -1 is treated as a failure. Any other result counts as stopped.
                val rst = playManagerProxy.stopRecord(devicePlayEntity.winIndex)
                if (rst == -1) {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.preview_record_failed))
                    }
                } else {
                    if (extandAttributeTable != null) {
                        val filePath =
                            extandAttributeTable[SMBPlayConstant.getKeyRecordFile()] as String
                        // The flag true marks a recording path; the snapshot path is reported with
                        // false.
                        RouterProviders.playProvider.notifyRecordPath(true, filePath)
                    }
                }
            } else {
                // For local devices, the provider's startPlay runs before the stream URLs are
                // fetched.
                if (devicePlayEntity.isLocalDev) {
                    RouterProviders.playProvider.startPlay(
                        devicePlayEntity.deviceEntity,
                        devicePlayEntity.currentChannel,
                        devicePlayEntity.playInfo?.userToken,
                        devicePlayEntity.streamAddr,
                        devicePlayEntity.sourceType
                    )
                }
                // Element 1 of this list is stored as the record file, and the whole list is
                // passed to startRecord, so it needs at least two entries.
                val streamUrls = RouterProviders.playProvider.getStreamUrls(true)
                var extandAttributeTable =
                    playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                // A window with no table yet gets a new Hashtable, which is assigned back to the
                // window info so the stop branch can find it.
                if (extandAttributeTable == null) {
                    extandAttributeTable = Hashtable<String, Any>()
                }
                extandAttributeTable[SMBPlayConstant.getKeyRecordFile()] = streamUrls[1]
                // The start progress is saved before startRecord, so the short-recording check
                // measures from this point.
                extandAttributeTable["flag_record_start_time"] =
                    playManagerProxy.getCurrentProgress(devicePlayEntity.winIndex)
                playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable =
                    extandAttributeTable
                playManagerProxy.getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                val rst = playManagerProxy.startRecord(devicePlayEntity.winIndex, streamUrls, 0)
                // A result of 0 means the recording started; any other value shows the failure
                // message.
                if (rst == 0) {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.Video_Start_Record))
                    }
                } else {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.preview_record_failed))
                    }
                }
            }
            // This step runs after both the start and stop branches, except when the
            // short-recording check returns early. It rebuilds the RECORD item, with its
            // permission taken from hasChannelNamed.
            val bottomMenuItem =
                createBottomMenuItem(MultiWindowBottomBarItemKey.RECORD, devicePlayEntity)
            bottomMenuItem.isHasPermission = RouterProviders.playProvider
                .hasChannelPermission(
                    devicePlayEntity.deviceId,
                    devicePlayEntity.channelId,
                    "RECORD"
                )
            viewModelScope.launch {
                // The position is paired with the item so that the listener updates that slot.
                bottomMenuEvents.emit(position to bottomMenuItem)
            }
        }
    }

    private fun findPairedEntity(playEntity: DevicePlayEntity): DevicePlayEntity? {
        // Only double-camera devices have a pair: the first window of the same device showing a
        // different channel. Otherwise the result is null, as it is when no such window exists.
        return if (playEntity.deviceEntity.isDoubleCamera) {
            windowEntities.find { entity ->
                entity.deviceId == playEntity.deviceId &&
                        entity.currentChannel.id != playEntity.currentChannel.id
            }
        } else {
            null
        }
    }

    private fun operateSnapshot(
        context: Context,
        devicePlayEntity: DevicePlayEntity,
        position: Int
    ) {
        val routes = RouterProviders
        // The play token serves as the snapshot file path. The same value is later reported and
        // emitted.
        val mFile = routes.playProvider.getPlayToken()
        if (playManagerProxy.isStreamPlayed(devicePlayEntity.winIndex)) {
            val file = context.filesDir
            // The filesDir check only gates the snapshot; its path is not used.
            if ((file != null) && (file.absolutePath != null)) {
                // The snapshot succeeds only when the result is 0. On any other result nothing is
                // reported.
                if (playManagerProxy.snapShot(
                        devicePlayEntity.winIndex,
                        mFile,
                        true
                    ) == 0
                ) {
                    routes.playProvider.notifyRecordPath(false, mFile)
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.Video_Snapshot_File_Saved))
                    }
                    viewModelScope.launch {
                        // Emits the saved path paired with MediaType2.pictureType.
                        switchRequests.emit((mFile ?: "") to MediaType2.pictureType)
                    }
                }
            }
        }
    }

    /**
     * 生成底部菜单项
     * @param key 操作键
     * @param item 设备播放实体
     * @return 底部菜单项实体，包含操作键、标题、图标资源等信息，用于UI展示和交互
     */
    private fun createBottomMenuItem(
        key: MultiWindowBottomBarItemKey,
        item: DevicePlayEntity,
    ): MultiWindowBottomMenuItem {
        // A window whose stream is not playing disables audio, PTZ, record, snapshot and talk.
        val isPlayed = getPlayManager().isStreamPlayed(item.winIndex)
        // A pending sleep mode disables the same stream-dependent items, and resolution as well.
        val isWaitingSleepMode = item.isWaitingSleepMode
        val isAudioOpen = getPlayManager().isOpenAudio(item.winIndex)
        // Read from currentEntity, not from item, so every window's PTZ button reflects the
        // currently selected entity.
        val isPTZOpen = currentEntity?.isPTZ ?: false
        // Logs every input to the decision once per generated item, whichever key is asked for.
        AppLogger.Logger.log(
            "SMBPlay",
            "generateBottomMenuItem key=$key winIndex=${item.winIndex} isWaitingSleep=$isWaitingSleepMode isPlayed=$isPlayed isAudioOpen=$isAudioOpen isPTZOpen=$isPTZOpen"
        )
        return when (key) {
            MultiWindowBottomBarItemKey.AUDIO -> {
                // Audio icons swap between open and closed variants on isAudioOpen, but the item
                // stays selectable only while the stream plays and no sleep wait is pending.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.web_cos_video_opt_voice),
                    iconRes = if (isAudioOpen) R.drawable.selector_play_multi_window_audio_open else R.drawable.selector_play_multi_window_audio_close,
                    nIconRes = if (isAudioOpen) R.drawable.selector_play_multi_window_audio_open_n else R.drawable.selector_play_multi_window_audio_close_n,
                    enabled = isPlayed && !isWaitingSleepMode
                )
            }

            //开门
            MultiWindowBottomBarItemKey.OPEN_DOOR -> {
                // Open door has no title and is always enabled, whatever the window's stream
                // state.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "",
                    iconRes = R.drawable.selector_play_multi_window_open_door,
                    nIconRes = R.drawable.selector_play_multi_window_open_door_dark,
                    enabled = true
                )
            }

            //云台操作,窗口播流成功且设备具有对应能力时可用
            MultiWindowBottomBarItemKey.PTZ -> {
                // PTZ needs hasPlayAbility on top of the stream and sleep checks; isSelected
                // mirrors isPTZOpen, so it comes from currentEntity.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.ptz_tab_title),
                    iconRes = if (isPTZOpen) R.drawable.selector_play_multi_window_ptz_open else R.drawable.selector_play_multi_window_ptz_close,
                    nIconRes = if (isPTZOpen) R.drawable.selector_play_multi_window_ptz_open_n else R.drawable.selector_play_multi_window_ptz_close_n,
                    isSelected = isPTZOpen,
                    enabled = isPlayed && item.hasPlayAbility() && !isWaitingSleepMode
                )
            }

            //录制,窗口播流成功时可用
            MultiWindowBottomBarItemKey.RECORD -> {
                // Recording status is queried only for this key, because no other branch uses it.
                val isRecording = getPlayManager().isRecording(item.winIndex)
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.Video_Record),
                    iconRes = if (isRecording) R.drawable.smb_icon_multiscreen_screenrecordingon_24_n else R.drawable.selector_play_multi_window_record_close,
                    nIconRes = if (isRecording) R.drawable.smb_icon_multiscreen_screenrecordingon_24_n else R.drawable.selector_play_multi_window_record_close_n,
                    isSelected = isRecording,
                    enabled = isPlayed && !isWaitingSleepMode
                )
            }

            //截屏,窗口播流成功时可用
            MultiWindowBottomBarItemKey.SNAPSHOT -> {
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.Video_Snapshot),
                    iconRes = R.drawable.selector_play_multi_window_snapshot,
                    nIconRes = R.drawable.selector_play_multi_window_snapshot_n,
                    enabled = isPlayed && !isWaitingSleepMode
                )
            }

            //对讲,窗口播流成功且设备支持对讲时可用
            MultiWindowBottomBarItemKey.TALK -> {
                // Window info is fetched twice; when it is null, both talk flags fall back to
                // false.
                val isTalking = getPlayManager().getPlayerWindowInfo(item.winIndex)?.isTalking == true
                val isTalkRequesting = getPlayManager().getPlayerWindowInfo(item.winIndex)?.isTalkRequesting == true
                // If talking, both icons are 0, the item is selected and the lottie assets are
                // set. If only requesting, the icons are 0 and the item is selected, but there is
                // no animation. Otherwise the closed icons are shown.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.play_module_talk_title),
                    iconRes = if (isTalking || isTalkRequesting) 0 else R.drawable.selector_play_multi_window_talk_close,
                    nIconRes = if (isTalking || isTalkRequesting) 0 else R.drawable.selector_play_multi_window_talk_close_n,
                    enabled = isPlayed && item.supportAudioTalk && !isWaitingSleepMode,
                    isSelected = isTalking || isTalkRequesting,
                    isSVG = true,
                    lottieJsonAssetName = if (isTalking) "lottie_play_talking.json" else null,
                    lottieFullJsonAssetName = if (isTalking) "lottie_play_talking_fullscreen.json" else null,
                    isShowLottieAnim = isTalking,
                    isTalkRequesting = isTalkRequesting
                )
            }

            //回放,非零通道时由路由服务的查询结果决定是否可用
            MultiWindowBottomBarItemKey.PLAYBACK -> {
                // A zero channel is always disabled. Otherwise enabled is the comparison true ==
                // isDeviceOnline(...) for the device id and local flag, with a null deviceId
                // passed as an empty string.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "回放",
                    iconRes = R.drawable.selector_play_multi_window_playback,
                    nIconRes = R.drawable.selector_play_multi_window_playback_dark,
                    enabled = if (item.isZeroChannel) false else true == RouterProviders.playProvider.isDeviceOnline(item.deviceId ?: "", item.isLocalDev)
                )
            }

            //分辨率
            MultiWindowBottomBarItemKey.RESOLUTION -> {
                //显示当前窗口的分辨率
                val resolutionEntity = item.currentResolution
                    ?: item.currentChannel.resolutions.first()
                // Falls back to the first resolution of the current channel when none is chosen,
                // so resolutions must be non-empty in that case or first() throws. Enabled needs
                // an online device in online mode with no privacy mode, no sleep wait and a
                // non-zero channel.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = getStringOrEmpty(R.string.Video_Resolution),
                    enabled = !item.deviceEntity.isOffline && item.isOnlineMode && !item.isPrivacyMode && !isWaitingSleepMode && !item.isZeroChannel,
                    resolutionTitle = resolutionEntity.name,
                    resColor = R.drawable.selector_player_resolution_bg,
                )
            }

            //切换窗口模式
            MultiWindowBottomBarItemKey.SWITCH_MODE -> {
                // A spanCount of 1 shows the small-card icon. Any other value, for example 2,
                // shows the big-card icon.
                val spanCount = windowModeState.value.spanCount
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "",
                    iconRes = if(spanCount==1) R.drawable.smb_icon_multiscreen_smallcard_32_n_dark else R.drawable.smb_icon_multiscreen_bigcard_32_n_dark,
                    nIconRes =  if(spanCount==1)  R.drawable.smb_icon_multiscreen_smallcard_32_n_dark else  R.drawable.smb_icon_multiscreen_bigcard_32_n_dark,
                    enabled = true
                )
            }

            //选择通道
            MultiWindowBottomBarItemKey.SELECT_CHANNELS -> {
                // Select channels uses one fixed icon for both states and is always enabled.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "",
                    iconRes = R.drawable.smb_icon_multiscreen_increase_32_n_dark,
                    nIconRes = R.drawable.smb_icon_multiscreen_increase_32_n_dark,
                    enabled = true,
                )
            }

            //分屏
            MultiWindowBottomBarItemKey.SPLIT_SCREEN -> {
                // Split screen likewise uses one fixed icon and is always enabled.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "",
                    iconRes = R.drawable.smb_icon_multiscreen_splitscreen_32_n_dark,
                    nIconRes = R.drawable.smb_icon_multiscreen_splitscreen_32_n_dark,
                    enabled = true,
                )
            }

            // 其余按键统一生成“更多”菜单项
            else -> {
                // Any unlisted key is returned as a MORE item with zero icons, so the caller's
                // original key is not kept.
                MultiWindowBottomMenuItem(
                    key = MultiWindowBottomBarItemKey.MORE,
                    title = "",
                    iconRes = 0,
                    nIconRes = 0,
                    enabled = true
                )
            }
        }
    }

    /**
     * 操作对讲功能
     *
     * @param entity 设备播放信息实体类，包含设备相关的播放信息
     * @param position 操作的位置索引
     */
    private fun operateTalk(entity: DevicePlayEntity, position: Int) {
        //对讲请求中不再处理
        getPlayManager().getPlayerWindowInfo(entity.winIndex)?.isTalkRequesting?.let {
            // Returns from operateTalk itself while a talk request is pending. When the window
            // info is null, the method carries on.
            if (it) return
        }
        // When the stream is not playing, talk is neither started nor stopped.
        if (getPlayManager().isStreamPlayed(entity.winIndex)) {
            if (getPlayManager().isTalking(entity.winIndex)) {
                // The flag is set before stopTalk is called, so it is already true when the stop
                // runs.
                isSleepEnabled = true
                getPlayManager().stopTalk(entity.winIndex)
            } else {
                // A coroutine is used so the wait after stopping another window's talk can suspend
                // instead of blocking.
                viewModelScope.launch {
                    //先停止其他窗口正在进行的对讲
                    if (getPlayManager().talkingIndex != -1) {
                        // A talkingIndex of -1 means no window is talking. Otherwise that window's
                        // talk is stopped, and the code waits 100 ms before starting this one.
                        getPlayManager().stopTalk(getPlayManager().talkingIndex)
                        delay(100)
                    }
                    // The stored handle key is kept only if it is non-empty and isOptHandleOK
                    // accepts it for this window; otherwise it is cleared to an empty string.
                    var handleKey = getPlayManager().getHandleKey(entity.winIndex)
                    if (!TextUtils.isEmpty(handleKey) && !getPlayManager().isOptHandleOK(
                            entity.winIndex,
                            handleKey
                        )
                    ) {
                        handleKey = ""
                    }

                    AppLogger.Logger.log("SMBPlay", "operateTalk handleKey=$handleKey")

                    // Builds the talk request from the entity, its devTalkType, the literal "talk"
                    // and the checked handle key.
                    val builder = SMBPlayUtil.createAudioTalk(
                        entity,
                        entity.devTalkType,
                        "talk",
                        handleKey
                    )
                    // Starts talk on this window only, after any other window's talk has been
                    // stopped above.
                    getPlayManager().startTalk(entity.winIndex, builder)
                }
            }
        }
    }

    // The flows below are assigned during construction.
    private val _toggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val toggleState: StateFlow<Boolean> = _toggleState

    private val statusFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val stateEventFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val toggleEventFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val loadingProgress: SharedFlow<LoadingProgressConfig> = loadingProgressFlow

    val currentPageFlow: SharedFlow<Int> = recordRequests

    private val switchEventFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private fun parseIntent(intent: Intent) {
        val channels =
            intent.getSerializableExtra("play_multi_window_select_channel_item_list") as ArrayList<ChannelSelectItem>?
        val groupId = intent.getStringExtra("play_multi_window_current_group_id") ?: "-1"
        val deviceInfo = intent.getParcelableExtra<DeviceEntity>("play_multi_window_select_device")
        val isLandscape = intent.getBooleanExtra("play_multi_window_orientation_landscape", false)

        // Checked with hasExtra so that an intent without the extra leaves any earlier value in
        // place.
        if (intent.hasExtra("play_preload_play_result")) {
            preloadResults =
                intent.getSerializableExtra("play_preload_play_result") as Map<PreloadChannelInfo, UILessPlayResult>?

        }
        when {
            deviceInfo != null -> {
                // Keeps entities whose cloud flag equals the device's and whose current channel
                // appears in the device's channel list, matching both parent device id and channel
                // id. With groupId "-1" the group test passes for every entity.
                val windows = devicePlayEntities.filter {
                    it.deviceEntity.fromCloud() == deviceInfo.fromCloud()
                            && (groupId == "-1" || it.groupId.contains(groupId))
                            && deviceInfo.channels.any { channel ->
                        channel.deviceId == it.currentChannel.parentDeviceId && it.currentChannel.id == channel.id
                    }
                }
                // When nothing matches, windowEntities keeps its previous contents and no reset or
                // camera adding happens.
                if (windows.isNotEmpty()) {
                    windowEntities = windows as MutableList<DevicePlayEntity>
                    resetPlayWindowMode(isLandscape)
                    addCamerasByDevicePlayEntities()
                }
            }

            // Reached only when the intent has no device extra; the group id is remembered in
            // currentGroupId even if no entity matches.
            groupId != "-1" -> {
                currentGroupId = groupId
                val windows =
                    devicePlayEntities.filter { entity -> entity.groupId.contains(groupId) }
                if (windows.isNotEmpty()) {
                    windowEntities = windows as MutableList<DevicePlayEntity>
                    resetPlayWindowMode(isLandscape)
                }
                // loadingState is set to true whether or not any window matched.
                viewModelScope.launch { loadingState.emit(true) }
            }

            !channels.isNullOrEmpty() -> {

                // An entity matches a selected item only when device id, local flag and channel id
                // all agree; channelId is turned into a string because currentChannel.id is
                // compared as text, so channel 3 matches "3".
                val windows = devicePlayEntities.filter { device ->
                    channels.any {
                        it.deviceId == device.deviceId
                                && device.currentChannel.id == it.channelId.toString()
                                && device.isLocalDev == it.isLocalDev
                    }
                }
                if (windows.isNotEmpty()) {
                    windowEntities = windows as MutableList<DevicePlayEntity>
                    resetPlayWindowMode(isLandscape)
                    addCamerasByDevicePlayEntities()
                }

            }

            else -> {
                // With no device, group or channels in the intent, loading is set and the window
                // mode is reset without choosing any windows.
                viewModelScope.launch { loadingState.emit(true) }
                resetPlayWindowMode(isLandscape)
            }

        }
    }


    /**
     * 重置当前实体状态
     */
    private fun resetCurrentWindowStatus() {
        // Only runs when a window is selected: PTZ is switched off and false is published, and
        // open audio is closed through operateAudio with false at the AUDIO bottom-bar index.
        currentEntity?.let { device ->
            if (device.isPTZ()) {
                device.setPTZ(false)
                viewModelScope.launch { ptzStateFlow.value = false }
            }
            if (device.isOperateAudioOpened()) {
                this@MultiWindowPreviewViewModel.operateAudio(
                    device,
                    getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO),
                    false
                )
            }
        }
        // Cleared after the teardown above so that the let block still sees the old entity;
        // enabledFlow then gets false.
        currentEntity = null
        viewModelScope.launch { _visibleState.emit(false) }
    }

    /**
     * 重置播放窗口状态
     */
    private fun resetPlayWindowMode(isLandscape: Boolean?) {
        // The reset runs inside a coroutine, so it may finish after parseIntent has returned.
        viewModelScope.launch {
            resetCurrentWindowStatus()
            // A null orientation keeps the horizontal grid only when the current mode value is 3;
            // false always gives the vertical grid.
            val playMode = if (isLandscape == true || (isLandscape == null && playWindowModeFlow.value.mode == 3)) {
                // 横屏
                PlayWindowMode.GRID_HORIZONTAL()
            } else {
                // 竖屏
                PlayWindowMode.GRID()
            }
            if (splitScreenModeEnable) {
                // With split screen, four or fewer entities give 1 and more give 2; a nonzero stored
                // window mode overrides focusedWinIndex, which sets the span only in landscape.
                val defaultCount = if (windowEntities.size <= 4) 1 else 2
                val windowModeValue = RouterProviders.playProvider.getSplitMode()
                // 记录的窗口数量不为0时以记录的为准
                focusedWinIndex = if (windowModeValue == 0) defaultCount else windowModeValue
                gridSpanCount = defaultCount
                playMode.setSpanCount(if (isLandscape == true) focusedWinIndex else gridSpanCount)
            } else {
                playMode.setSpanCount(if (windowEntities.size > 4) 2 else 1)
            }
            playWindowModeFlow.value = playMode
        }
    }


    private val activeState: StateFlow<Boolean> = loadingState4

    private val _bottomMenuItems: MutableSharedFlow<List<MultiWindowBottomMenuItem>> = bottomMenuItemsFlow

    private val _selectState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val selectState: StateFlow<Boolean> = _selectState

    private val _toggleEvent: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val toggleEvent: SharedFlow<Boolean> = _toggleEvent

    private val latestMedia: SharedFlow<Pair<String, String>> = switchRequests

    private val _playWindowMode: MutableStateFlow<PlayWindowMode> = playWindowModeFlow

    /**
     * Read once by setupPlayWindow as the initial layout passed to playManagerProxy.init, so any mode
     * change must land before that call.
     */
    val _windowModeState: StateFlow<PlayWindowMode> = playWindowModeFlow

    internal val _visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val visibleState: SharedFlow<Boolean> = _visibleState

    private val _channelIndexEvent: MutableSharedFlow<Int> = MutableSharedFlow()

    fun setSelectedEntity(entity: DevicePlayEntity?) {
        currentEntity = entity
    }

    fun setWindowEntities(devicePlayEntities: List<DevicePlayEntity>) {
        windowEntities = devicePlayEntities.toMutableList()
    }

    /**
     * Adds no behaviour; it only forwards to the inherited tag.
     */
    override fun getSnapshotPath(winIndex: Int, count: Int): String? {
        return super.getSnapshotPath(winIndex, count)
    }

    /**
     * Builds the picker in two passes: device, double-camera and NVR groups from online,
     * non-private window entities, then favorite groups that reuse the same item objects. Checks
     * and group membership set on an item therefore show up in every group that holds it.
     */
    private suspend fun getDMSSChannelSelectGroup(): List<ChannelSelectGroup> = coroutineScope {
        val onlineGroups = mutableListOf<ChannelSelectGroup>()
        // A channel is checked when deviceId, channelId and isLocalDev all match a playing entity,
        // e.g. "d1+2+false"; matching only the device would check every channel of a multi-channel
        // device.
        val set = windowEntities.map { "${it.deviceId}+${it.channelId}+${it.isLocalDev}" }.toHashSet()
        val devGroups = mutableMapOf<String?, ChannelSelectGroup>()
        val channelItems = mutableMapOf<Int, ChannelSelectItem>()
        windowEntities.filter { it.isOnlineMode && !it.isPrivacyMode }.forEach { entity ->
            val deviceItem = entity.deviceEntity
            val channelItem = entity.currentChannel
            val playKey = RouterProviders.playProvider.getChannelPlayKey(
                entity.deviceEntity,
                entity.currentChannel
            )
            // Devices that report zero channels get no group and no item.
            if (deviceItem.maxChannelNum == 0) {
                return@forEach
            }
            val groupType: ChannelSelectGroupType
            val itemType: ChannelSelectItemType

            // A single-channel device that is not double-camera and not an NVR subtype is shown as
            // one device row. A double-camera device becomes a DOUBLE_CAMERA group, and everything
            // else, including a one-channel NVR, becomes an NVR group of channel rows.
            if (deviceItem.maxChannelNum == 1 && !deviceItem.isDoubleCamera && !DeviceTypeCodes.nvrSubTypes.contains(
                    deviceItem.devSubType
                )
            ) {
                groupType = ChannelSelectGroupType.DEVICE
                itemType = ChannelSelectItemType.DEVICE
            } else if (deviceItem.isDoubleCamera) {
                groupType = ChannelSelectGroupType.DOUBLE_CAMERA
                itemType = ChannelSelectItemType.CHANNEL
            } else {
                groupType = ChannelSelectGroupType.NVR
                itemType = ChannelSelectItemType.CHANNEL
            }
            // Items are keyed by the channel's sqlId, so an entity that repeats a channel reuses
            // the first item instead of adding a second row.
            val item = if (channelItems.containsKey(channelItem.sqlId)) {
                channelItems[channelItem.sqlId]!!
            } else {
                ChannelSelectItem(
                    entity.groupId,
                    entity.deviceId ?: "",
                    entity.deviceEntity.deviceName ?: "",
                    entity.channelId?.let { DimenUtils.parseInt(it) } ?: 0,
                    entity.displayName ?: "",
                    entity.isLocalDev,
                    playKey,
                    set.contains("${entity.deviceId}+${entity.channelId}+${entity.isLocalDev}"),
                    itemType
                ).also { channelItems[channelItem.sqlId] = it }
            }
            // The first entity of a device creates its group and appends it to onlineGroups, so
            // device groups follow the order in which devices first appear in windowEntities.
            if (devGroups.containsKey(entity.deviceId)) {
                devGroups[entity.deviceId]?.let { (it.data as MutableList<ChannelSelectItem>).add(item) }
            } else {
                val items = arrayListOf<ChannelSelectItem>()
                val group = ChannelSelectGroup(
                    deviceItem.deviceId,
                    deviceItem.deviceName ?: "",
                    false,
                    items,
                    false,
                    groupType,
                    null
                )
                onlineGroups.add(group)
                devGroups[deviceItem.deviceId!!] = group
                items.add(item)

            }
        }
        // Uses the latest emitted group list when one exists; otherwise it loads the groups of
        // type 1 from the home provider.
        val groupEntities = if (groups.replayCache.isNotEmpty()) {
            groups.replayCache[0]
        } else {
            arrayListOf<GroupEntity>().apply {
                addAll(RouterProviders.homeProvider.getAllGroups(1))
            }
        }
        val deviceMap = channelItems.values.toList()
        groupEntities.forEach { item ->
            if (item.groupId != "-1") {
                val groupItems = RouterProviders.homeProvider.getGroupChannels(item.groupId)
                val matched = arrayListOf<ChannelSelectItem>()
                // A stored group channel is a (deviceId, channelId, isLocalDev) triple; only
                // channels already built in the first pass can match, so channels that are offline
                // or private drop out.
                groupItems.forEach { entity ->
                    val device =
                        deviceMap.firstOrNull { it.deviceId == entity.first && "${it.channelId}" == entity.second && it.isLocalDev == entity.third }
                    device?.let { matched.add(it) }
                }
                // Records the group id on the shared item without duplicates, so an item placed in
                // several favorite groups lists each id once.
                matched.forEach { sub ->
                    if (!sub.groupId.contains(item.groupId)) {
                        sub.groupId.add(item.groupId)
                    }
                }
                // Favorite groups with no matched channels are left out of the picker.
                if (matched.isNotEmpty()) {
                    val group = ChannelSelectGroup(
                        item.groupId,
                        item.groupName,
                        matched.any { it.isChecked },
                        matched,
                        currentGroupId == item.groupId,
                        ChannelSelectGroupType.FAVORITE
                    )
                    onlineGroups.add(group)
                }
            }
        }
        // Sets each group's checked flag again from its items, so a device group is checked when
        // any of its channels is playing.
        onlineGroups.forEach { group ->
            group.isChecked = group.data.any { it.isChecked }
        }
        onlineGroups
    }

    /**
     * Acts only after latestMedia has emitted. The record toggle's flag is true when the second
     * value of the latest pair equals the movie media type.
     */
    fun openCurrentDevice(context: Context) {
        if (latestMedia.replayCache.isNotEmpty()) {
            RouterProviders.playProvider.toggleRecord(
                context,
                MediaType2.movieType == latestMedia.replayCache[0].second,
                false
            )
        }
    }

    fun setupPlayWindow(
        context: Context,
        playWindow: PlayWindow,
        lifecycle: Lifecycle,
        isLandscapePreview: Boolean
    ) {
        // Landscape preview switches the mode to a horizontal grid before playManager is
        // initialised with it.
        if (isLandscapePreview) {
            viewModelScope.launch {
                _playWindowMode.value = PlayWindowMode.GRID_HORIZONTAL()
            }

        }

        playManagerProxy.init(context, playWindow, _windowModeState.value, lifecycle)

        playManagerProxy.setCancelSelectedWindowEnable(true)
        playManagerProxy.setScreenShotEnable(true)
        playManagerProxy.setBitrateCallbackEnable(true)
        playManagerProxy.showDefaultPlayFailedLayout(false)
        // The request timeout is 40 when the long-timeout switch is on and 10 otherwise.
        playManagerProxy.setRequestTimeOut(if (RouterServices.getProjectConfig().isLongTimeoutEnabled()) 40 else 10)
        playManagerProxy.setShowLoadingView(false)
        playManagerProxy.setWindowGestureListener(WindowGestureListener())

        playManagerProxy.addOnMediaPlayListener(MultiWindowMediaPlayListener())
        playManagerProxy.addOnOperationListener(MultiWindowOperationListener())
        playManagerProxy.setOnTalkListener(MultiWindowTalkResultListener())
        // The custom screenshot provider maps a window index back to its playing entity, or null
        // if no entity has that window.
        if (RouterServices.getProjectConfig().isScreenshotProviderEnabled()) {
            playManagerProxy.setCustomPlayerScreenshotProvider(ScreenshotProvider { winIndex, _ ->
                windowEntities.firstOrNull { it.winIndex == winIndex }?.let { RouterProviders.playProvider.getScreenshotPath(it.deviceId ?: "", it.channelId ?: "") }
            })
        }
        // The play provider's paused state and current position set whether and for how long
        // windows keep playing while invisible.
        val pauseEnable = RouterProviders.playProvider
        val isPausePlay = RouterServices.getProjectConfig().isPlayWhenInvisibleEnabled()
        playManagerProxy.setPlayWhenInvisibleTimeout(RouterServices.getProjectConfig().getPlayWhenInvisibleTimeout())
        playManagerProxy.setPlayWhenInvisible(isPausePlay)
        val recyclerView = playManagerProxy.getPlayerRecyclerView()
        // When windows keep playing while paused, 20 item views are cached instead of 6, so fewer
        // players are rebound while scrolling.
        recyclerView?.setItemViewCacheSize(if (isPausePlay) 20 else 6)
        context.registerCustomViews()
    }

    /**
     * Ignores windows with no entity. A sleeping window is marked awake on both the entity and the
     * window info before playSingle restarts it.
     */
    override fun onWakeUpClick(winIndex: Int) {
        val entity = getDevicePlayEntity(winIndex) ?: return
        if (entity.isSleepMode) {
            entity.isSleepMode = false
            playManagerProxy.getPlayerWindowInfo(winIndex)?.isSleeping = false
            playManagerProxy.playSingle(winIndex)
        }
        if (entity.deviceEntity.isDoubleCamera) {
            // 双目设备：同时唤醒同一设备的另一路通道
            val otherEntity = windowEntities.firstOrNull {
                // The other lens is a window entity on the same device with a different channel;
                // it is woken only if it is also asleep.
                it.deviceEntity == entity.deviceEntity && it.currentChannel != entity.currentChannel
            }
            if (otherEntity != null && otherEntity.isSleepMode) {
                otherEntity.isSleepMode = false
                playManagerProxy.getPlayerWindowInfo(otherEntity.winIndex)?.isSleeping = false
                playManagerProxy.playSingle(otherEntity.winIndex)
                playManagerProxy.notifyPlayInfoBeanChange(otherEntity.winIndex)
            }
        }

        // The home provider is told about the wake whether or not the window was asleep, as long
        // as the entity has a deviceId.
        entity.deviceId?.let {
            RouterProviders.homeProvider.setSleepState(
                it,
                entity.deviceEntity.isFromCloud,
                false
            )
        }
    }

    /**
     * Does nothing unless the audio-enhance switch is on and the provider returns a setting. An
     * enabled gear "3" becomes mode 2, because gears are shifted down by one. A disabled setting
     * or an unparsable gear sends -1, and gear "0" also ends at -1. isTalkChange chooses the
     * talker mode over the playback mode.
     */
    private fun applyAudioEnhance(entity: DevicePlayEntity, isTalkChange: Boolean) {
        if (RouterServices.getProjectConfig().isSupportNoise()) {
            val enhanceItem = RouterProviders.playProvider.getNoiseReduction(
                entity.deviceId!!,
                entity.channelId!!
            )
            if (enhanceItem != null) {
                val enhanceValue = if (enhanceItem.enable == "on") {
                    enhanceItem.gear?.toIntOrNull() ?: -1
                } else {
                    -1
                }
                if (isTalkChange) {
                    playManagerProxy.setTalkerEnhanceMode(
                        entity.winIndex,
                        if (enhanceValue > -1) enhanceValue - 1 else enhanceValue
                    )
                } else {
                    playManagerProxy.setSEnhanceMode(
                        entity.winIndex,
                        if (enhanceValue > -1) enhanceValue - 1 else enhanceValue
                    )
                }
            }
        }
    }

    val stateChangeFlow: SharedFlow<Boolean> = MutableSharedFlow()

    // 窗口模式流
    val splitScreenModeFlow: StateFlow<PlayWindowMode> = _windowModeState

    // 播放状态流
    private val playStateFlow: StateFlow<Boolean> = loadingFlag

    // 当前选中窗口索引流
    private val selectedIndexFlow: SharedFlow<Int> = recordRequests

    // 频道选择按钮可用状态流
    private val enableSelectChannelsFlow: MutableStateFlow<Boolean> = canSelectChannelFlow

    /**
     * Only the play manager is told to stop. The entity lists, the current entity and the flows
     * here are left unchanged.
     */
    fun stopAllPlay() {
        AppLogger.Logger.info("SMBPlay", "stopAllPlay")
        playManagerProxy.stopAll()
    }

    /**
     * When a window wakes, its entity is marked as waiting to sleep. An index with no matching
     * entity is ignored.
     */
    fun onWindowWake2(winIndex: Int) {
        getDevicePlayEntity(winIndex)?.let {
            setWaitingSleep(it, true)
        }
    }

    /**
     * 切换窗口模式的方法，分屏
     * 保持当前窗口模式，在跨度1与2之间切换
     */
    fun toggleWindowMode() {
        // 定义当前模式的变量，用于存储目标窗口模式
        val currentMode = when (splitScreenModeFlow.value.getMode()) {
            // 网格模式
            2 -> {
                // The span toggles between 1 and 2: span 1 becomes 2, and any other span, such as
                // 3, goes back to 1. Repeated calls therefore alternate between the single-window
                // layout and the four-window layout (span 2 is the "4" option in
                // buildSplitScreenItems).
                PlayWindowMode.GRID().apply {
                    setSpanCount(if (splitScreenModeFlow.value.getSpanCount() == 1) 2 else 1)
                }
            }
            // 横向网格模式
            3 -> {
                // The horizontal grid uses the same toggle. Modes other than 2 and 3 yield null,
                // so nothing is switched for them.
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    setSpanCount(if (splitScreenModeFlow.value.getSpanCount() == 1) 2 else 1)
                }
            }
            else -> null
        }

        // 如果成功创建了新的窗口模式，则执行窗口模式切换操作
        if (currentMode != null) {
            // 通过播放管理器切换窗口模式，传入新模式和当前窗口索引
            playManagerProxy.switchWindowMode(currentMode, getCurrentWinIndex())
        }
    }

    /**
     * Hands out the play-state flow as a read-only StateFlow.
     */
    fun getOrientationFlow(): StateFlow<Boolean> {
        return playStateFlow
    }

    /**
     * 切换播放窗口方向（全屏/分屏）
     * @param isFullScreen 是否切换到全屏模式
     * @param selectedIndex 选中的窗口索引，用于指定操作的窗口
     */
    fun switchPlayWindowOrientation(isFullScreen: Boolean, selectedIndex: Int) {
        // With split-screen enabled, full screen takes its span from focusedWinIndex and the
        // normal grid takes it from gridSpanCount. Without split-screen, both orientations reuse
        // the current span. In every branch a zero or negative span falls back to 2; for example,
        // gridSpanCount 0 produces a GRID with span 2.
        AppLogger.Logger.info("SMBPlay", "switchPlayWindowOrientation  isFullScreen=$isFullScreen selectedIndex=$selectedIndex")

        // 根据是否启用分屏模式和目标方向来决定使用哪种窗口模式
        val isGridHorizontal = if (splitScreenModeEnable) {
            // This path reads the stored span fields, which are never assigned here. As long as
            // they stay 0, both orientations open with span 2.
            if (isFullScreen) {
                // 全屏模式：使用横向网格模式
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    // 使用横屏跨度，如果无效则使用默认值2
                    setSpanCount(if (focusedWinIndex > 0) focusedWinIndex else 2)
                }
            } else {
                // 分屏模式：使用普通网格模式
                PlayWindowMode.GRID().apply {
                    // 使用网格跨度，如果无效则使用默认值2
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            }
        } else {
            // 如果不支持分屏模式，则根据当前窗口模式状态进行切换
            val gridSpanCount = splitScreenModeFlow.value.getSpanCount()
            if (isFullScreen) {
                // 全屏模式：沿用当前跨度的横向网格模式，无效时默认2
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            } else {
                // 分屏模式：沿用当前跨度的普通网格模式，无效时默认2
                PlayWindowMode.GRID().apply {
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            }
        }

        // 确保窗口模式跨度大于0，避免无效设置
        if (isGridHorizontal.getSpanCount() > 0) {
            // 通过播放管理器切换到新的窗口模式
            playManagerProxy.switchWindowMode(isGridHorizontal, selectedIndex)
        }
    }

    /**
     * A new list is built on every call. With no current entity it is empty. Otherwise it holds
     * one or two items: channel selection first, only when that flag is true, followed by exactly
     * one of the split-screen or switch-mode items.
     */
    fun buildBottomMenuItems(): MutableList<MultiWindowBottomMenuItem> {
        val items = mutableListOf<MultiWindowBottomMenuItem>()

        currentEntity?.let { entity ->

            // 通道选择项：根据可用性添加通道选择菜单项
            if (enableSelectChannelsFlow.value) {
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SELECT_CHANNELS, entity))
            }

            // 分屏/互切项：根据分屏模式配置添加相应的窗口模式切换菜单
            if (splitScreenModeEnable) {
                // 如果启用了多窗口模式，添加分屏切换项目
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SPLIT_SCREEN, entity))
            } else {
                // 如果未启用多窗口模式，添加互切项目
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SWITCH_MODE, entity))
            }
        }
        return items
    }

    /**
     * A sleeping window is woken again straight away, and its waiting-sleep flag is cleared.
     */
    override fun sleepWindow(winIndex: Int) {
        getDevicePlayEntity(winIndex)?.let { entity ->
            playManagerProxy.rewake(winIndex)
            setWaitingSleep(entity, false)

            // 双目设备：同时唤醒同一设备的另一个通道
            if (entity.deviceEntity.isDoubleCamera()) {
                // For a double-camera device, only the first other window of the same device on a
                // different channel is woken as well. The play manager is notified about that
                // window so its info refreshes.
                windowEntities.firstOrNull {
                    it.deviceEntity == entity.deviceEntity && it.currentChannel != entity.currentChannel
                }?.let { linkedEntity ->
                    playManagerProxy.rewake(linkedEntity.winIndex)
                    setWaitingSleep(linkedEntity, false)
                    playManagerProxy.notifyPlayInfoBeanChange(linkedEntity.winIndex)
                }
            }
        }
    }

    /**
     * 获取当前选中窗口索引的流
     * @return 当前选中窗口索引的SharedFlow
     */
    fun getSelectedWindowIndexFlow(): SharedFlow<Int> {
        return selectedIndexFlow
    }

    @JvmName("emptyListFlowOf")
    fun getEmptyListFlow(): SharedFlow<Boolean> {
        return emptyListFlow
    }

    /**
     * 更新指定按键的下方栏项
     * 根据按键类型创建对应的下方栏项，并设置权限后发送到更新流中
     *
     * @param key 底部栏项的按键标识
     */
    fun updateBottomItemBar(key: MultiWindowBottomBarItemKey) {
        // 获取当前播放实体，如果为空则直接返回
        val entity = currentEntity
        // Nothing is emitted when there is no current entity.
        if (entity != null) {
            // 根据按键和当前实体创建对应的下方栏项
            val item = createBottomMenuItem(key, entity)

            // 设置下方栏项的权限状态
            val hasPermission = RouterProviders.playProvider.hasChannelPermission(
                entity.deviceId,
                entity.channelId,
                key.name
            )
            // Permission is checked per device, channel and key name. The same key can therefore
            // be enabled on one channel and disabled on another.
            item.isHasPermission = hasPermission

            // 在协程作用域中发送更新后的下方栏项到更新流
            viewModelScope.launch {
                // The emit runs in viewModelScope because it suspends. The pair carries the item's
                // bar position and the rebuilt item, so collectors replace only that one slot.
                bottomMenuEvents.emit(getBottomBarItemIndex(key) to item)
            }
        }
    }

    /**
     * 获取频道名称流
     * @return 频道名称的SharedFlow
     */
    @JvmName("channelNameFlowOf")
    fun getChannelNameFlow(): SharedFlow<Pair<String, String>> {
        return channelNameFlow
    }

    /**
     * 构建分屏项列表
     * 根据当前窗口模式的跨度计算并返回对应的分屏布局选项列表
     *
     * @return 分屏项列表，每个项包含显示文本、跨度和选中状态
     */
    fun buildSplitScreenItems(): List<SplitScreenItem> {
        // 获取当前窗口模式的跨度值，用于确定哪个选项应该被选中
        val currentSpanCount = splitScreenModeFlow.value.getSpanCount()

        // 创建分屏项列表，包含1、4、9、16分屏选项
        return mutableListOf<SplitScreenItem>(
            SplitScreenItem(
                "1",
                1,
                currentSpanCount == 1
            ),   // 1分屏选项
            SplitScreenItem(
                "4",
                2,
                currentSpanCount == 2
            ),  // 4分屏选项
            SplitScreenItem(
                "9",
                3,
                currentSpanCount == 3
            ),  // 9分屏选项
            SplitScreenItem(
                "16",
                4,
                currentSpanCount == 4
            )// 16分屏选项
        )
    }

    /**
     * 更新频道名称并同步到窗口自定义视图中
     * @param devicePlayEntity 设备播放实体
     * @param updatedName 新的频道名称
     */
    fun updateChannelName(
        devicePlayEntity: DevicePlayEntity,
        updatedName: String?
    ) {
        // The name is written to the entity before the view lookup. The entity keeps the new name
        // (null included) even when the window has no info view.
        devicePlayEntity.channelName = updatedName

        // 获取对应窗口的自定义视图
        val customView = playManagerProxy.getCustomView(
            devicePlayEntity.winIndex,
            CustomViewType.IN_CELL_WINDOW,
            "multi_window_info"
        )

        // 如果自定义视图不为空，设置其关联的设备播放实体
        customView?.let {
            (it as MultiWindowInfoCustomView).setDevicePlayEntity(devicePlayEntity)
        }
    }

    /**
     * 安全地获取字符串资源，如果上下文为空则返回空字符串
     */
    fun getStringOrEmpty(@StringRes resId: Int): String {
        return appContext?.getString(resId) ?: ""
    }

    /**
     * 更新设备删除状态
     * 根据deviceId（及channelId）删除对应的设备播放实体和窗口实体，并更新界面显示
     *
     * @param deviceId 要删除的设备ID
     * @param channelId 要删除的通道ID，为空时删除该设备的所有通道
     */
    fun updateDeviceDeletedStatus(deviceId: String, channelId: Int?) {
        // Only the device id is logged, not the channel.
        AppLogger.Logger.info("SMBPlay", "updateDeviceDeletedStatus deviceId=$deviceId")

        // 在设备播放实体列表中查找匹配的设备
        val matchingDeviceEntities = devicePlayEntities.filter {
            // A null channelId matches every channel of the device. Otherwise the entity's channel
            // string is parsed: "2" and "02" both match channelId 2, while a non-numeric or null
            // channel never matches.
            channelId == null || channelId == it.channelId?.toIntOrNull()
        }.filter { deviceId == it.deviceId }

        // The loop walks the filtered copy, so removing entries from the source lists inside it is
        // allowed.
        matchingDeviceEntities.forEach { targetEntity ->
            val winIndex = targetEntity.winIndex

            // The entity is removed from both lists. windowEntities is what drives the empty-list
            // view below and the double-camera lookup in onWindowSleep.
            devicePlayEntities.remove(targetEntity)
            windowEntities.remove(targetEntity)

            // 直接移除
            playManagerProxy.removeCamera(winIndex)

            // Channel selection is disabled only when the removed entity is the current one.
            // currentEntity itself is not cleared.
            if (currentEntity == targetEntity) {
                viewModelScope.launch {
                    enableSelectChannelsFlow.emit(false)
                }
            }
        }

        // 发送设备被删除的提示消息
        viewModelScope.launch {
            // This message is sent even when no entity matched.
            messageFlow.emit(getStringOrEmpty(StringIds.Video_Device_Deleted_Or_Cancel_Share))
        }

        // 更新空列表提示视图的显示状态
        playManagerProxy.getCustomView(
            0,
            CustomViewType.IN_PLAY_WINDOW,
            "player_empty_list"
        )?.let {
            // The empty-list view always lives on window 0 as an in-play-window view. It is shown
            // once no window entities remain and hidden otherwise.
            if (windowEntities.isEmpty()) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * 获取加载状态流
     * @return 表示预览状态的StateFlow
     */
    fun getLoadingFlow2(): StateFlow<Boolean> {
        // Exposes the preview-mode state as read-only.
        return isPreviewActive
    }

    /**
     * 更新网络连接状态
     * @param isConnected 网络是否已连接
     */
    fun updateNetworkConnectStatsChanged(isConnected: Boolean) {
        // The emit runs in a coroutine so that callers do not have to suspend.
        viewModelScope.launch {
            audioStatusFlow.emit(isConnected)
        }
    }

    /**
     * 更新设备根据窗口索引在线状态（普通模式）
     *
     * 根据窗口索引找到对应设备，更新其在线状态。
     *
     * @param winIndex 窗口索引，用于定位需要更新状态的设备位置
     * @param isOnline 设备的新在线状态，true表示在线，false表示离线
     */
    fun updateWindowOnlineStatus(winIndex: Int, isOnline: Boolean) {
        // 获取指定窗口索引处的播放实体
        val entity = devicePlayEntities.find { it.winIndex == winIndex }
        // 如果找到对应的设备实体，则更新其在线状态
        entity?.let {
            // Only the first entity with this window index in devicePlayEntities is used. A null
            // deviceId is passed on as an empty string, and a null or non-numeric channel id is
            // passed as null.
            updateOnlineStatus(it.deviceId ?:"", it.channelId?.toIntOrNull(), isOnline, 0L, null)
        }
    }

    fun updateOnlineStatus(
            deviceId: String,
            channelId: Int?,
            isOnline: Boolean,
            displayOfflineTime: Long,
            displayOfflineTimeStr: String?
    ) {
        AppLogger.log(
                "SMBPlay",
                "updateOnlineStatus deviceId=" +
                deviceId +
                " channelId=" +
                channelId +
                " isOnline=" +
                isOnline +
                " displayOfflineTime=" +
                displayOfflineTime +
                " displayOfflineTimeStr=" +
                displayOfflineTimeStr
        )
        // Matches are gathered first and mutated afterwards, so the list is not changed while it
        // is being iterated.
        val targetEntities = ArrayList<DevicePlayEntity>()
        for (entity in devicePlayEntities) {
            // A null channelId matches every channel of the device. Otherwise the entity's string
            // channelId must parse to the same number: with channelId=2, an entity whose channelId
            // is "2" matches, while one whose channelId is null never does.
            val matches =
                    if (channelId == null) {
                        deviceId == entity.deviceId
                    } else if (deviceId == entity.deviceId) {
                        entity.channelId?.let { DimenUtils.parseIntOrNull(it) == channelId } ?: false
                    } else {
                        false
                    }
            if (matches) targetEntities.add(entity)
        }
        for (target in targetEntities) {
            target.isOnlineMode = isOnline
            // Only a positive timestamp overwrites the stored one; 0 or a negative value keeps the
            // previous status time.
            if (displayOfflineTime > 0) {
                target.deviceEntity.lastStatusTimestamp = displayOfflineTime.toString()
            }
            // A null or empty display string keeps the previously shown offline text.
            if (displayOfflineTimeStr != null && displayOfflineTimeStr.length > 0) {
                target.displayOffTime = displayOfflineTimeStr
            }
            // An offline device cannot stay in privacy mode, so the flag is cleared here and again
            // in the window info below.
            if (!isOnline) {
                target.isPrivacyMode = false
            }
            val managerWindowInfo = playManagerProxy.getPlayerWindowInfo(target.winIndex)
            if (managerWindowInfo != null) {
                managerWindowInfo.setOfflineDevice(!isOnline)
                if (!isOnline) {
                    managerWindowInfo.setPrivacyMode(false)
                }
            }
            // Runs after the window info flags are set, so the redraw sees the new offline and
            // privacy values.
            playManagerProxy.notifyPlayInfoBeanChange(target.winIndex)
            if (isOnline) {
                // When the device comes back online, the offline flags on the camera and its child
                // camera are cleared and stored again before playSingle. If a window has no
                // camera, it is not restarted.
                val camera = playManagerProxy.getCamera(target.winIndex)
                if (camera != null) {
                    camera.setOffline(false)
                    camera.getChildCamera()?.let { it.setOffline(false) }
                    playManagerProxy.onlyUpdateCameraInfo(target.winIndex, camera)
                    playManagerProxy.playSingle(target.winIndex)
                }
            } else {
                playManagerProxy.stopSingle(target.winIndex)
            }
            // Equality with the selected entity decides whether the toolbar, whose items depend on
            // online and privacy state, is rebuilt.
            if (currentEntity == target) {
                currentEntity?.let { updateBottomToolbar(it) }
            }
        }
    }

    /**
     * Only the first CellWindow child is handled. The guide is posted to it so it shows after
     * layout, and only while the play window mode is 2. Autoplay is switched on as soon as any
     * CellWindow is found, and if none is found it stays as it was.
     */
    fun showMultiWindowGuide(context: Context) {
        viewModelScope.launch {
            val recyclerView = playManagerProxy.getPlayerRecyclerView()
            for (i in 0..<recyclerView.getChildCount()) {
                val child = playManagerProxy.getPlayerRecyclerView().getChildAt(i)
                if (child is CellWindow) {
                    child.post {
                        if (windowModeState.value.mode == 2) {
                            XPopup.Builder(context).atView(child)
                                    .asCustom(PlayGuidePop(context, 0))
                                    .show()
                        }
                    }
                    isAutoPlay = true
                    return@launch
                }
            }
        }
    }

    fun updatePrivateMode(deviceId: String, channelId: Int?, isPrivate: Boolean) {
        AppLogger.log(
                "SMBPlay",
                "updatePrivateMode deviceId=" +
                deviceId +
                " channelId=" +
                channelId +
                " isPrivate=" +
                isPrivate
        )
        val targetEntities = ArrayList<DevicePlayEntity>()
        // Uses the same device/channel matching rule as updateOnlineStatus.
        for (entity in devicePlayEntities) {
            val matches =
                    if (channelId == null) {
                        deviceId == entity.deviceId
                    } else if (deviceId == entity.deviceId) {
                        entity.channelId?.let { DimenUtils.parseIntOrNull(it) == channelId } ?: false
                    } else {
                        false
                    }
            if (matches) {
                targetEntities.add(entity)
            }
        }
        for (target in targetEntities) {
            target.isPrivacyMode = isPrivate
            val managerWindowInfo = playManagerProxy.getPlayerWindowInfo(target.winIndex)
            if (managerWindowInfo != null) {
                managerWindowInfo.setPrivacyMode(isPrivate)
            }
            playManagerProxy.notifyPlayInfoBeanChange(target.winIndex)
            // Privacy on stops the window and privacy off restarts it, without checking the online
            // state.
            if (isPrivate) {
                playManagerProxy.stopSingle(target.winIndex)
            } else {
                playManagerProxy.playSingle(target.winIndex)
            }
            if (currentEntity == target) {
                updateBottomToolbar(target)
            }
        }
    }

    fun updateDevicePassword(did: String?, pwd: String) {
        val targetEntities = ArrayList<DevicePlayEntity>()
        for (entity in devicePlayEntities) {
            // Matches on the string form of the extended entity's DId, and every entity with that
            // DId gets the new password.
            if (did == entity.did) {
                targetEntities.add(entity)
            }
        }
        for (target in targetEntities) {
            // The current-page flag is passed along so PlayUtils can tell windows on the visible
            // page from the others.
            PlayUtils.playWithPassword(playManagerProxy, target, pwd, isWindowInCurrentPage(target.winIndex))
        }
    }

    fun updateResolution(resolution: ResolutionEntity, devicePlayEntity: DevicePlayEntity) {
        val item =
                createBottomMenuItem(
                        MultiWindowBottomBarItemKey.RESOLUTION,
                        devicePlayEntity
                )
        // The permission check depends on the selected entity supporting VQS, not on the entity
        // passed in; otherwise the item keeps whatever hasPermission value createBottomMenuItem
        // gave it.
        if (currentEntity?.supportVQS == true) {
            item.isHasPermission =
                    RouterProviders.playProvider
                            .hasChannelPermission(
                                    devicePlayEntity.deviceId,
                                    devicePlayEntity.channelId,
                                    "RESOLUTION"
                            )
        }
        // The emission is paired with the RESOLUTION slot index, so subscribers can replace that
        // one bottom-bar item.
        viewModelScope.launch {
            bottomMenuEvents
                    .emit(
                            Pair(
                                    getBottomBarItemIndex(
                                            MultiWindowBottomBarItemKey.RESOLUTION
                                    ),
                                    item
                            )
                    )
        }
    }

    /**
     * Plain substring tests, so any ability string containing one of these markers counts as
     * supporting audio encoding.
     */
    fun supportsAudioEncode(ability: String): Boolean {
        return ability.contains("AudioEncodeControl") ||
                ability.contains("AudioEncodeControlV2") ||
                ability.contains("AECV3")
    }

    fun init3(context: Context, intent: Intent) {
        appContext = context.applicationContext
        // The connectivity receiver is registered only when the feature switch is on.
        if (FeatureSwitch.isEnabled()) {
            context.applicationContext.registerReceiver(
                    networkChangeReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
        // The event dispatcher is set before initPlay, so events raised during initialisation
        // already have a handler.
        RouterProviders.playProvider.registerMessageDispatcher(PlayEventDispatcher(playManagerProxy, this))
        RouterProviders.playProvider.resetPlayer()
        val routerPlayProvider = RouterProviders.playProvider
        routerPlayProvider.registerMessageDispatcher(this)
        // Order matters inside this coroutine. The selected device id from the intent is set
        // before the playing state is computed from the selected channel. The entities are then
        // loaded off the main thread and stored before applyIntent and the window-mode switch use
        // them.
        viewModelScope.launch {
            selectedChannelId = intent.getStringExtra("play_multi_window_source_tag")
            loadingFlag
                    .emit(
                            RouterServices.getProjectConfig()
                                    .hasFeatureTag(selectedChannelId ?: "")
                    )
            val loadedEntities =
                    withContext(Dispatchers.IO) { initDevicePlayEntities() }
            devicePlayEntities = loadedEntities.toMutableList()
            entities = devicePlayEntities
            setWindowEntities(loadedEntities)
            parseIntent(intent)
            playManagerProxy.switchWindowMode(windowModeState.value)
        }
    }

    /** Opens the channel's audio on the device; a refusal (code 4) gives the forbidden message. */
    private suspend fun switchAudioSetting(entity: DevicePlayEntity, onError: (String) -> Unit): Boolean {
        return try {
            RouterProviders.playProvider.switchChannelOpen(entity.deviceEntity, entity.currentChannel, true)
        } catch (e: com.talberel.base.business.BusinessException) {
            if (e.errorCode == "4") onError(getStringOrEmpty(StringIds.mobile_common_bec_common_forbidden))
            false
        }
    }

    /** 验证密码 */
    override fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
        // Returns silently if the window has no entity or the entity has no device entity.
        val entity = getDevicePlayEntity(winIndex) ?: return
        val deviceEntity = entity.getDeviceEntity() ?: return
        viewModelScope.launch {
            // The loading state is emitted before the request. Failures go to verifyErrorHandler,
            // completion goes to verifyDoneHandler, and each result goes to onVerifyResult with
            // the original window index.
            loadingProgressFlow.emit(LoadingProgressConfig(true))
            launchCatchFlow(
                { verifyPasswordCall(deviceEntity, keyErrorType, entity, pwd) },
                catchCallback = { error -> OperatePrivateModeErrorHandler(this@MultiWindowPreviewViewModel)(error) },
                completeCallback = { loadingProgressFlow.emit(LoadingProgressConfig(false)) }
            )
                .collect { result -> onVerifyResult(result, entity, winIndex) }
        }
    }

    /** Success plays again with the verified key and closes the password dialog; failure says so in it. */
    private fun onVerifyResult(result: VerifyPasswordResult, entity: DevicePlayEntity, winIndex: Int) {
        val errorView = playManagerProxy.getCustomView(winIndex, CustomViewType.IN_CELL_WINDOW, "player_permission_error") as PlayerPermissionErrorCustomView?
        if (result.success) {
            if (result.verifyByPsk) handleVerifyPskResult(entity, result.psk ?: "") else handleVerifyPwdResult(entity, result.pwd ?: "")
            errorView?.dismissPasswordDialog()
        } else {
            errorView?.setDialogTip(getStringOrEmpty(StringIds.Video_Device_Pwd_Verify_Failed))
        }
    }

    /** 指定窗口是否在当前页 */
    fun isWindowInCurrentPage(winIndex: Int): Boolean {
        // A null page list counts as false.
        return playManagerProxy.getPlayerWindowInfoInCurrentPage()?.any { it.winIndex == winIndex } == true
    }

    /** 按分组切换设备列表 */
    fun changeDeviceGroup(groupId: String) {
        currentGroupId = groupId
        AppLogger.info("SMBPlay", "changeDeviceGroup groupId=$groupId")
        // "-1" means all entities except zero-channel ones. With the group filter switch off,
        // entities whose group id contains groupId are kept. Otherwise the router supplies
        // (deviceId, channelId, isLocal) triples. Each triple maps to the first matching entity,
        // unmatched triples are dropped, and the result follows the triple order.
        windowEntities = if (groupId == "-1") {
            devicePlayEntities.filterNot { it.isZeroChannel() }.toMutableList()
        } else if (!RouterServices.getProjectConfig().isDeviceStatusFilterEnabled()) {
            devicePlayEntities.filter { it.getGroupId().contains(groupId) }.toMutableList()
        } else {
            val array = RouterProviders.homeProvider.getGroupChannels(groupId)
            array.mapNotNull { triple ->
                devicePlayEntities.find {
                    it.deviceId == triple.first
                            && it.channelId == triple.second
                            && it.isLocalDev == triple.third
                }
            }.toMutableList()
        }
        if (!pendingRefresh) {
            isPaused = true
            pendingRefresh = true
        }
        // Cameras are rebuilt from the new list, then the stored mode is applied again so the grid
        // layout survives the change.
        addCamerasByDevicePlayEntities()
        playManagerProxy.switchWindowMode(windowModeState.value)
        // 重新选中已选中的窗口
        val currentSelectedWindowIndex = playManagerProxy.getSelectedWindowIndex()
        // A negative index means nothing is selected. Otherwise the selection is set again after
        // the rebuild.
        if (currentSelectedWindowIndex > -1) {
            playManagerProxy.setSelectWindow(currentSelectedWindowIndex)
        }
    }

    /** 底部菜单项点击 */
    fun onBottomMenuItemClick(
        context: Context,
        position: Int,
        item: MultiWindowBottomMenuItem
    ) {
        val entity = currentEntity ?: return
        when (item.key) {
            MultiWindowBottomBarItemKey.AUDIO -> {
                // After the permission check, the entity's audio flag is read back from the play
                // manager rather than toggled here.
                if (operateAudio(entity, position)) {
                    val isOpenAudio = playManagerProxy.isOpenAudio(entity.getWinIndex())
                    entity.setOperateAudioOpened(isOpenAudio)
                }
            }

            MultiWindowBottomBarItemKey.SWITCH_MODE -> toggleWindowMode()
            MultiWindowBottomBarItemKey.PTZ -> operatePTZ(entity, position)
            MultiWindowBottomBarItemKey.TALK -> operateTalk(entity, position)

            MultiWindowBottomBarItemKey.SNAPSHOT -> operateSnapshot(context, entity, position)

            MultiWindowBottomBarItemKey.RECORD -> operateRecord(context, entity, position)

            else -> {}
        }
    }

    /** 错误回调 */
    fun onNoChannelError(winIndexV2: Int, code: Int) {
        val entity = devicePlayEntities.find { it.winIndex == winIndexV2 }
        // Only noChannelCode is handled. The window is stopped and its in-cell "player_no_channel"
        // view is shown. Other codes are ignored.
        if (entity != null && code == SMBPlayConstant.noChannelCode) {
            playManagerProxy.stopSingle(entity.winIndex)
            val view = playManagerProxy.getCustomView(
                winIndexV2,
                CustomViewType.IN_CELL_WINDOW,
                "player_no_channel"
            )
            view?.show()
        }
    }

    override fun getPlayManager(): PlayManagerProxy {
        return playManagerProxy
    }

    fun openAudioSettingSwitch() {
        viewModelScope.launch {
            var flag = false
            // The default message is the generic failure string. switchAudioSetting's callback
            // overwrites it with a specific message.
            var error = getStringOrEmpty(StringIds.mobile_common_bec_operate_fail)
            val entity = getCurrentEntity() ?: return@launch
            withContext(Dispatchers.IO) {
                flag = switchAudioSetting(entity) { message -> error = message }
            }
            //配置成功需要重新打开视频，配置失败提示
            if (flag) {
                entity.setOperateAudioOpened(true)
                playManagerProxy.stopSingle(entity.getWinIndex())
                playManagerProxy.playSingle(entity.getWinIndex())
            } else {
                messageFlow.emit(error)
            }
        }
    }

    fun changeSplitScreenMode(item: SplitScreenItem) {
        val spanCout = windowModeState.value.getSpanCount()
        // The mode is switched only when the span count differs. For example, a 4-span item while
        // the grid holds 4 does nothing. The new mode keeps the current window index.
        if (item.spanCount != spanCout) {
            val windowMode = PlayWindowMode.GRID_HORIZONTAL()
            windowMode.setSpanCount(item.spanCount)
            playManagerProxy.switchWindowMode(windowMode, getCurrentWinIndex())
        }
    }

    fun openDeviceDetail(activity: Activity, landscape: Boolean) {
        // Does nothing when no entity is current.
        currentEntity?.let {
            RouterProviders.appBridge.openDeviceDetail(
                activity,
                it.getDeviceEntity()
            )
        }
    }

    /** 切换窗口分辨率 */
    fun changeResolution(item: ResolutionItem) {
        val entity = currentEntity ?: return
        val resolution =
            entity.currentChannel.resolutions.find { it.name == item.name }
        entity.setCurrentResolution(resolution)
        // An image size of -1 takes the player camera stream path. Any other value goes through
        // changeStreamTypeByNet.
        if (item.imageSize != -1) {
            changeStreamTypeByNet(item, entity)
        } else {
            changePlayerCameraStreamType(item, entity)
        }
    }

    /** 窗口停止播放 */
    override fun onRetryClick(winIndexV2: Int) {
        // A stopped window with no entity is ignored. Otherwise its entity enters sleep mode.
        val entity = getDevicePlayEntity(winIndexV2) ?: return
        enterSleepMode(entity)
    }

    // 检查音频开关操作
    fun checkOpenAudioSwitch(
        context: Context,
        position: Int,
        item: MultiWindowBottomMenuItem
    ) {
        // A missing selection ends the call silently, with no message and no loading state.
        currentEntity?.also {
            // Branch order matters: talking blocks every other step, and an unplayed stream is
            // ignored before the open-audio state is even checked.
            when {
                playManagerProxy.isTalking(it.winIndex) -> {
                    viewModelScope.launch {
                        messageFlow.emit(
                            getStringOrEmpty(StringIds.Video_Talking)
                        )
                    }
                }

                !playManagerProxy.isStreamPlayed(it.winIndex) -> {
                    // 未出流时不处理
                }

                // When audio is already open, the click goes straight through without the
                // capability check below.
                playManagerProxy.isOpenAudio(it.winIndex) -> {
                    // 直接执行开关操作
                    onBottomMenuItemClick(context, position, item)
                }

                else -> {
                    // Only cloud devices can count as supporting audio. For a single-channel
                    // device (maxChannelNum 0 or 1) the device ability decides. A double camera
                    // passes if either the device or the current channel ability passes. Any other
                    // multi-channel device uses only the channel ability. A null ability counts as
                    // unsupported.
                    val isSupportAudio = if (it.deviceEntity.isFromCloud) {
                        if (it.deviceEntity.maxChannelNum <= 1) {
                            it.deviceEntity.ability?.let { supportsAudioEncode(it) } ?: false
                        } else {
                            if (it.deviceEntity.isDoubleCamera) {
                                // 双目IPC，判断通道和设备能力集
                                if (it.deviceEntity.ability?.let { ability -> supportsAudioEncode(ability) } == true) {
                                    true
                                } else {
                                    it.currentChannel.channelAbility?.let { ability ->
                                        supportsAudioEncode(ability)
                                    } ?: false
                                }
                            } else {
                                // 判断通道能力集
                                it.currentChannel.channelAbility?.let { ability ->
                                    supportsAudioEncode(ability)
                                } ?: false
                            }
                        }
                    } else {
                        // Non-cloud devices always end up unsupported, so the else branch at the
                        // bottom performs the click directly.
                        false
                    }

                    if (isSupportAudio) {
                        viewModelScope.launch {
                            // The loading state is raised before the background check and cleared
                            // after it, so the spinner covers the whole resolveAudioOpenResult
                            // call.
                            loadingProgressFlow.emit(LoadingProgressConfig(true))
                            var isOnTalking = false
                            withContext(Dispatchers.IO) {
                                // Starts from false and takes the value returned by
                                // resolveAudioOpenResult. True means talking is in progress, so
                                // the click is replaced by emitting true on the getPtzStatusFlow
                                // flow.
                                isOnTalking = playManagerProxy.talkingIndex != -1
                            }
                            loadingProgressFlow.emit(LoadingProgressConfig(false))
                            if (!isOnTalking) {
                                onBottomMenuItemClick(context, position, item)
                            } else {
                                ptzStateFlow.emit(true)
                            }
                        }
                    } else {
                        onBottomMenuItemClick(context, position, item)
                    }
                }
            }

        }
    }

    /**
     * Passes the bottom-bar position of the PTZ key, as found by indexOfBottomBarItem, to
     * operatePTZ along with the selected entity.
     */
    fun startPtz() {
        currentEntity?.also { entity ->
            operatePTZ(
                entity,
                getBottomBarItemIndex(MultiWindowBottomBarItemKey.PTZ)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops this view model's registration with the play service when it is cleared.
        RouterProviders.playProvider.unregisterMessageDispatcher(this)
        if (FeatureSwitch.isEnabled()) appContext?.unregisterReceiver(networkChangeReceiver)
    }

    fun getDeviceEntities() = deviceEntities


    /**
     * 设置私有, 非私有.
     */
    override fun setPrivacyMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {
        val self = this
        viewModelScope.launch {
            // Shows the loading state before the request starts. The request's success result goes
            // to PrivateModeResultCollector, and its error and finally steps go to
            // privateModeError and privateModeFinally.
            loadingProgressFlow.emit(LoadingProgressConfig(true, "", true))
            requestFlow(
                requestBlock = {
                    self.closePrivateModeSetting(devicePlayEntity, openPrivateMode)
                },
                catchCallback = {
                    OperatePrivateModeErrorHandler(self)(it)
                },
                completeCallback = {
                    self.loadingProgressFlow.emit(LoadingProgressConfig(false, "", cancelable = true))
                })
                .collect(PrivacyModeCollector(
                    model = self,
                    entity = devicePlayEntity,
                    openPrivateMode = openPrivateMode
                ))
        }
    }

    /**
     * Returns audioMuteStateFlow itself, not a copy, so callers see every later value.
     */
    fun getPrivateModeState(): StateFlow<Boolean> {
        return audioMuteStateFlow
    }

    fun openPlayPage(activity: Activity, isLandscape: Boolean) {
        currentEntity?.let {
            // In single-play mode only the selected channel is opened. Otherwise all window
            // channels are passed with an index for the selection.
            if (!RouterServices.getProjectConfig().isSingleChannelPlay()) {
                val channelList = windowEntities.map { devicePlayEntity -> devicePlayEntity.currentChannel }
                var selectedChannelIndex = -1

                // 记录设备在通道列表中的索引
                val deviceIndexMap = mutableMapOf<String, Int>()

                // Windows of the same multi-camera device share one index. Example: windows A
                // (single), B and C (both multi-camera device D), with C selected. A gives 0, B
                // gives 1 and maps D to 1, C adds nothing, and the match on C returns 1.
                for (windowEntity in windowEntities) {
                    if (windowEntity.isMultiCameraDevice) {
                        // A multi-camera window with an empty deviceId does not advance the index.
                        if (!TextUtils.isEmpty(windowEntity.deviceId) && !deviceIndexMap.containsKey(windowEntity.deviceId)) {
                            selectedChannelIndex++
                            deviceIndexMap[windowEntity.deviceId!!] = selectedChannelIndex
                        }
                    } else {
                        selectedChannelIndex++
                    }

                    // Matches by currentChannel equality and stops at the first window that
                    // matches.
                    if (windowEntity.currentChannel == it.currentChannel) {
                        if (windowEntity.isMultiCameraDevice && !TextUtils.isEmpty(windowEntity.deviceId)) {
                            selectedChannelIndex = deviceIndexMap[windowEntity.deviceId!!] ?: -1
                        }
                        break
                    }
                }

                RouterProviders.playProvider.startPlayList(activity, channelList, it.deviceEntity, it.currentChannel, selectedChannelIndex, isLandscape)
            } else {
                RouterProviders.playProvider.openRealPlay(activity, it.deviceEntity, it.currentChannel, isLandscape)
            }
        }
    }

    suspend fun getChannelSelectGroups (): List<ChannelSelectGroup> {
        // FeatureSwitch decides between loading the groups and the default group list.
        return if (FeatureSwitch.isEnabled()) {
            loadChannelSelectGroups()
        } else {
            getDMSSChannelSelectGroup()
        }
    }

    // 根据分窗模式和列数计算最大窗口数
    fun getMaxWindowCount(): Int {
        // Mode 2 allows 4 windows with one column and 10 otherwise. Mode 3 maps spanCount 1, 2, 3
        // and 4 to 2, 4, 9 and 16 windows. Any other mode or span count gives 1.
        if (windowModeState.value.mode == 2) {
            return if (windowModeState.value.spanCount == 1) {
                4
            } else {
                10
            }
        } else if (windowModeState.value.mode == 3) {
            return when (windowModeState.value.spanCount) {
                1 -> {
                    2
                }
                2 -> {
                    4
                }
                3 -> {
                    9
                }
                4 -> {
                    16
                }
                else -> {
                    1
                }
            }
        }
        return 1
    }

    fun getCurrentEntity(): DevicePlayEntity? {
        return currentEntity
    }

    fun replayCurrentPage() {
        AppLogger.log("SMBPlay", "replayCurrentPage")
        // Replays the current page through the play manager without changing any state in this
        // view model.
        playManagerProxy.playCurpage()
    }

    fun getSelectedGroupId() = currentGroupId

    fun getCurrentWinIndex(): Int {
        return currentEntity?.winIndex ?: -1
    }

    override fun getDevicePlayEntity(winIndex: Int): DevicePlayEntity? {
        // Returns the first window whose winIndex matches, or null when none does.
        return windowEntities.firstOrNull { it.winIndex == winIndex }
    }


    fun loadDeviceGroupList() {
        val self = this
        viewModelScope.launch {
            val groupList = ArrayList<com.ralrevel.bean.GroupEntity>()
            val selectedChannelId = self.selectedChannelId
            // Whether groups are enabled depends on the selected channel id. Either way, the list
            // starts with the "-1" all-types entry.
            if (RouterServices.getProjectConfig().hasFeatureTag(selectedChannelId ?: "")) {
                groupList.add(
                    com.ralrevel.bean.GroupEntity(
                        "-1",
                        appContext?.getString(StringIds.device_mudule_dvice_filter_all_type)
                    )
                )
                // Appends the device service's groups for argument 1 after the all-types entry, so
                // that entry always stays first.
                groupList.addAll(RouterProviders.homeProvider.getAllGroups(1))
            } else {
                groupList.add(
                    com.ralrevel.bean.GroupEntity(
                        "-1",
                        appContext?.getString(StringIds.device_mudule_dvice_filter_all_type)
                    )
                )
            }
            // Emits the list on the groups flow, including when it holds only the all-types entry.
            groupRequests.emit(groupList)
        }
    }


    /**
     * Set to true by openPlayer when the window being opened is talking; nothing in this class
     * sets it back to false.
     */
    private var isLeaveForNewFragment: Boolean = false

    /**
     * Current window layout mode; applyChannelSelection passes it to switchWindowMode or uses it
     * to pick the orientation of a reopened preview.
     */
    private val _windowIndexFlow: MutableStateFlow<PlayWindowMode> = playWindowModeFlow

    val windowIndexFlow: StateFlow<PlayWindowMode> = playWindowModeFlow

    /**
     * Full candidate list that selections are matched against; returned by getWindowEntities, not
     * by getPlayEntities.
     */
    private var entities: List<DevicePlayEntity> =
        ArrayList<DevicePlayEntity>()

    /**
     * Passed unchanged to openSingleChannelPlayer.
     */
    private var groupId: String = "-1"

    /**
     * Replaced wholesale by setDeviceEntities.
     */
    private var devices: List<DeviceEntity> = ArrayList()

    /**
     * When true, applyChannelSelection navigates to a new preview instead of updating the current
     * windows.
     */
    val fullScreenFlow: StateFlow<Boolean> = MutableStateFlow(false)

    private val _openDoorRequests: MutableSharedFlow<Boolean> = MutableSharedFlow()

    internal val ptzStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Returns without doing anything when no window entity has this winIndex; otherwise it stops
     * the window before routing to a player.
     */
    fun openPlayer(context: Context, winIndex: Int, isLandscape: Boolean) {
        val deviceEntity = windowEntities.firstOrNull {
            it.winIndex == winIndex
        } ?: return
        // Read before stopSingle so the flag records the talk state the window had before it was
        // stopped.
        if (playManagerProxy.isTalking(winIndex)) {
            isLeaveForNewFragment = true
        }
        playManagerProxy.stopSingle(winIndex, true)
        if (!RouterServices.getProjectConfig().isSingleChannelPlay()) {
            // terminateStack lists every window's channel in window order, and devIndex becomes
            // the target's position counted per device rather than per channel.
            val indexStack = mutableMapOf<String, Int>()
            val terminateStack = windowEntities.map { it.currentChannel }
            // Channels of one multi-camera device share the index of that device
            var devIndex = -1
            // Example: windows [X ch1 (multi), A (single), X ch2 (multi)] with target X ch2 give
            // X=0, A raises devIndex to 1, X ch2 adds nothing, and the match resets devIndex to 0.
            for (playEntity in windowEntities) {
                // A multi-camera entry with an empty deviceId neither registers a device nor
                // raises devIndex.
                if (playEntity.isMultiCameraDevice) {
                    if (!TextUtils.isEmpty(playEntity.deviceId) && !indexStack.containsKey(playEntity.deviceId)) {
                        indexStack[playEntity.deviceId!!] = ++devIndex
                    }
                } else {
                    ++devIndex
                }
                if (playEntity.currentChannel == deviceEntity.currentChannel) {
                    if (playEntity.isMultiCameraDevice && !TextUtils.isEmpty(playEntity.deviceId)) {
                        // Needed because devIndex may have moved past the device's first slot when
                        // other devices sat between its channels.
                        devIndex = indexStack[playEntity.deviceId!!] ?: -1
                    }
                    break
                }
            }
            RouterProviders.playProvider
                .openChannelPlayer(context, terminateStack, devIndex, isLandscape)
        } else {
            RouterProviders.playProvider
                .openRealPlay(context, deviceEntity.deviceEntity, deviceEntity.currentChannel, isLandscape)
        }
    }

    fun getWindowEntities(): List<DevicePlayEntity> {
        return entities
    }

    /**
     * Filters `entities` down to the selected, playable channels and applies them to the windows,
     * or reopens the preview route when full screen.
     */
    fun applyChannelSelection(context: Context, channelList: List<ChannelSelectItem>) {
        // The raw selection is stored before any check, so it is kept even when the method then
        // reports that nothing can play.
        SMBPlayUtil.setPlayList(channelList)
        val multiCameraList = ArrayList<ChannelSelectItem>()
        multiCameraList.addAll(channelList)
        if (multiCameraList.isEmpty()) {
            viewModelScope.launch {
                messageFlow.emit(context.getString(StringIds.Video_Playable_Channel_Empty))
            }
            return
        }
        val playSelectList = ArrayList<DevicePlayEntity>()
        // Output follows the order of `entities`, not the order of the selection, and the break
        // adds each entity at most once.
        for (basePlayEntity in entities) {
            val multiCameraIterator = multiCameraList.iterator()
            while (multiCameraIterator.hasNext()) {
                val multiCamera = multiCameraIterator.next()
                // Match needs the same deviceId, the channel id compared as a string, and the same
                // local flag.
                if (multiCamera.deviceId == basePlayEntity.deviceId
                    && basePlayEntity.currentChannel.id == multiCamera.channelId.toString()
                    && basePlayEntity.isLocalDev == multiCamera.isLocalDev
                ) {
                    playSelectList.add(basePlayEntity)
                    break
                }
            }
        }
        val defaultPlayList = ArrayList<DevicePlayEntity>()
        for (playSelectItem in playSelectList) {
            // Offline channels and channels in privacy mode are dropped here, so a selection made
            // up only of those ends in the empty-channel message.
            if (playSelectItem.isOnlineMode() && !playSelectItem.isPrivacyMode()) {
                defaultPlayList.add(playSelectItem)
            }
        }
        if (defaultPlayList.isEmpty()) {
            viewModelScope.launch {
                messageFlow.emit(context.getString(StringIds.Video_Playable_Channel_Empty))
            }
        } else {
            // The full-screen route receives the whole selection, not the filtered list.
            if (fullScreenFlow.value) {
                // Reopen the preview page with the selection, landscape when the window mode is 3
                val windowMode = windowIndexFlow.value
                RouteNavigator.getInstance().build("/play/multiWindowPreview")
                    .withObject("play_multi_window_select_channel_item_list", multiCameraList)
                    .withBoolean("play_multi_window_orientation_landscape", windowMode.mode == 3)
                    .navigation()
            } else {
                // Assigned before cameras are added so play callbacks, which index
                // getPlayEntities() by window position, see the new list.
                windowEntities = defaultPlayList
                addCamerasByDevicePlayEntities()
                playManagerProxy.switchWindowMode(windowIndexFlow.value)
            }
        }
    }

    /**
     * Inner so it can reach viewModelScope, the entity lists and the player helpers of the
     * enclosing view model.
     */
    inner class MultiWindowMediaPlayListener : IMediaPlayListener() {
        override fun onPlayStatusCallback(winIndex: Int, subWinIndex: Int, playStatusType: PlayStatusType?) {
            super.onPlayStatusCallback(winIndex,subWinIndex, playStatusType)
            when (playStatusType) {
                PlayStatusType.eStreamPlayed -> {
                    val position = playManagerProxy.getWindowPositionByIndex(winIndex)

                    // Guards the lookup below, since the window position comes from the play
                    // manager and may exceed the current list.
                    if (position < getPlayEntities().size) {
                        val cellCustomView = playManagerProxy.getCustomView(
                            winIndex,
                            CustomViewType.IN_CELL_WINDOW,
                            "multi_window_info"
                        )
                        if (cellCustomView != null) {
                            // Chosen by window position, not by winIndex.
                            val model = getPlayEntities()[position]
                            (cellCustomView as MultiWindowInfoCustomView)
                                .setDevicePlayEntity(model)
                            // Null ids are sent as empty strings.
                            RouterManager.getChannelRouter().setSelectedChannel(model.deviceId?:"",model.channelId?:"", model.deviceEntity.fromCloud())
                            viewModelScope.launch {
                                onPlayStatusPrivateData(model, winIndex)
                            }
                        }
                    }
                    // Current-entity work runs only when the event came from that entity's window.
                    getCurrentEntity()?.let {
                        if (it.winIndex == winIndex) {
                            updateBottomToolbar(it)
                            if (it.isPTZ()) {
                                viewModelScope.launch {
                                    onPlayStatusPtzState()
                                }
                            }

                            // Audio is re-requested only when talkingIndex is -1 and the entity's
                            // operate-audio state is open.
                            if (playManagerProxy.talkingIndex == -1 && it.isOperateAudioOpened()) {
                                operateAudio(
                                    it,
                                    getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO),
                                    true
                                )
                            }
                        }
                    }
                    // Cell info and current-entity updates above still run while paused; only the
                    // refresh is skipped.
                    if (isPaused) return
                    viewModelScope.launch {
                        onPlayStatusLoadingProgress()
                    }
                }

                // Failure and timeout statuses all go through the same window status handler.
                PlayStatusType.ePlayFailed, PlayStatusType.eStatusTimeOut, PlayStatusType.ePlayDhHttpKeyError, PlayStatusType.eplayRtspKeyMismatch -> {
                    handlePlayError(winIndex, playStatusType)
                }

                PlayStatusType.eStatusUnknown -> {
                    // Unknown statuses are forwarded only for raw types 3 and 99; all others are
                    // ignored.
                    when(playStatusType.getType()) {
                        3, 99 -> handlePlayError(winIndex, playStatusType)
                        else -> {}
                    }
                }
                PlayStatusType.eStreamStartRequest -> {
                    viewModelScope.launch {
                        onPlayStatusWaitingSleep(winIndex)
                    }
                }
                PlayStatusType.ePlaySleep -> {
                    getCurrentEntity()?.let {
                        if (it.winIndex == winIndex) {
                            updateBottomToolbar(it)
                        }
                    }
                    viewModelScope.launch {
                        onPlayStatusLoadingProgressRetry()
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Forwards the play time to the window's info view when that view exists.
         */
        override fun onPlayTime(winIndex: Int, time: Long) {
            super.onPlayTime(winIndex, time)
            val cellCustomView = playManagerProxy.getCustomView(
                winIndex,
                CustomViewType.IN_CELL_WINDOW,
                "multi_window_info"
            )
            if (cellCustomView != null) {
                (cellCustomView as MultiWindowInfoCustomView)
                    .updatePlayTime(time)
            }
        }

        /**
         * Acts only while paused and for the current entity's window, and it always clears the
         * paused state in that case.
         */
        override fun onResolutionChanged(winIndex: Int, width: Int, height: Int) {
            super.onResolutionChanged(winIndex, width, height)
            if (isPaused) {
                val currentEntity = getCurrentEntity()
                if (currentEntity != null && winIndex == currentEntity.winIndex) {
                    val entity = getCurrentEntity()
                    if (entity != null) {
                        // A null resolution skips only the name update; the paused flag is still
                        // cleared and the refresh still runs.
                        val name = entity.currentResolution?.name
                        if (name != null) {
                            viewModelScope.launch {
                                onResolutionChangedMessage(name)
                            }
                        }
                    }
                    isPaused = false
                    viewModelScope.launch {
                        onResolutionChangedLoading()
                    }
                }
            }
        }

        /**
         * The bitrate is truncated toward zero, so 512.8 is shown as "512KB/s".
         */
        override fun onShowBitrate(winIndex: Int, subWinIndex: Int, bitrate: Float) {
            super.onShowBitrate(winIndex,subWinIndex, bitrate)
            val cellCustomView = playManagerProxy.getCustomView(
                winIndex,
                CustomViewType.IN_CELL_WINDOW,
                "multi_window_info"
            )
            if (cellCustomView != null) {
                (cellCustomView as MultiWindowInfoCustomView)
                    .setBitrate("${bitrate.toInt()}KB/s")
            }
        }

        /**
         * Posts a preload request for the channel whose view has just appeared.
         */
        override fun onShowPlayView(winIndex: Int, subIndex: Int) {
            super.onShowPlayView(winIndex, subIndex)
            val playerWindowInfo: PlayerWindowInfo? =
                playManagerProxy.getPlayerWindowInfo(winIndex)
            if (playerWindowInfo != null) {
                // Sub-index 1 takes the child camera, any other value the main camera; missing
                // fields fall back to "" and -1.
                val preloadChannelInfo = if (subIndex == 1) {
                    PreloadChannelInfo(
                        playerWindowInfo.camera?.childCamera?.deviceSN?: "",
                        playerWindowInfo.camera?.childCamera?.channelId ?: -1
                    )
                } else {
                    PreloadChannelInfo(
                        playerWindowInfo.camera?.deviceSN ?: "",
                        playerWindowInfo.camera?.channelId ?: -1
                    )
                }
                FlowEventBus.post(RouterEvent.PreloadRequestEvent(preloadChannelInfo))
            }
        }
    }

    /**
     * Returns windowEntities, the list that is indexed by window position.
     */
    fun getPlayEntities(): List<DevicePlayEntity> {
        return windowEntities
    }

    fun setDeviceEntities(devices: List<DeviceEntity>) {
        this.devices = devices
    }

    /**
     * Exposes group lists as a read-only shared flow.
     */
    val groups: SharedFlow<List<GroupEntity>> = groupRequests


    /**
     * Receives window, playback and recording events from the player and decides which of them
     * reach the view action, using the view model's current window and entity to filter them.
     */
    inner class MultiWindowOperationListener : IOperationListener() {

        override fun onIVSInfo(
            winIndex: Int,
            subIndex: Int,
            context: String?,
            pBuf: ByteArray?,
            lType: Long,
            lLen: Long,
            lReallen: Long,
        ) {
            super.onIVSInfo(winIndex, subIndex, context, pBuf, lType, lLen, lReallen)
            // Only non-empty payloads whose text contains "PtzLimitStatus" are parsed. The limit
            // status is sent on only when it has exactly two entries: a list of two values is
            // forwarded, while one of length one or three is dropped. A payload that Gson cannot
            // parse is caught and logged, so a bad packet never stops the callback thread.
            pBuf?.let { b ->
                if (b.isNotEmpty()) {
                    // Uses the platform default charset, which is UTF-8 on Android.
                    val s = String(b)
                    if (!TextUtils.isEmpty(s) && s.contains("PtzLimitStatus")) {
                        try {
                            val moveInfo = Gson().fromJson(s, PtzMoveInfo::class.java)
                            val ptz = moveInfo.ptz?.ptzLimitStatus
                            if (ptz != null && ptz.size == 2) {
                                viewModelScope.launch {
                                    previewViewAction.onIVSInfoUpdate(this@MultiWindowPreviewViewModel, ptz)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        override fun onPlayWindowModeChange(playWindowMode: PlayWindowMode?) {
            super.onPlayWindowModeChange(playWindowMode)
            // The mode update is always sent, even when playWindowMode is null, before the
            // split-screen branch runs.
            viewModelScope.launch {
                previewViewAction.onPlayWindowModeChangeUpdate(this@MultiWindowPreviewViewModel, playWindowMode)
            }
            // With split screen off, only the current entity is re-sent. With it on, mode 3 stores
            // spanCount in focusedWinIndex (the landscape span) and pushes it to the provider, and
            // any other mode stores spanCount in gridSpanCount. A null mode changes nothing here.
            if (!splitScreenModeEnable) {
                currentEntity?.let {
                    viewModelScope.launch {
                        previewViewAction.onPlayWindowModeChangeEntity(this@MultiWindowPreviewViewModel, it)
                    }
                }

            } else {
                playWindowMode?. let {
                    if (it.mode == 3) {
                        focusedWinIndex = it.spanCount
                        RouterProviders.playProvider.setSpanCount(it.spanCount)
                    } else {
                        gridSpanCount = it.spanCount
                    }
                }
            }
        }

        override fun onRecordEnd(index: Int, filePath: Array<String?>?) {
            super.onRecordEnd(index, filePath)
            // Nothing is reported when filePath is null. Otherwise the start handler and the file
            // handler are each launched in their own coroutine.
            filePath?.let {
                viewModelScope.launch {
                    previewViewAction.onRecordEndStart(this@MultiWindowPreviewViewModel)
                }
                viewModelScope.launch {
                    previewViewAction.onRecordEndFiles(this@MultiWindowPreviewViewModel, it)
                }
            }
        }

        override fun onRequestStop(winIndex: Int, subIndex: Int) {
            super.onRequestStop(winIndex, subIndex)
            // Only an entity flagged as waiting for sleep mode has playback turned off. Stop
            // requests for other windows, or for windows with no entity, are ignored.
            getDevicePlayEntity(winIndex)?.let { entity ->
                if (entity.isWaitingSleepMode) {
                    enterSleepMode(entity)
                }
            }
        }

        override fun onTalkStop(winIndex: Int) {
            super.onTalkStop(winIndex)
            getDevicePlayEntity(winIndex)?.let {
                // Rebuilds the TALK item with a fresh permission check. If this is the current
                // entity and its audio had been opened, audio is reopened through
                // checkOpenPermission at the AUDIO item's bar index.
                val item = createBottomMenuItem(MultiWindowBottomBarItemKey.TALK, it)
                item.isHasPermission =
                    RouterProviders.playProvider.hasChannelPermission(it.deviceId, it.channelId, "TALK")
                viewModelScope.launch {
                    previewViewAction.onTalkStopUpdate(this@MultiWindowPreviewViewModel, it, item)
                }
                if (currentEntity == it && it.isOperateAudioOpened) {
                    val index = getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO)
                    operateAudio(it, index, true)
                }
            }
        }

        override fun onWindowDBClick(winIndex: Int, type: Int): Boolean {
            viewModelScope.launch {
                // The double click is always reported, and true is returned to the caller whatever
                // the window or type.
                previewViewAction.onWindowDBClickUpdate(this@MultiWindowPreviewViewModel, winIndex)
            }
            return true
        }

        override fun onWindowSelected(nWinIndex: Int) {
            super.onWindowSelected(nWinIndex)
            // Reselecting the same window does nothing. A new window first clears the previous
            // selection, then maps the window index to a list position. The entity is replaced
            // only when that position is below windowEntities.size.
            if (nWinIndex != getCurrentWinIndex()) {
                resetCurrentWindowStatus()
                val idx = playManagerProxy.getWindowPositionByIndex(nWinIndex)
                if (idx < windowEntities.size) {
                    currentEntity = windowEntities.get(idx)
                }
                currentEntity?. let { entity ->
                    if ( playManagerProxy.talkingIndex == -1 && entity.isOperateAudioOpened) {
                        val index = getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO)
                        operateAudio(entity, index, true)
                    }
                    updateBottomToolbar(entity)
                }
            }
        }

        override fun onWindowUnSelected(nWinIndex: Int) {
            super.onWindowUnSelected(nWinIndex)
            // Selection state is cleared only when the window being unselected is the current one.
            if (getCurrentWinIndex() == nWinIndex) {
                resetCurrentWindowStatus()
            }
        }

        override fun onWindowVisibleChanged(winIndex: Int, isVisible: Boolean) {
            super.onWindowVisibleChanged(winIndex, isVisible)
            // The visibility flag is forwarded only for the current window. Outside playback mode,
            // though, auto-play is turned back on and the resume handler is called for every
            // visibility change of any window, whether shown or hidden.
            if (winIndex == getCurrentWinIndex()) {
                viewModelScope.launch {
                    previewViewAction.onWindowVisibleChangedUpdate(isVisible, this@MultiWindowPreviewViewModel)
                }
            }
            if (!isPlaybackMode) {
                isAutoPlay = true
                viewModelScope.launch {
                    previewViewAction.onWindowVisibleChangedResume(this@MultiWindowPreviewViewModel)
                }
            }
        }
    }

    /**
     * Applies talk results only to the current entity's window, then refreshes the AUDIO and TALK
     * bar items from the permission provider.
     */
    inner class MultiWindowTalkResultListener : ITalkListener() {

        override fun onTalkResult(
            winIndex: Int,
            talkResultType: TalkResultType?,
            code: String?,
            type: Int,
        ) {
            super.onTalkResult(winIndex, talkResultType, code, type)
            currentEntity?.let {
                if (winIndex == it.winIndex) {
                    // Success reports start and entity. A busy line, or any other result including
                    // null, is reported and then the talk on that window is stopped.
                    when (talkResultType) {
                        TalkResultType.eTalkSuccess -> {
                            viewModelScope.launch {
                                previewViewAction.onTalkResultSuccessStart(this@MultiWindowPreviewViewModel)
                            }
                            viewModelScope.launch {
                                previewViewAction.onTalkResultSuccessEntity(this@MultiWindowPreviewViewModel, it)
                            }
                        }
                        TalkResultType.eTalkBusyLine -> {
                            viewModelScope.launch {
                                previewViewAction.onTalkResultBusyLine(this@MultiWindowPreviewViewModel)
                            }
                            playManagerProxy.stopTalk(winIndex)
                        }
                        else -> {
                            viewModelScope.launch {
                                previewViewAction.onTalkResultOther(this@MultiWindowPreviewViewModel)
                            }
                            playManagerProxy.stopTalk(winIndex)
                        }
                    }
                    // Update the audio permission
                    val item = createBottomMenuItem(MultiWindowBottomBarItemKey.AUDIO, it)
                    item.isHasPermission = RouterProviders.playProvider.hasChannelPermission(it.deviceId, it.channelId, "AUDIO")
                    // A negative index means the AUDIO item is not in the bottom bar, so no update
                    // is sent for it.
                    val dotListener = getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO)
                    if (dotListener > -1) {
                        viewModelScope.launch {
                            previewViewAction.onTalkResultAudioItem(this@MultiWindowPreviewViewModel, dotListener, item)
                        }
                    }

                    // Update the talk permission and stop talking if it is no longer allowed
                    val talkItem = createBottomMenuItem(MultiWindowBottomBarItemKey.TALK, it)
                    talkItem.isHasPermission = RouterProviders.playProvider.hasChannelPermission(it.deviceId, it.channelId, "TALK")
                    val dotTaker = getBottomBarItemIndex(MultiWindowBottomBarItemKey.TALK)
                    // Talk is force-stopped only when permission is gone, the stream is playing
                    // and the window is still talking. Sleep is enabled before stopTalk is called.
                    if (!talkItem.isHasPermission
                        && playManagerProxy.isStreamPlayed(it.winIndex)
                        && playManagerProxy.isTalking(it.winIndex)) {
                        isSleepEnabled = true
                        playManagerProxy.stopTalk(it.winIndex)
                    }
                    // As with AUDIO, the TALK item is pushed only when it is present in the bar.
                    // This happens even after a forced stop, so the UI shows the lost permission.
                    if (dotTaker > -1) {
                        viewModelScope.launch {
                            previewViewAction.onTalkResultTalkItem(this@MultiWindowPreviewViewModel, dotTaker, talkItem)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Every handler has an empty default body, so an implementer overrides only the events it cares
 * about. All handlers are called from coroutines launched in the view model's scope.
 */
interface IMultiWindowPreviewViewAction {

    /**
     * ptz always has exactly two entries, because onIVSInfo drops any other length.
     */
    suspend fun onIVSInfoUpdate(model: MultiWindowPreviewViewModel, ptz: List<Int>) {}

    suspend fun onPlayWindowModeChangeEntity(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity) {}

    /**
     * playWindowMode may be null; it is forwarded without a check.
     */
    suspend fun onPlayWindowModeChangeUpdate(model: MultiWindowPreviewViewModel, playWindowMode: PlayWindowMode?) {}

    suspend fun onRecordEndStart(model: MultiWindowPreviewViewModel) {}
    /**
     * files itself is never null here, but its entries may be null.
     */
    suspend fun onRecordEndFiles(model: MultiWindowPreviewViewModel, files: Array<String?>) {}

    suspend fun onWindowDBClickUpdate(model: MultiWindowPreviewViewModel, winIndex: Int) {}
    suspend fun onWindowVisibleChangedUpdate(visible: Boolean, model: MultiWindowPreviewViewModel) {}
    suspend fun onWindowVisibleChangedResume(model: MultiWindowPreviewViewModel) {}

    suspend fun onTalkResultSuccessStart(model: MultiWindowPreviewViewModel) {}
    suspend fun onTalkResultSuccessEntity(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity) {}
    suspend fun onTalkResultBusyLine(model: MultiWindowPreviewViewModel) {}
    suspend fun onTalkResultOther(model: MultiWindowPreviewViewModel) {}
    /**
     * dotListener is the AUDIO item's bottom-bar index and is always greater than -1 when this is
     * called.
     */
    suspend fun onTalkResultAudioItem(model: MultiWindowPreviewViewModel, dotListener: Int, item: MultiWindowBottomMenuItem) {}
    /**
     * dotTaker is the TALK item's bottom-bar index, also greater than -1. item carries the freshly
     * checked TALK permission.
     */
    suspend fun onTalkResultTalkItem(model: MultiWindowPreviewViewModel, dotTaker: Int, item: MultiWindowBottomMenuItem) {}

    /**
     * item is the TALK bar item rebuilt after talk stopped, with its permission re-checked.
     */
    suspend fun onTalkStopUpdate(model: MultiWindowPreviewViewModel, entity: DevicePlayEntity, item: MultiWindowBottomMenuItem) {}

    /**
     * networkInfo is null when the device has no active network.
     */
    suspend fun onNetworkChanged(model: MultiWindowPreviewViewModel, networkInfo: NetworkInfo?) {}

}
