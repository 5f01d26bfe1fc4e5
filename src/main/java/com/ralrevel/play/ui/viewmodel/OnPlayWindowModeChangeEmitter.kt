/*
 * Builds a bottom-menu item for the SWITCH_MODE key from the given entity and emits it, paired
 * with 1, onto the model's openDoorRequests flow.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity

internal class OnPlayWindowModeChangeEmitter(private val model: MultiWindowPreviewViewModel, private val entity: DevicePlayEntity) {
    suspend operator fun invoke() {
        model.openDoorRequests.emit(
            1 to model.createBottomMenuItem(
                MultiWindowBottomBarItemKey.SWITCH_MODE,
                entity
            )
        )
    }
}
