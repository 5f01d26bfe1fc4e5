/*
 * Builds the bottom-bar menu items for a multi-window live preview and starts or stops two-way
 * talk on a window. createBottomMenuItem reads per-window stream, audio, recording and talk status
 * from the play manager together with flags on the entity, then maps each key to an item whose
 * icon, selection and enabled flag follow that status. Most actions need a playing stream and no
 * pending sleep mode. operateTalk checks the same play manager and either stops the talk in
 * progress or launches a coroutine that stops any other window's talk, checks the stored handle
 * key and starts a new talk. windowModeState drives the switch-mode icon and currentEntity drives
 * the PTZ selection.
 */
package com.ralrevel.play.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.util.SMBPlayUtil
import com.galtedex.core.base.BaseViewModel
import logging.AppLogger
import messaging.MessageDispatcher
import resources.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Members used here but declared elsewhere in the class:
//   private fun getPlayManager(): PlayManagerProxy
//   private fun DevicePlayEntity.hasPlayAbility(): Boolean
//   fun getStringOrEmpty(@StringRes res: Int): String
class MultiWindowPreviewViewModel : BaseViewModel(), MessageDispatcher, PlayerAbility {
    private val loadingState2 = MutableStateFlow(false)
    private val audioOpenState = MutableStateFlow(false)
    private val audioMuteState = MutableStateFlow(false)
    /**
     * Starts as PlayWindowMode(1, 1); only its spanCount is read here, when the SWITCH_MODE item
     * picks its icon.
     */
    private val windowModeState = MutableStateFlow(PlayWindowMode(1, 1))
    private val loadingProgressState = MutableStateFlow(
        LoadingProgressConfig(loading = false)
    )
    /**
     * Source of the PTZ open state for every menu item, whichever window the item is built for;
     * null counts as PTZ closed.
     */
    private var currentEntity: DevicePlayEntity? = null
    /**
     * Set to true by operateTalk just before it stops an active talk.
     */
    private var isSleepEnabled = false
    private var devicePlayEntities = mutableListOf<DevicePlayEntity>()
    private var currentGroupId: String = "-1"
    private var deviceEntities = mutableListOf<DeviceEntity>()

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
                // A zero channel is always disabled. Otherwise enabled is the comparison false ==
                // isDeviceOnline(...) for the device id and local flag, with a null deviceId
                // passed as an empty string.
                MultiWindowBottomMenuItem(
                    key = key,
                    title = "回放",
                    iconRes = R.drawable.selector_play_multi_window_playback,
                    nIconRes = R.drawable.selector_play_multi_window_playback_dark,
                    enabled = if (item.isZeroChannel) false else false == RouterProviders.RouterManager.getDeviceService().isDeviceOnline(item.deviceId ?: "", item.isLocalDev)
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

    companion object
}
