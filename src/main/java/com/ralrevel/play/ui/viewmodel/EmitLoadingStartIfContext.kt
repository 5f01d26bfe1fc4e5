/*
 * Emits a visible loading config to loadingProgressFlow, but only when context is non-null.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

internal suspend fun MultiWindowPreviewViewModel.emitLoadingStartIfContext() {
    if (appContext != null) {
        loadingProgressFlow.emit(LoadingProgressConfig(show = true))
    }
}
