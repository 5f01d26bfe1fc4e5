/*
 * Emits a loading-progress config built with false, suspending until the flow accepts it.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.LoadingProgressConfig

/**
 * 函数描述：视频加载进度。
 *
 * 参数意义：-
 *
 * 返回值：-
 */
internal suspend fun MultiWindowPreviewViewModel.onPlayStatusLoadingProgress() {
    loadingProgressFlow.emit(LoadingProgressConfig(false))
}
