/*
 * Shows each emitted string as a toast through the preview screen's toast helper, one toast per
 * emission.
 */
package com.ralrevel.play.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Toast 提示收集器。
 */
class ToastCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        showToast(value)
    }

    /**
     * 显示Toast提示
     */
    suspend fun showToast(text: String) {
        activity.toast(text)
    }
}
