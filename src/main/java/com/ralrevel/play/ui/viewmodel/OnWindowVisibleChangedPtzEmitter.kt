/*
 * When the window is shown, this refreshes the current entity if there is one. When it is hidden,
 * it turns PTZ off. In both cases it then emits the visibility to enabledFlow.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.DevicePlayEntity

internal class OnWindowVisibleChangedPtzEmitter(private val model: MultiWindowPreviewViewModel, private val isVisible: Boolean) {
    suspend operator fun invoke() {
        if(isVisible) {
            model.currentEntity?.let {
                model.updateBottomToolbar(it)
            }
        }
        else{
            // Checking the value first skips a redundant emit of false.
            if(model.ptzStateFlow.value) {
                model.ptzStateFlow.emit(false)
            }
        }
        model._visibleState.emit(isVisible)
    }
}
