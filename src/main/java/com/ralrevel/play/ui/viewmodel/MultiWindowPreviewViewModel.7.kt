/*
 * Drives a multi-window live preview: reads the launching intent to decide which play entities
 * fill the windows, and clears the selected window's PTZ and audio state. parseIntent matches
 * entries of devicePlayEntities by device, then by group, then by channel list, stores the matches
 * in windowEntities and calls resetPlayWindowMode. The reset runs in viewModelScope and publishes
 * its changes through flows that the UI observes.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import gp.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility,
    MessageDispatcher {

    /**
     * 当前播放实体
     */
    private var devicePlayEntities: MutableList<DevicePlayEntity> = mutableListOf()
    private var windowEntities: MutableList<DevicePlayEntity> = mutableListOf()
    private var currentEntity: DevicePlayEntity? = null

    /**
     * The value "-1" means no group; parseIntent compares against it to decide whether a group
     * filter applies.
     */
    private var currentGroupId: String = "-1"
    /**
     * Set only when the intent carries the preload result extra; otherwise it stays null.
     */
    private var preloadResults: Map<PreloadChannelInfo, UILessPlayResult>? = null

    // The flows below are assigned during construction.
    private val _toggleState: MutableStateFlow<Boolean>
    val toggleState: StateFlow<Boolean>

    /**
     * 底部菜单项目集合
     */
    private val bottomMenuItemsFlow: MutableSharedFlow<List<MultiWindowBottomMenuItem>>
    val bottomMenuItems: SharedFlow<List<MultiWindowBottomMenuItem>>

    private val statusFlow: MutableStateFlow<Boolean>
    private val stateEventFlow: MutableSharedFlow<Boolean>

    /**
     * 底部菜单点击事件
     */
    val bottomItemClickFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>>

    private val toggleEventFlow: MutableSharedFlow<Boolean>
    private val loadingProgressFlow: MutableSharedFlow<LoadingProgressConfig>
    val loadingProgress: SharedFlow<LoadingProgressConfig>
    val currentPageFlow: SharedFlow<Int>

    /**
     * 选择的摄像头id
     */
    private val selectedChannelIdsFlow: MutableSharedFlow<List<Int>>
    private val switchEventFlow: MutableSharedFlow<Boolean>

    companion object

    private fun parseIntent(intent: Intent) {
        val channels =
            intent.getParcelableArrayListExtra<ChannelSelectItem>("play_multi_window_select_channel_item_list")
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
                            && deviceInfo.deviceChannels.any { channel ->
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
                viewModelScope.launch { loadingState.value = true }
            }

            !channels.isNullOrEmpty() -> {

                // An entity matches a selected item only when device id, local flag and channel id
                // all agree; channelId is turned into a string because currentChannel.id is
                // compared as text, so channel 3 matches "3".
                val windows = devicePlayEntities.filter { device ->
                    channels.any {
                        it.deviceId == device.deviceId
                                && device.currentChannel.id == it.channelId.toString()
                                && device.isLocalDev() == it.isLocalDev()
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
                viewModelScope.launch { loadingState.value = true }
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
                viewModelScope.launch { ptzStatusFlow.value = false }
            }
            if (device.isOperateAudioOpened()) {
                this@MultiWindowPreviewViewModel.operateAudio(
                    device,
                    indexOfBottomBarItem(MultiWindowBottomBarItemKey.AUDIO),
                    false
                )
            }
        }
        // Cleared after the teardown above so that the let block still sees the old entity;
        // enabledFlow then gets false.
        currentEntity = null
        viewModelScope.launch { enabledFlow.emit(false) }
    }

    /**
     * 重置播放窗口状态
     */
    private fun resetPlayWindowMode(isLandscape: Boolean?) {
        // The reset runs inside a coroutine, so it may finish after parseIntent has returned.
        viewModelScope.launch {
            resetCurrentWindowStatus()
        }
    }
}
