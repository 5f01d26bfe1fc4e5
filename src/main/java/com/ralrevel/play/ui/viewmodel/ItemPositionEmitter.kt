/*
 * Emits a position-item pair on bottomMenuEvents, the same flow emitAudioItem uses.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.MultiWindowBottomMenuItem

internal suspend fun MultiWindowPreviewViewModel.emitUpdateItem(position: Int, updateItem: MultiWindowBottomMenuItem) = bottomMenuEvents.emit(position to updateItem)
