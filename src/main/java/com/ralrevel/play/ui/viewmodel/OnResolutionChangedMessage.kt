/*
 * Fills the localized definition-changed format string with the resolution and emits the result as
 * a message.
 */
package com.ralrevel.play.ui.viewmodel

import app.resources4.StringIds

internal suspend fun MultiWindowPreviewViewModel.onResolutionChangedMessage(resolution: String) {
    val message = String.format(getStringOrEmpty(StringIds.Video_Definition_Changed), resolution)
    messageFlow.emit(message)
}
