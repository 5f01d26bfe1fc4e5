/*
 * Emits the audio menu position paired with its updated item on bottomMenuEvents.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.MultiWindowBottomMenuItem

internal suspend fun MultiWindowPreviewViewModel.emitAudioItem(audioPosition: Int, updateAudioItem: MultiWindowBottomMenuItem) = bottomMenuEvents.emit(audioPosition to updateAudioItem)
