/*
 * Emits a loading config that is not shown but is marked transparent.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

private suspend fun MultiWindowPreviewViewModel.emitPrivateModeLoading() {
    loadingProgressFlow.emit(LoadingProgressConfig(false, "", cancelable = true))
}
