/*
 * For each emitted window mode number, the view model opens the player in that mode. It also
 * passes a flag saying whether the screen is currently in landscape.
 */
package com.ralrevel.play.ui.activity

import android.content.res.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * 窗口模式收集器。
 */
class WindowModeCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        applyWindowMode(value)
    }

    /**
     * 应用窗口模式
     */
    suspend fun applyWindowMode(mode: Int) {
        // Orientation is read when the value arrives, not when it was produced.
        activity.viewModel.openPlayer(
            activity,
            mode,
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
    }
}
