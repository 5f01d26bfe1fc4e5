/*
 * Shared view model behind the multi-window live preview: it configures the play manager, builds
 * the channel picker lists and reacts to window and talk events. setupPlayWindow must run first,
 * since it hands the PlayWindow and lifecycle to playManager and registers the media, operation,
 * talk and gesture listeners that every later playManager call relies on. The host feeds it the
 * window entities and the selected entity through the setters. getDMSSChannelSelectGroup turns
 * windowEntities plus the stored groups into per-device groups followed by favorite groups, with
 * checked flags taken from the entities currently playing.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.DeviceTypeCodes
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectGroupType
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.ChannelSelectItemType
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import gp.MessageDispatcher
import device.constants.MediaType2
import j2.DimenUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import qp.ScreenshotProvider
import uo.FeatureSwitch

/**
 * 多窗口预览共享 ViewModel。
 */
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    private val activeState: StateFlow<Boolean>
    private val _bottomMenuItems: MutableSharedFlow<List<MultiWindowBottomMenuItem>>
    val bottomMenuItems: SharedFlow<List<MultiWindowBottomMenuItem>>
    private val _selectState: MutableStateFlow<Boolean>
    private val selectState: StateFlow<Boolean>
    private val _toggleEvent: MutableSharedFlow<Boolean>
    val toggleEvent: SharedFlow<Boolean>
    private val latestMedia: SharedFlow<Pair<String, String>>
    private val _playWindowMode: MutableStateFlow<PlayWindowMode>
    /**
     * Read once by setupPlayWindow as the initial layout passed to playManager.init, so any mode
     * change must land before that call.
     */
    val _windowModeState: StateFlow<PlayWindowMode>
    private val _visibleState: MutableStateFlow<Boolean>
    val visibleState: SharedFlow<Boolean>
    val loadingProgress: SharedFlow<LoadingProgressConfig>
    private val _channelIndexEvent: MutableSharedFlow<Int>
    val channelIndexes: SharedFlow<List<Int>>
    val expanded: SharedFlow<Boolean>

    private var currentEntity: DevicePlayEntity? = null


    private var windowEntities: List<DevicePlayEntity> = arrayListOf()
    /**
     * Searched by onWindowWake to find the other lens of a double-camera device; nothing shown
     * here fills it, so it stays empty until it is assigned elsewhere.
     */
    private var playingEntities: List<DevicePlayEntity> = arrayListOf()
    /**
     * Compared with each favorite group's id to mark that group as the selected one; "-1" matches
     * no favorite group, because those are skipped.
     */
    private var currentGroupId: String = "-1"
    private var deviceEntities: List<DeviceEntity> = arrayListOf()

    fun setSelectedEntity(entity: DevicePlayEntity?) {
        currentEntity = entity
    }

    fun setWindowEntities(devicePlayEntities: List<DevicePlayEntity>) {
        windowEntities = devicePlayEntities
    }

    /**
     * Adds no behaviour; it only forwards to the inherited tag.
     */
    override fun getWindowTag(winIndex: Int, count: Int): String {
        return super.getWindowTag(winIndex, count)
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
        val set = playEntities.map { "${it.deviceId}+${it.channelId}+${it.isLocalDev}" }.toHashSet()
        val devGroups = mutableMapOf<String?, ChannelSelectGroup>()
        val channelItems = mutableMapOf<Int, ChannelSelectItem>()
        windowEntities.filter { it.isOnlineMode && !it.isPrivacyMode }.forEach { entity ->
            val deviceItem = entity.deviceEntity
            val channelItem = entity.currentChannel
            val playKey = RouterProviders.providers.playProvider.getChannelPlayKey(
                entity.deviceEntity,
                entity.currentChannel
            )
            // Devices that report zero channels get no group and no item.
            if (deviceItem.channelNum == 0) {
                return@forEach
            }
            val groupType: ChannelSelectGroupType
            val itemType: ChannelSelectItemType

            // A single-channel device that is not double-camera and not an NVR subtype is shown as
            // one device row. A double-camera device becomes a DOUBLE_CAMERA group, and everything
            // else, including a one-channel NVR, becomes an NVR group of channel rows.
            if (deviceItem.channelNum == 1 && !deviceItem.isDoubleCamera && !DeviceTypeCodes.nvrSubTypes.contains(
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
                addAll(RouterProviders.providers.homeProvider.getGroups(1))
            }
        }
        val deviceMap = channelItems.values.toList()
        groupEntities.forEach { item ->
            if (item.groupId != "-1") {
                val groupItems = RouterProviders.providers.homeProvider.getGroupChannels(item.groupId)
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
            RouterProviders.providers.playProvider.toggleRecord(
                context,
                MediaType2.instance.movieType == latestMedia.replayCache[0].second,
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

        playManager.init(context, playWindow, _windowModeState.value, lifecycle)

        playManager.setCancelSelectedWindowEnable(true)
        playManager.setScreenShotEnable(true)
        playManager.setBitrateCallbackEnable(true)
        playManager.showDefaultPlayFailedLayout(false)
        // The request timeout is 10 when the long-timeout switch is on and 40 otherwise.
        playManager.setRequestTimeOut(if (FeatureSwitch.isLongTimeoutEnabled()) 10 else 40)
        playManager.setShowLoadingView(false)
        playManager.setWindowGestureListener(WindowGestureListener())

        playManager.addOnMediaPlayListener(MultiWindowMediaPlayListener())
        playManager.addOnOperationListener(MultiWindowOperationListener())
        playManager.setOnTalkListener(MultiWindowTalkResultListener())
        // The custom screenshot provider maps a window index back to its playing entity, or null
        // if no entity has that window.
        if (RouterServices.projectConfig.isCustomScreenshotEnabled()) {
            playManager.setCustomPlayerScreenshotProvider(ScreenshotProvider { winIndex, _ ->
                playEntities.firstOrNull { it.winIndex == winIndex }
            })
        }
        // The play provider's paused state and current position set whether and for how long
        // windows keep playing while invisible.
        val pauseEnable = RouterProviders.providers.playProvider
        val isPausePlay = pauseEnable.isPaused
        playManager.setPlayWhenInvisibleTimeout(pauseEnable.currentPosition)
        playManager.setPlayWhenInvisible(isPausePlay)
        val recyclerView = playManager.getPlayerRecyclerView()
        // When windows keep playing while paused, 20 item views are cached instead of 6, so fewer
        // players are rebound while scrolling.
        recyclerView?.setItemViewCacheSize(if (isPausePlay) 20 else 6)
        registerCustomViews(context)
    }

    /**
     * Ignores windows with no entity. A sleeping window is marked awake on both the entity and the
     * window info before playSingle restarts it.
     */
    override fun onWindowWake(winIndex: Int) {
        val entity = getEntityByWinIndex(winIndex) ?: return
        if (entity.isSleepMode) {
            entity.isSleepMode = false
            playManager.getPlayerWindowInfo(winIndex)?.isSleeping = false
            playManager.playSingle(winIndex)
        }
        if (entity.deviceEntity.isDoubleCamera) {
            // 双目设备：同时唤醒同一设备的另一路通道
            val otherEntity = playingEntities.firstOrNull {
                // The other lens is a playing entity on the same device with a different channel;
                // it is woken only if it is also asleep.
                it.deviceEntity == entity.deviceEntity && it.currentChannel != entity.currentChannel
            }
            if (otherEntity != null && otherEntity.isSleepMode) {
                otherEntity.isSleepMode = false
                playManager.getPlayerWindowInfo(otherEntity.winIndex)?.isSleeping = false
                playManager.playSingle(otherEntity.winIndex)
                playManager.notifyPlayInfoBeanChange(otherEntity.winIndex)
            }
        }

        // The home provider is told about the wake whether or not the window was asleep, as long
        // as the entity has a deviceId.
        entity.deviceId?.let {
            RouterProviders.providers.homeProvider.onDeviceWake(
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
        if (FeatureSwitch.isAudioEnhanceEnabled()) {
            val enhanceItem = RouterProviders.providers.playProvider.getNoiseReduction(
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
                    playManager.setTalkerEnhanceMode(
                        entity.winIndex,
                        if (enhanceValue > -1) enhanceValue - 1 else enhanceValue
                    )
                } else {
                    playManager.setSEnhanceMode(
                        entity.winIndex,
                        if (enhanceValue > -1) enhanceValue - 1 else enhanceValue
                    )
                }
            }
        }
    }

    companion object
}
