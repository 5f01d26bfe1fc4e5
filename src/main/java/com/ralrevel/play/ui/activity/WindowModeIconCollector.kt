/*
 * Chooses the window mode button icon from each emitted PlayWindowMode.
 */
package com.ralrevel.play.ui.activity

import app.resources2.DrawableRes2 as DrawableRes
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * 窗口模式图标收集器。
 */
class WindowModeIconCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<PlayWindowMode> {

    override suspend fun emit(value: PlayWindowMode) {
        updateWindowModeIcon(value)
    }

    /**
     * 根据窗口模式更新图标
     */
    suspend fun updateWindowModeIcon(mode: PlayWindowMode) {
        // Only mode 2 changes the icon. Any other mode leaves the current icon as it is.
        if (mode.mode == 2) {
            // A span count of 2 selects the big card icon. Any other count, for example 3, selects
            // the small card icon.
            if (mode.spanCount == 2) {
                activity.actViewBinding.ivWindowMode.setImageResource(DrawableRes.smb_icon_multiscreen_bigcard_24_n)
            } else {
                activity.actViewBinding.ivWindowMode.setImageResource(DrawableRes.smb_icon_multiscreen_smallcard_24_n)
            }
        }
    }
}
