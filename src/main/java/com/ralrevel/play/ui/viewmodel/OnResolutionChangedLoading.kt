/*
 * Emits a false loading-progress config, but only while the view model still holds a context.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

internal suspend fun MultiWindowPreviewViewModel.onResolutionChangedLoading() {

    if (appContext != null) {
        loadingProgressFlow.emit(LoadingProgressConfig(false))
    }

}
