/*
 * Turns the home provider's device list into one play entry per online channel, registers those
 * entries as cameras with the play manager, and changes a window's stream type or resolution.
 * initDevicePlayEntities builds the entries. addCamerasByDevicePlayEntities walks windowEntities
 * in order, picks each entry's resolution, attaches any preloaded result and sets winIndex. The
 * stream and resolution methods later use winIndex to find that window's camera.
 * changeStreamTypeByNet checks permission on the IO dispatcher and sends each UI-facing follow-up
 * back through viewModelScope, while state is shared through mutable fields and state or shared
 * flows.
 */
package com.ralrevel.play.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.util.SMBPlayUtil
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.AbilityUtils
import messaging.MessageDispatcher
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    /**
     * Set to true at the end of every stream change in changePlayerCameraStreamType, whichever
     * switching path ran.
     */
    private var isPaused = false

    private var selectedPlayEntity: DevicePlayEntity? = null

    /**
     * Keyed by device serial and channel number. It is used once by
     * addCamerasByDevicePlayEntities, which clears it after the loop so a later rebuild cannot
     * attach the same results again.
     */
    private var preloadResults: Map<PreloadChannelInfo, UILessPlayResult>? = null

    private var devicePlayEntities: MutableList<DevicePlayEntity> = mutableListOf()

    // 窗口播放的数据
    private var windowEntities: MutableList<DevicePlayEntity> = mutableListOf()


    /**
     * Starts at "-1", the same group id that initDevicePlayEntities adds to every entry.
     */
    private var currentGroupId = "-1"
    // 音频打开状态
    val audioOpenState = MutableStateFlow(false)
    private val emptyListFlow = MutableStateFlow(false)

    /**
     * There is no replay, so an event emitted before any collector subscribes is lost. The
     * one-slot buffer lets an emit go ahead while a collector is still handling the previous item.
     */
    private val bottomMenuEvents = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>(extraBufferCapacity = 1)
    /**
     * replay = 1 means a collector that subscribes late still receives the most recent menu
     * update.
     */
    private val bottomMenuUpdateFlow = MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>(replay = 1)

    /**
     * Has no buffer, so emit suspends until active collectors take the value, which is why callers
     * emit from a launched coroutine.
     */
    private val loadingProgressFlow = MutableSharedFlow<LoadingProgressConfig>()

    companion object


    /**
     * Keeps devices that are online, have privacy off and are playable by the play provider, then
     * makes one entry for each of their online channels. For example, a device with three
     * channels, one of them offline, gives two entries.
     */
    private suspend fun initDevicePlayEntities(): List<DevicePlayEntity> {
        return coroutineScope {
            val list = mutableListOf<DevicePlayEntity>()
            val world = RouterProviders.getMultiWindowPlay()
            deviceEntities = RouterProviders.getHomeProvider().getDeviceList(getSelectedChannelId())
            deviceEntities.filter {
                !it.isOffline && !it.isPrivacyOpen && RouterProviders.getPlayProvider().isPlayable(it)
            }.forEach { entity ->
                entity.deviceChannels.filter { !it.isOffline }.forEach { channelEntity ->
                    val playEntity = DevicePlayEntity(entity, channelEntity)
                    playEntity.sleepMode = false
                    // Every entry belongs to group "-1", plus the orgId of each org on the channel
                    // whose orgExtType equals 21.
                    playEntity.groupId.add("-1")
                    channelEntity.orgs.filter { it.orgExtType == 21 }.forEach {
                        playEntity.groupId.add(it.orgId)
                    }
                    // The lookup uses an empty string when deviceId is null, and a null result
                    // leaves devLoginPassword unchanged.
                    val snapKey = world.getSnapshotUrl(playEntity.deviceId.orEmpty())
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
        return isLocalDev || AbilityUtils.isPlaySupported(currentChannel.channelAbility)
    }

    private fun addCamerasByDevicePlayEntities() {
        val logger = AppLogger.instance
        logger.info(
            "SMBPlay", "addCamerasByDevicePlayEntities size = ${windowEntities.size}"
        )
        val devList = mutableListOf<String?>()
        // All playback stops before the camera list is rebuilt, including when windowEntities is
        // empty.
        getPlayManager3().stopAll()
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
                val config = RouterProviders.getPlayProvider().getSavedResolution(entity.deviceEntity, entity.currentChannel)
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
                        FlowEventBus.instance.post(RouterEvent.PreloadRequestEvent(channel))
                    }
                }
                camera.childCamera = null
                cameras += camera
                // The window index equals the entry's position in windowEntities, and the later
                // per-window calls depend on it.
                entity.winIndex = index
                if (!devList.contains(entity.deviceEntity.deviceEntityEx?.dId.toString())) {
                    devList.add(entity.deviceEntity.deviceEntityEx?.dId?.toString())
                }
            }
            preloadResults = null
            if (cameras.isNotEmpty()) {
                getPlayManager3().addCameras(cameras)
            }
        } else {
            // With no entries, every camera is removed and the empty-list view in window 0 is
            // shown below.
            getPlayManager3().removeAllCamera()
        }

        getPlayManager3().getCustomView(
            0, CustomViewType.IN_PLAY_WINDOW, "player_empty_list"
        )?.also {
            if (windowEntities.isEmpty()) it.show() else it.hide()
        }
        // Runs on both branches, after the cameras are registered or removed.
        resetCurrentWindowStatus()
        RouterProviders.getPlayProvider().reportPlayingDevices(devList)
    }

    private fun changePlayerCameraStreamType(
        resolution: ResolutionItem, devicePlayEntity: DevicePlayEntity
    ) {
        // Finds the camera through winIndex, so nothing happens for an entry that has no
        // registered window. The stream type is set on both the camera and its child.
        getPlayManager3().getCamera(devicePlayEntity.winIndex)?.also {
            setCameraStreamType(it, resolution.streamType)
            it.childCamera?.also { camera ->
                setCameraStreamType(camera, resolution.streamType)
            }
            viewModelScope.launch {
                // The loading indicator is emitted only while a context is present.
                context?.also {
                    loadingProgressFlow.emit(LoadingProgressConfig(visible = true))
                }
            }
            // The seamless switch runs only when it is enabled and the window's stream has already
            // played. It passes a limit of 15000 and applies the resolution only on success. In
            // every other case the window is updated, stopped and replayed, and the resolution is
            // applied straight away.
            if (RouterProviders.getPlayProvider().isSeamlessSwitchEnabled()) {
                if (getPlayManager3().isStreamPlayed(devicePlayEntity.winIndex)) {
                    getPlayManager3().changeStreamSeamless(
                        devicePlayEntity.winIndex, it, 15000
                    ) { success ->
                        if (success) {
                            getPlayManager3().onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                            applyResolution(resolution, devicePlayEntity)
                        }
                    }
                } else {
                    getPlayManager3().onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                    getPlayManager3().stopSingle(devicePlayEntity.winIndex)
                    getPlayManager3().playSingle(devicePlayEntity.winIndex)
                    applyResolution(resolution, devicePlayEntity)
                }
            } else {
                getPlayManager3().onlyUpdateCameraInfo(devicePlayEntity.winIndex, it)
                getPlayManager3().stopSingle(devicePlayEntity.winIndex)
                getPlayManager3().playSingle(devicePlayEntity.winIndex)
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
                refreshPlayingWindows()
            }
            runCatching {
                checkVqsPermission(
                    deviceSn = devicePlayEntity.deviceId,
                    channelId = devicePlayEntity.channelId.toString(),
                    resolutionId = resolution.mode
                )
            }.onSuccess {
                // A false result does nothing more, and an exception is only printed.
                if (it) {
                    // Saved with needPermission = false because the check has just passed.
                    val lessEntity = ResolutionEntity(
                        resolution.streamType,
                        resolution.name,
                        resolution.imageSize,
                        mode = resolution.mode,
                        needPermission = false
                    )
                    RouterProviders.getPlayProvider().saveResolution(
                        deviceEntity = devicePlayEntity.deviceEntity,
                        channelEntity = devicePlayEntity.currentChannel,
                        resolutionEntity = lessEntity
                    )
                    viewModelScope.launch {
                        notifyResolutionChanged()
                    }
                    val menuItem = createBottomMenuItem(
                        key = MultiWindowBottomBarItemKey.RESOLUTION,
                        entity = devicePlayEntity
                    )
                    // hasPermission is refreshed only when the current entry supports VQS, and
                    // otherwise keeps the value createBottomMenuItem gave it.
                    if (getCurrentEntity()?.supportVQS == true) {
                        menuItem.hasPermission = RouterProviders.getPlayProvider().hasPermission(
                            devicePlayEntity.deviceId,
                            devicePlayEntity.channelId,
                            "RESOLUTION"
                        )
                    }
                    viewModelScope.launch {
                        updateResolutionMenu(menuItem)
                    }
                    // For double-camera devices with VQS ability, the related entry from
                    // resolvePlayEntity takes the resolution with the same name, or null if none
                    // matches.
                    if (devicePlayEntity.deviceEntity.isDoubleCamera && devicePlayEntity.deviceEntity.hasAbility("VQS")) {
                        resolvePlayEntity(devicePlayEntity)?.apply {
                            this.currentResolution = this.currentChannel.resolutions.find {
                                it.name == resolution.name
                            }
                        }
                    }
                    // Launched last, after the save and the menu update have been scheduled.
                    viewModelScope.launch {
                        refreshCameraResolution(resolution)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
