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
    private var appContext: Context? = null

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
    private var currentEntity: DevicePlayEntity? = null

    /**
     * Set to true by updateBottomToolbar just before it stops a talk the user no longer has
     * permission for.
     */
    private var isSleepEnabled = false

    private var isAutoPlay = false

    /** 播放管理类 */
    private val playManagerProxy by lazy { PlayManagerProxy() }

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
    private val bottomMenuEvents = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>()
    /**
     * Pairs are (position in the toolbar list, item); the position matches what
     * indexOfBottomBarItem returns for the item's key.
     */
    val bottomItemUpdateFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = bottomMenuEvents

    private val bottomMenuUpdateFlow = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>()
    val bottomItemClickFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = bottomMenuUpdateFlow

    /** 切换设备 */
    private val switchRequests = MutableSharedFlow<Pair<String, String>>(replay = 1)
    /**
     * Replays the last pair to new collectors, so a view recreated after a switch still shows the
     * latest pair.
     */
    val channelNameFlow: SharedFlow<Pair<String, String>> = switchRequests

    /** 获取分组 */
    private val groupRequests = MutableSharedFlow<List<GroupEntity>>(replay = 1)
    val groupListFlow: SharedFlow<List<GroupEntity>> = groupRequests

    /** 更新播放器模式 */
    private val playWindowModeFlow =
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
    private val loadingProgressFlow = MutableSharedFlow<LoadingProgressConfig>(replay = 1)
    val loadingProgressState: SharedFlow<LoadingProgressConfig> = loadingProgressFlow

    private val recordRequests = MutableSharedFlow<Int>(replay = 1)
    val currentPageIndexFlow: SharedFlow<Int> = recordRequests

    private val selectedChannelIdsFlow = MutableSharedFlow<List<Int>>(replay = 1)
    val channelIndexes: SharedFlow<List<Int>> = selectedChannelIdsFlow

    /** 通道列表是否为空 */
    private val canSelectChannelFlow = MutableStateFlow(true)
    /**
     * Exposes a StateFlow as a SharedFlow, so collectors get the current value first; the initial
     * value is true.
     */
    val emptyListFlow: SharedFlow<Boolean> = canSelectChannelFlow.asSharedFlow()

    private val audioStatusFlow = MutableSharedFlow<Boolean>(replay = 1)
    val expanded: SharedFlow<Boolean> = audioStatusFlow

    /** 网络监听广播 */
    private val networkChangeReceiver by lazy { NetworkChangeReceiver() }

    /**
     * createSplitScreenModeEnable runs only once, on first access; later reads return the cached
     * Boolean.
     */
    private val splitScreenModeEnable: Boolean by lazy { createSplitScreenModeEnable() }

    /** 远程设置通道功能开关 */
    private fun setChannelFunctionEnableRemote(
        uuid: String?,
        channelId: String?,
        chnFunType: String?,
        chnFunTypeEnable: String?
    ): String {
        // Passes all four nullable arguments unchanged to the device service and returns its
        // String result.
        return RouterProviders.getDeviceService().setChannelFunctionEnable(uuid, channelId, chnFunType, chnFunTypeEnable);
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
        return RouterProviders.getDeviceService().setChannelMode(deviceId, channelId, mode);
    }

    /** 获取当前配置条对应位置 */
    private fun indexOfBottomBarItem(key: MultiWindowBottomBarItemKey) =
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
            ActivityUtils.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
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
    private fun updateBottomToolbar(currentDevicePlayEntity: DevicePlayEntity) {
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
                    isHasPermission = RouterProviders.getDeviceService().hasPermission(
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
            if (com.fendarel.RouterProviders.getDeviceService().isTalkSupported()) {
                items.add(
                    createBottomMenuItem(
                        MultiWindowBottomBarItemKey.TALK,
                        currentDevicePlayEntity
                    ).apply {
                        isHasPermission = RouterProviders.getDeviceService().hasPermission(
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
                    isHasPermission = RouterProviders.getDeviceService().hasPermission(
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
                        isHasPermission = RouterProviders.getDeviceService().hasPermission(
                            currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                            "PTZ"
                        )
                    })

            //支持对讲;支持就在工具条显示对讲按钮
            if (com.fendarel.RouterProviders.getDeviceService().isTalkSupported()) {
                items.add(
                    createBottomMenuItem(
                        MultiWindowBottomBarItemKey.TALK,
                        currentDevicePlayEntity
                    ).apply {
                        isHasPermission = RouterProviders.getDeviceService().hasPermission(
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
                    isHasPermission = RouterProviders.getDeviceService().hasPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "SNAPSHOT"
                    )
                })

        items.add(
            createBottomMenuItem(MultiWindowBottomBarItemKey.RECORD, currentDevicePlayEntity)
                .apply {
                    isHasPermission = RouterProviders.getDeviceService().hasPermission(
                        currentDevicePlayEntity.deviceId, currentDevicePlayEntity.channelId,
                        "RECORD"
                    )
                })

        items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.RESOLUTION, currentDevicePlayEntity).apply {
            // The RESOLUTION button is always added, but its permission is queried only when
            // supportVQS is true; otherwise isHasPermission keeps whatever createBottomMenuItem
            // gave it.
            if (currentDevicePlayEntity.supportVQS) {
                isHasPermission = RouterProviders.getDeviceService().hasPermission(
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
        if (RouterServices.getProjectConfig().isDebugMode()) {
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
                handleNetworkChange(currentNetworkInfo)
            }
        }
    }

}
