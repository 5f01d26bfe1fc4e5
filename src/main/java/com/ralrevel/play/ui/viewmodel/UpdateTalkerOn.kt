/*
 * Switches an entity's talker state on through updateTalkerState with true.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.DevicePlayEntity

internal fun MultiWindowPreviewViewModel.updateTalkerOn(updatingEntity: DevicePlayEntity) =
    updateTalkerState(updatingEntity, true)
