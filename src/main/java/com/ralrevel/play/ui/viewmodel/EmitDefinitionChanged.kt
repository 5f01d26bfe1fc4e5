/*
 * Emits a message to messageFlow by formatting the localized definition-changed text with the
 * chosen resolution's name.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.ResolutionItem
import app.resources4.StringIds

private suspend fun MultiWindowPreviewViewModel.emitDefinitionChanged(
    resolution: ResolutionItem,
) {
    messageFlow.emit(
        String.format(
            getStringOrEmpty(StringIds.Video_Definition_Changed),
            resolution.name
        )
    )
}
