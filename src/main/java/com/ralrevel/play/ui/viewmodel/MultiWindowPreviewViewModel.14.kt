/*
 * Adapts callbacks from the multi-window player, its talk (two-way audio) results and connectivity
 * broadcasts into UI updates for a multi-window preview screen. Three inner listener classes read
 * and change the view model's shared state: current entity, current window index, split-screen
 * fields and bottom-bar items. They then pass each event on by calling previewViewAction with
 * handler names declared in IMultiWindowPreviewViewAction. Those handlers are suspend functions
 * and the callbacks are plain functions, so each call is wrapped in its own viewModelScope.launch
 * and ends when the view model's scope is cancelled. Permission checks go through
 * RouterProviders.playProvider before a bottom-bar item is sent on.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.IOperationListener
import com.android.dhsdk.play.ITalkListener
import com.android.dhsdk.play.common.TalkResultType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.google.gson.Gson
import com.fendarel.RouterProviders
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.play.PtzMoveInfo
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import gp.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    companion object

    private var devicePlayEntities = mutableListOf<DevicePlayEntity>()
    private var currentGroupId = "-1"

    private val audioMuteState: MutableStateFlow<Boolean>
    private val groupListFlow: SharedFlow<List<GroupEntity>>
    private val playWindowModeFlow: MutableStateFlow<PlayWindowMode>
    private val isPlayingFlow: StateFlow<Boolean>
    private val progressEvents: MutableSharedFlow<Boolean>
    private val channelIndexes: SharedFlow<List<Int>>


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
            // spanCount as splitScreenMode and pushes focusedWinIndex to the provider, and any
            // other mode stores spanCount in splitScreenFocusedIndex. A null mode changes nothing
            // here.
            if (!isSplitScreenModeEnable) {
                currentEntity?.let {
                    viewModelScope.launch {
                        previewViewAction.onPlayWindowModeChangeEntity(this@MultiWindowPreviewViewModel, it)
                    }
                }

            } else {
                playWindowMode?. let {
                    if (it.mode == 3) {
                        splitScreenMode = it.spanCount
                        RouterProviders.playProvider.updateFocusedWinIndex(focusedWinIndex)
                    } else {
                        splitScreenFocusedIndex = it.spanCount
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
            getEntityByWinIndex(winIndex)?.let { entity ->
                if (entity.isWaitingSleepMode) {
                    setDevicePlayEnable(entity, false)
                }
            }
        }

        override fun onTalkStop(winIndex: Int) {
            super.onTalkStop(winIndex)
            getEntityByWinIndex(winIndex)?.let {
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
                    checkOpenPermission(it, index, true)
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
            // only when that position is below playEntities.size.
            if (nWinIndex != currentWinIndex) {
                resetPlayWindows()
                val idx = getPlayManagerProxy().getWindowPositionByIndex(nWinIndex)
                if (idx < playEntities.size) {
                    selectedEntity = playEntities.get(idx)
                }
                currentEntity?. let { entity ->
                    if ( getPlayManagerProxy().talkingIndex == -1 && entity.isOperateAudioOpened) {
                        val index = getBottomBarItemIndex(MultiWindowBottomBarItemKey.AUDIO)
                        checkOpenPermission(entity, index, true)
                    }
                    refreshCurrentEntity(entity)
                }
            }
        }

        override fun onWindowUnSelected(nWinIndex: Int) {
            super.onWindowUnSelected(nWinIndex)
            // Selection state is cleared only when the window being unselected is the current one.
            if (currentWinIndex == nWinIndex) {
                resetPlayWindows()
            }
        }

        override fun onWindowVisibleChanged(winIndex: Int, isVisible: Boolean) {
            super.onWindowVisibleChanged(winIndex, isVisible)
            // The visibility flag is forwarded only for the current window. Outside playback mode,
            // though, auto-play is turned back on and the resume handler is called for every
            // visibility change of any window, whether shown or hidden.
            if (winIndex == currentWinIndex) {
                viewModelScope.launch {
                    previewViewAction.onWindowVisibleChangedUpdate(isVisible, this@MultiWindowPreviewViewModel)
                }
            }
            if (!isPlaybackMode) {
                setAutoPlay(true)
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
                            getPlayManagerProxy().stopTalk(winIndex)
                        }
                        else -> {
                            viewModelScope.launch {
                                previewViewAction.onTalkResultOther(this@MultiWindowPreviewViewModel)
                            }
                            getPlayManagerProxy().stopTalk(winIndex)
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
                        && getPlayManagerProxy().isStreamPlayed(it.winIndex)
                        && getPlayManagerProxy().isTalking(it.winIndex)) {
                        setSleepEnabled(true)
                        getPlayManagerProxy().stopTalk(it.winIndex)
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

    /**
     * Forwards every connectivity broadcast it receives, without filtering by action.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // This is null when there is no active network, and it is passed on as is.
            val activeNetwork = connectivityManager.activeNetworkInfo
            viewModelScope.launch {
                previewViewAction.onNetworkChanged(this@MultiWindowPreviewViewModel, activeNetwork)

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
