/*
 * Resolves the talking tip string resource and emits it on messageFlow.
 */
package com.ralrevel.play.ui.viewmodel

internal suspend fun MultiWindowPreviewViewModel.emitTalkingTip() = messageFlow.emit(getStringOrEmpty(app.resources4.R.string.talking_tip))
