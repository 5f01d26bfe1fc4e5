/*
 * Emits the same false loading-progress config as the non-retry loading handler.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

internal suspend fun MultiWindowPreviewViewModel.onPlayStatusLoadingProgressRetry() {
    loadingProgressFlow.emit(LoadingProgressConfig(false))
}
