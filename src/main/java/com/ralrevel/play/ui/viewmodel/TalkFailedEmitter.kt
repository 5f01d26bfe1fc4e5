/*
 * Resolves the preview talk-failed string resource and emits it on messageFlow.
 */
package com.ralrevel.play.ui.viewmodel

internal suspend fun MultiWindowPreviewViewModel.emitTalkFailed() = messageFlow.emit(getStringOrEmpty(app.resources4.R.string.preview_talk_failed))
