/*
 * Handles a stopped talk. It may post a stopped message, always turns sleep off, and refreshes the
 * talk button only for the currently shown entity.
 */
package com.ralrevel.play.ui.viewmodel

import app.resources4.StringIds
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.MultiWindowBottomMenuItem

internal class OnTalkStopUpdateEmitter(private val model: MultiWindowPreviewViewModel, private val entity: DevicePlayEntity, private val updateItem: MultiWindowBottomMenuItem) {
    suspend operator fun invoke() {
        // The stopped message is posted only when the model marks the talk as interrupted.
        if(model.isTalkInterrupted) {
            model.messageFlow.emit(model.getStringOrEmpty(StringIds.Video_Talk_Stopped))
        }
        // This runs on every stop, whether or not the entity is current.
        model.isSleepEnabled = false
        // Only refresh the talk button when the stopped entity is the one currently shown
        if(model.currentEntity == entity) {
            // The talk button's index is looked up by the TALK key when this runs.
            model.talkToggleRequests.emit(model.getBottomBarItemIndex(MultiWindowBottomBarItemKey.TALK) to updateItem)
        }
    }
}
