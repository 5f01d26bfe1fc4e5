/*
 * Hides the loading indicator by emitting a config with isShow set to false.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

private suspend fun MultiWindowPreviewViewModel.emitLoadingStop() {
    loadingProgressFlow.emit(LoadingProgressConfig(show = false))
}
