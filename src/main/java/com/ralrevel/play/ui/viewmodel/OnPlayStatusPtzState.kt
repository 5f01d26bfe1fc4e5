/*
 * Sets the PTZ state flow to true, whatever value it held before.
 */
package com.ralrevel.play.ui.viewmodel

internal fun MultiWindowPreviewViewModel.onPlayStatusPtzState() {
    ptzStateFlow.value = true
}
