/*
 * Emits a visible loading config to loadingProgressFlow, but only when context is non-null.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

private suspend fun MultiWindowPreviewViewModel.emitLoadingStartIfContext() {
    if (context != null) {
        loadingProgressFlow.emit(LoadingProgressConfig(show = true))
    }
}
