/*
 * Shows or hides the preview screen's bottom toolbar from a Boolean flow. Each time the toolbar
 * becomes visible, its right-side items are rebuilt from the view model.
 */
package com.ralrevel.play.ui.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * 底部工具栏可见性收集器。
 */
class ToolbarVisibilityCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateToolbarVisibility(value)
    }

    /**
     * 更新底部工具栏的可见状态
     */
    suspend fun updateToolbarVisibility(visible: Boolean) {
        with(activity.actViewBinding) {
            multiWindowBottomToolbar.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                // Items are rebuilt only on show. Hiding leaves the previous right-side list in
                // place.
                multiWindowBottomToolbar.setRightList(activity.viewModel.buildBottomMenuItems())
            }
        }
    }
}
