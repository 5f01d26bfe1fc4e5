/*
 * Shows or hides the group tab strip from a Boolean flow. The device group list is loaded whenever
 * the strip is shown.
 */
package com.ralrevel.play.ui.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分组tab可见性收集器。
 */
class TabGroupVisibilityCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateTabGroupVisibility(value)
    }

    /**
     * 更新tabGroup的可见状态
     */
    suspend fun updateTabGroupVisibility(visible: Boolean) {
        activity.actViewBinding.tabGroup.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // Loading is triggered only on show. Hiding the strip does not clear the tabs it
            // already holds.
            activity.viewModel.loadDeviceGroupList()
        }
    }
}
