/*
 * Holds the channel lists for a multi-window live preview, opens a full player from one window and
 * reacts to per-window player events. `entities` is the full candidate list and `windowEntities`
 * the subset placed in windows. applyChannelSelection narrows `entities` to the chosen, online,
 * non-privacy channels and either installs them as `windowEntities` or reopens the preview route
 * when full screen. openPlayer finds a window's entity, stops that window and opens a
 * multi-channel or single-channel player depending on project config. The inner listener maps play
 * events to each cell's info view and launches suspend handlers in viewModelScope.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterManager
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.MultiWindowInfoCustomView
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.util.SMBPlayUtil
import com.galtedex.core.base.BaseViewModel
import dispatch.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.RouteNavigator
import app.resources4.StringIds

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    /**
     * Set to true by openPlayer when the window being opened is talking; nothing in this class
     * sets it back to false.
     */
    private var isLeaveForNewFragment: Boolean = false

    /**
     * Current window layout mode; applyChannelSelection passes it to switchWindowMode or uses it
     * to pick the orientation of a reopened preview.
     */
    private val _windowIndexFlow: MutableStateFlow<PlayWindowMode>
    val windowIndexFlow: StateFlow<PlayWindowMode>

    /**
     * Full candidate list that selections are matched against; returned by getWindowEntities, not
     * by getPlayEntities.
     */
    private var entities: List<DevicePlayEntity> =
        ArrayList<DevicePlayEntity>()

    /**
     * Entities currently shown in windows, looked up by winIndex in openPlayer and by window
     * position in the play listener.
     */
    private var windowEntities: List<DevicePlayEntity> = ArrayList()

    /**
     * Passed unchanged to openSingleChannelPlayer.
     */
    private var groupId: String = "-1"

    /**
     * Replaced wholesale by setDeviceEntities.
     */
    private var devices: List<DeviceEntity> = ArrayList()

    val bottomMenuItemsFlow: MutableSharedFlow<Pair<Int, MultiWindowBottomMenuItem>>

    /**
     * When true, applyChannelSelection navigates to a new preview instead of updating the current
     * windows.
     */
    val fullScreenFlow: StateFlow<Boolean>
    private val _openDoorRequests: MutableSharedFlow<Boolean>

    private val ptzState: MutableStateFlow<Boolean>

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
        if (getPlayManagerProxy().isTalking(winIndex)) {
            isLeaveForNewFragment = true
        }
        getPlayManagerProxy().stopSingle(winIndex, true)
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
            RouterManager.getPlayRouter()
                .openMultiChannelPlayer(context, terminateStack, devIndex, isLandscape)
        } else {
            RouterManager
                .getPlayRouter()
                .openSingleChannelPlayer(context, deviceEntity.deviceEntity, deviceEntity.currentChannel, isLandscape, null, groupId)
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
                getMessageFlow().emit(context.getString(StringIds.Video_Playable_Channel_Empty))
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
                getMessageFlow().emit(context.getString(StringIds.Video_Playable_Channel_Empty))
            }
        } else {
            // The full-screen route receives the whole selection, not the filtered list.
            if (fullScreenFlow.value) {
                // Reopen the preview page with the selection, landscape when the window mode is 3
                val windowMode = windowIndexFlow.value
                RouteNavigator.getInstance().build("/play/multiWindowPreview")
                    .putList("play_multi_window_select_channel_item_list", multiCameraList)
                    .putBoolean("play_multi_window_orientation_landscape", windowMode.mode == 3)
                    .navigate()
            } else {
                // Assigned before cameras are added so play callbacks, which index
                // getPlayEntities() by window position, see the new list.
                windowEntities = defaultPlayList
                addCamerasByDevicePlayEntities()
                getPlayManagerProxy().switchWindowMode(windowIndexFlow.value)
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
                    val position = getPlayManagerProxy().getWindowPositionByIndex(winIndex)

                    // Guards the lookup below, since the window position comes from the play
                    // manager and may exceed the current list.
                    if (position < getPlayEntities().size) {
                        val cellCustomView = getPlayManagerProxy().getCustomView(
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
                                onPlayStatusCallbackWindowInfo(model, this@MultiWindowPreviewViewModel, winIndex)
                            }
                        }
                    }
                    // Current-entity work runs only when the event came from that entity's window.
                    getCurrentEntity()?.let {
                        if (it.winIndex == winIndex) {
                            refreshCurrentEntity(it)
                            if (it.isPTZ()) {
                                viewModelScope.launch {
                                    onPlayStatusCallbackPtz(this@MultiWindowPreviewViewModel)
                                }
                            }

                            // Audio is re-requested only when talkingIndex is -1 and the entity's
                            // operate-audio state is open.
                            if (getPlayManagerProxy().talkingIndex == -1 && it.isOperateAudioOpened()) {
                                checkOpenPermission(
                                    it,
                                    getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO),
                                    true
                                )
                            }
                        }
                    }
                    // Cell info and current-entity updates above still run while paused; only the
                    // refresh is skipped.
                    if (isPaused()) return
                    viewModelScope.launch {
                        onPlayStatusCallbackRefresh(this@MultiWindowPreviewViewModel)
                    }
                }

                // Failure and timeout statuses all go through the same window status handler.
                PlayStatusType.ePlayFailed, PlayStatusType.eStatusTimeOut, PlayStatusType.ePlayDhHttpKeyError, PlayStatusType.eplayRtspKeyMismatch -> {
                    onWindowPlayStatusChanged(winIndex, playStatusType)
                }

                PlayStatusType.eStatusUnknown -> {
                    // Unknown statuses are forwarded only for raw types 3 and 99; all others are
                    // ignored.
                    when(playStatusType.getType()) {
                        3, 99 -> onWindowPlayStatusChanged(winIndex, playStatusType)
                        else -> {}
                    }
                }
                PlayStatusType.eStreamStartRequest -> {
                    viewModelScope.launch {
                        onPlayStatusCallbackReset(this@MultiWindowPreviewViewModel,winIndex)
                    }
                }
                PlayStatusType.ePlaySleep -> {
                    getCurrentEntity()?.let {
                        if (it.winIndex == winIndex) {
                            refreshCurrentEntity(it)
                        }
                    }
                    viewModelScope.launch {
                        onPlayStatusCallbackSleep(this@MultiWindowPreviewViewModel)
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
            val cellCustomView = getPlayManagerProxy().getCustomView(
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
            if (isPaused()) {
                val currentEntity = getCurrentEntity()
                if (currentEntity != null && winIndex == currentEntity.winIndex) {
                    val entity = getCurrentEntity()
                    if (entity != null) {
                        // A null resolution skips only the name update; the paused flag is still
                        // cleared and the refresh still runs.
                        val name = entity.currentResolution?.name
                        if (name != null) {
                            viewModelScope.launch {
                                onResolutionChangedName(this@MultiWindowPreviewViewModel, name)
                            }
                        }
                    }
                    setPaused(false)
                    viewModelScope.launch {
                        onResolutionChangedRefresh(this@MultiWindowPreviewViewModel)
                    }
                }
            }
        }

        /**
         * The bitrate is truncated toward zero, so 512.8 is shown as "512KB/s".
         */
        override fun onShowBitrate(winIndex: Int, subWinIndex: Int, bitrate: Float) {
            super.onShowBitrate(winIndex,subWinIndex, bitrate)
            val cellCustomView = getPlayManagerProxy().getCustomView(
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
                getPlayManagerProxy().getPlayerWindowInfo(winIndex)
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
    val groups: SharedFlow<List<GroupEntity>>

    companion object

}
