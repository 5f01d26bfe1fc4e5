/*
 * Forwards the given integer list unchanged to the selected-channel-ids flow.
 */
package com.ralrevel.play.ui.viewmodel

internal suspend fun MultiWindowPreviewViewModel.onIvsInfo(ptzLimitStatus: List<Int>) {
    selectedChannelIdsFlow.emit(ptzLimitStatus)
}
