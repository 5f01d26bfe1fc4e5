/*
 * Shows or hides the preview screen's add button from a Boolean flow.
 */
package com.ralrevel.play.ui.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * 添加按钮可见性收集器。
 */
class AddButtonVisibilityCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateAddButtonVisibility(value)
    }

    /**
     * 更新添加按钮的可见状态
     */
    suspend fun updateAddButtonVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        activity.actViewBinding.ivPlayAdd.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
