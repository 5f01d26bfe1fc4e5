/*
 * Stores the new window mode in the view model's state, replacing the previous mode, with no other
 * side effects.
 */
package com.ralrevel.play.ui.viewmodel

import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode

/**
 * 函数描述：窗口模式改变。
 *
 * 参数意义：-
 *
 * 返回值：-
 */
internal fun MultiWindowPreviewViewModel.onPlayWindowModeChange(playWindowMode: PlayWindowMode) {
    playWindowModeFlow.value = playWindowMode
}
