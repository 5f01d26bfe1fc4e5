/*
 * Backs a multi-window live preview screen. It tracks the selected window's DevicePlayEntity, the
 * entities of every window and the chosen device group, and turns bottom-bar actions into calls on
 * the play manager and router services. Audio, privacy-mode and PTZ actions start from
 * currentEntity. They report loading state and messages through flows emitted in coroutines
 * launched in viewModelScope, raising a loading state before slow work and clearing it afterwards.
 * The lateinit flow fields must be assigned before any method that reads them runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.ralrevel.play.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.requestFlow
import app.devicecontrol.RouterServices
import features.FeatureSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.d1_2
import kotlinx.coroutines.flow.i1_2
import kotlinx.coroutines.flow.o1_2
import logging.AppLogger
import messaging.MessageDispatcher
import app.resources4.StringIds

/**
 * Implements PlayerAbility and MessageDispatcher, so operatePrivateMode and getEntityByWinIndex
 * are overrides that player code holding either interface can call.
 */
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    /**
     * The selected window's entity. When it is null, the audio, PTZ and play-page actions do
     * nothing, and getCurrentWinIndex returns -1.
     */
    private var currentEntity: DevicePlayEntity? = null

    private var devicePlayEntities: MutableList<DevicePlayEntity> = mutableListOf()

    /** 各窗口的DevicePlayEntity */
    private var windowEntities: MutableList<DevicePlayEntity> = mutableListOf()

    /**
     * Starts as "-1", the same id that loadDeviceGroupList gives its leading all-types group, so
     * the initial selection matches that entry.
     */
    private var currentGroupId: String = "-1"

    /** 设备列表 */
    private var deviceEntities: List<DeviceEntity> = ArrayList()

    /** 底部菜单项 */
    private lateinit var bottomMenuItems: i1_2<List<MultiWindowBottomMenuItem>>

    private lateinit var audioMuteStateFlow: o1_2<Boolean>

    private lateinit var audioOpenState: i1_2<Boolean>


    private lateinit var bottomMenuUpdateFlow: d1_2<Pair<Int, MultiWindowBottomMenuItem>>

    private lateinit var windowModeState: o1_2<PlayWindowMode>

    private lateinit var loadingProgressFlow: d1_2<LoadingProgressConfig>

    private lateinit var loadingProgressState: i1_2<LoadingProgressConfig>

    private lateinit var audioStatusFlow: d1_2<Boolean>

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
                getPlayManager3().isTalking(it.winIndex) -> {
                    viewModelScope.launch {
                        messageFlow.emit(
                            getStringOrEmpty(StringIds.Video_Talking)
                        )
                    }
                }

                !getPlayManager3().isStreamPlayed(it.winIndex) -> {
                    // 未出流时不处理
                }

                // When audio is already open, the click goes straight through without the
                // capability check below.
                getPlayManager3().isOpenAudio(it.winIndex) -> {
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
                            getLoadingProgressFlow().emit(LoadingProgressConfig(true))
                            var isOnTalking = false
                            withContext(Dispatchers.b()) {
                                // Starts from false and takes the value returned by
                                // resolveAudioOpenResult. True means talking is in progress, so
                                // the click is replaced by emitting true on the getPtzStatusFlow
                                // flow.
                                isOnTalking = resolveAudioOpenResult(isOnTalking, it)
                            }
                            getLoadingProgressFlow().emit(LoadingProgressConfig(false))
                            if (!isOnTalking) {
                                onBottomMenuItemClick(context, position, item)
                            } else {
                                getPtzStatusFlow().emit(true)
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
                indexOfBottomBarItem(MultiWindowBottomBarItemKey.PTZ)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops this view model's registration with the play service when it is cleared.
        RouterProviders.RouterManager.playService().unregister(this)
    }

    fun getDeviceEntities() = deviceEntities


    /**
     * 设置私有, 非私有.
     */
    override fun operatePrivateMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {
        val self = this
        viewModelScope.launch {
            // Shows the loading state before the request starts. The request's success result goes
            // to PrivateModeResultCollector, and its error and finally steps go to
            // privateModeError and privateModeFinally.
            getLoadingProgressFlow().emit(LoadingProgressConfig(true, "", true))
            requestFlow(
                operation = {
                    self.privateModeRequest(devicePlayEntity, openPrivateMode)
                },
                onErrorHandler = {
                    self.privateModeError()
                },
                onFinallyHandler = {
                    self.privateModeFinally()
                })
                .collect(PrivateModeResultCollector(
                    viewModel = self,
                    devicePlayEntity = devicePlayEntity,
                    openPrivateMode = openPrivateMode
                ))
        }
    }

    /**
     * Returns audioMuteStateFlow itself, not a copy, so callers see every later value.
     */
    fun getPrivateModeState(): o1_2<Boolean> {
        return audioMuteStateFlow
    }

    fun openPlayPage(activity: Activity, isLandscape: Boolean) {
        currentEntity?.let {
            // In single-play mode only the selected channel is opened. Otherwise all window
            // channels are passed with an index for the selection.
            if (!RouterServices.projectConfig.isSinglePlayMode()) {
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

                RouterProviders.RouterManager.playService().openMultiPlay(activity, channelList, it.deviceEntity, it.currentChannel, selectedChannelIndex, isLandscape)
            } else {
                RouterProviders.RouterManager.playService().openSinglePlay(activity, it.deviceEntity, it.currentChannel, isLandscape)
            }
        }
    }

    suspend fun getChannelSelectGroups (): List<ChannelSelectGroup> {
        // FeatureSwitch decides between loading the groups and the default group list.
        return if (FeatureSwitch.isEnabled()) {
            loadChannelSelectGroups()
        } else {
            getDefaultChannelSelectGroup()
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
        getPlayManager3().playCurpage()
    }

    fun getSelectedGroupId() = currentGroupId

    fun getCurrentWinIndex(): Int {
        return currentEntity?.winIndex ?: -1
    }

    override fun getEntityByWinIndex(winIndex: Int): DevicePlayEntity? {
        // Returns the first window whose winIndex matches, or null when none does.
        return windowEntities.firstOrNull { it.winIndex == winIndex }
    }


    fun loadDeviceGroupList() {
        val self = this
        viewModelScope.launch {
            val groupList = ArrayList<com.ralrevel.bean.GroupEntity>()
            val selectedChannelId = self.getSelectedChannelId()
            // Whether groups are enabled depends on the selected channel id. Either way, the list
            // starts with the "-1" all-types entry.
            if (RouterServices.projectConfig.isGroupEnabled(selectedChannelId)) {
                groupList.add(
                    com.ralrevel.bean.GroupEntity(
                        "-1",
                        getContext()?.getString(StringIds.device_mudule_dvice_filter_all_type)
                    )
                )
                // Appends the device service's groups for argument 1 after the all-types entry, so
                // that entry always stays first.
                groupList.addAll(RouterProviders.RouterManager.deviceService().getGroupList(1))
            } else {
                groupList.add(
                    com.ralrevel.bean.GroupEntity(
                        "-1",
                        getContext()?.getString(StringIds.device_mudule_dvice_filter_all_type)
                    )
                )
            }
            // Emits the list on the groups flow, including when it holds only the all-types entry.
            getGroupsFlow().emit(groupList)
        }
    }

    companion object


}
