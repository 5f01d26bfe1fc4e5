/*
 * Picks a grid window mode and its span count for the view model, then publishes the result
 * through playWindowModeState.
 */
package com.ralrevel.play.ui.viewmodel

import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.fendarel.RouterProviders

internal suspend fun MultiWindowPreviewViewModel.resetPlayWindowMode(
    isLandScape: Boolean?
) {

    // A null orientation keeps the horizontal grid only when the current mode value is 3; false
    // always gives the vertical grid.
    val playMode = if (
        isLandScape == true || (
                isLandScape == null &&
                        playWindowModeState.value.mode == 3
                )
    ) {
        // 横屏
        PlayWindowMode.GRID_HORIZONTAL()
    } else {
        // 竖屏
        PlayWindowMode.GRID()
    }

    if (isSplitScreenModeEnable) {

        // With split screen, four or fewer entities give 1 and more give 2; a nonzero stored
        // window mode overrides focusedWinIndex, which sets the span only in landscape.
        val defaultCount = if (playEntities.size <= 4) 1 else 2

        val windowModeValue = RouterProviders.playService().getWindowMode()
        // 记录的窗口数量不为0时以记录的为准
        focusedWinIndex = if (windowModeValue == 0) defaultCount else windowModeValue
        windowCount = defaultCount

        playMode.setSpanCount(
            if (isLandScape == true) focusedWinIndex else windowCount
        )

    } else {

        playMode.setSpanCount(
            if (playEntities.size > 4) 2 else 1
        )
    }

    playWindowModeState.value = playMode
}
