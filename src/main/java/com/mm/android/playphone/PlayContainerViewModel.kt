/*
 * Keeps the play container's shared state: the current PlayState, the empty and door-access flags,
 * per-window sync modes and the title bar fields, each held in a MutableStateFlow and exposed as
 * LiveData. updateState moves the state and also posts a one-shot PlayStateEvent, and
 * postSyncEvent posts sync requests the same way. The companion helpers give fragments and the
 * activity one shared instance.
 */
package com.mm.android.playphone

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.playback.PlayChannelInfo
import com.mm.android.mobilecommon.base.IEvent
import com.mm.android.mobilecommon.base.LifecycleEvent
import com.mm.android.mobilecommon.entity.message.MessageQueryParam
import com.ralrevel.common.SyncPlayMode
import kotlinx.coroutines.flow.MutableStateFlow

class PlayContainerViewModel : ViewModel() {

    // 播放状态
    private val stateFlow = MutableStateFlow<PlayState?>(null)
    val stateLiveData = stateFlow.asLiveData()

    /**
     * All three report false until a state has been set, because the flow starts at null.
     */
    fun isStateTwo(): Boolean = stateFlow.value?.isStateTwo() == true
    fun isStateOne(): Boolean = stateFlow.value?.isStateOne() == true
    fun isStateDefault(): Boolean = stateFlow.value?.isStateDefault() == true

    // 数据填充状态
    private val emptyFlow = MutableStateFlow<Boolean?>(null)
    val emptyLiveData: LiveData<Boolean?> = emptyFlow.asLiveData()
    fun setEmpty(isEmptyOrZero: Boolean) {
        emptyFlow.value = isEmptyOrZero
    }

    // 数据容器显示模式
    var displayMode = 200

    // 是否门禁设备
    private val doorAccessFlow = MutableStateFlow<Boolean?>(false)
    val doorAccessLiveData = doorAccessFlow.asLiveData()
    fun setDoorAccess(isDoorAccess: Boolean?) {
        doorAccessFlow.value = isDoorAccess
    }

    // 同步模式状态, winIndex <-> SyncPlayMode
    private val syncModes: MutableMap<Int, SyncPlayMode> = mutableMapOf()

    /**
     * Windows that were never given a mode fall back to SYNC_PLAY; entries are never removed, so a
     * set mode lasts for the ViewModel's life.
     */
    fun getSyncMode(winIndex: Int): SyncPlayMode {
        return syncModes[winIndex] ?: SyncPlayMode.SYNC_PLAY
    }

    fun setSyncMode(winIndex: Int, mode: SyncPlayMode) {
        syncModes[winIndex] = mode
    }

    // 状态消息
    private val stateEvent = LifecycleEvent<PlayStateEvent>()
    val stateEvents: IEvent<PlayStateEvent> = stateEvent

    /**
     * Only 200, 201 and 202 change the state, and any other mode is ignored; for 200 the position
     * picks the state, e.g. dispatchMode(200, 2) gives StateTwo.
     */
    fun dispatchMode(mode: Int, position: Int) {
        when (mode) {
            200 -> updateState(PlayState.stateForPosition(position))
            201 -> updateState(PlayState.StateDefault)
            202 -> updateState(PlayState.StateOne)
        }
    }

    fun updateState(state: PlayState) {
        // Read before the assignment so the event tells whether the previous state was
        // StateDefault, e.g. StateDefault to StateOne posts true, while StateOne to StateTwo posts
        // false.
        val updateChannel = isStateDefault()
        stateFlow.value = state
        stateEvent.post(PlayStateEvent(state, updateChannel))
    }

    // 同步播放消息
    private val syncEvent = LifecycleEvent<PlayChannelInfo>()
    val syncEvents: IEvent<PlayChannelInfo> = syncEvent

    fun postSyncEvent(channelId: String, syncPlayMode: SyncPlayMode, messageQueryParam: MessageQueryParam) {
        val info = PlayChannelInfo(channelId, syncPlayMode, messageQueryParam)
        syncEvent.post(info)
    }


    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~* 标题 *~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private val titleFlow = MutableStateFlow(TitleState(""))
    val titleLiveData = titleFlow.asLiveData()

    /**
     * Each setter copies the current TitleState and changes only one field, so the other fields
     * keep their last values.
     */
    fun setSettingMode(settingMode: Int) {
        titleFlow.value = titleFlow.value.createTitleState(settingMode = settingMode)
    }

    fun setTitle(title: String) {
        titleFlow.value = titleFlow.value.createTitleState(title = title)
    }

    fun setShowRedPoint(showRedPoint: Boolean) {
        titleFlow.value = titleFlow.value.createTitleState(showRedPoint = showRedPoint)
    }

    companion object {
        @JvmStatic
        fun ofFragment(fragment: Fragment): PlayContainerViewModel {
            val viewModel: PlayContainerViewModel by fragment.activityViewModels()
            return viewModel
        }

        fun activityViewModel(activity: FragmentActivity): PlayContainerViewModel {
            val viewModel: PlayContainerViewModel by activity.viewModels()
            return viewModel
        }
    }
}
