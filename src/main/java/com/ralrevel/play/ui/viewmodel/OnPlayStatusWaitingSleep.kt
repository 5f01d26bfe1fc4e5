/*
 * Clears the waiting-sleep flag on the window's entity; a window with no entity is left alone.
 */
package com.ralrevel.play.ui.viewmodel

internal fun MultiWindowPreviewViewModel.onPlayStatusWaitingSleep(winIndex: Int) {
    getDevicePlayEntity(winIndex)?.also { entity ->
        if (entity.isWaitingSleepMode)
        {
            entity.isWaitingSleepMode = false
        }
    }
}
