/*
 * Toggles audio and PTZ (pan-tilt-zoom) for a window in a multi-window preview through the play
 * manager, then reports the window's new bottom-bar item state. Both actions do nothing unless
 * that window's stream is playing. On success each builds a menu item, sets its permission from
 * the channel permission checker and emits it with the window position on talkToggleRequests.
 * Audio is refused while a talk session runs, and a message is emitted instead.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fendarel.RouterProviders
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import messaging.MessageDispatcher
import app.resources4.StringIds

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {
    private lateinit var appContext: Context
    private var currentGroupId = "-1"

    private var currentEntity: DevicePlayEntity? = null
    private val loadingState: MutableSharedFlow<Boolean> = MutableSharedFlow()

    companion object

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
            getPlayManager().closeAudio(devicePlayEntity.winIndex)
        }

        // Only a result of 0 counts as success; the entity is refreshed only after opening, not
        // after closing.
        if (result == 0) {
            if (shouldOpen) {
                refreshEntity(devicePlayEntity)
            }
            val bottomMenuItem = createBottomMenuItem(MultiWindowBottomBarItemKey.AUDIO, devicePlayEntity)
            bottomMenuItem.hasPermission = RouterProviders.permissionChecker.hasChannelPermission(devicePlayEntity.deviceId, devicePlayEntity.channelId, "AUDIO")
            viewModelScope.launch {
                talkToggleRequests.emit(position to bottomMenuItem)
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
        bottomMenuItem.hasPermission = RouterProviders.permissionChecker.hasChannelPermission(devicePlayEntity.deviceId, devicePlayEntity.channelId, "PTZ")
        // The position is paired with the item so the receiver knows which window's bar to update.
        viewModelScope.launch {
            talkToggleRequests.emit(position to bottomMenuItem)
        }
    }
}
