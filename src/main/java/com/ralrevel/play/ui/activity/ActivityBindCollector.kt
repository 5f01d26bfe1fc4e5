/*
 * On every emission, asks the view model to show the multi-window guide. The view model is reached
 * through activity, and the second activity given at construction is passed to the guide.
 */
package com.ralrevel.play.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 收到值时把 Activity 交给 viewModel 处理的收集器。
 */
class ActivityBindCollector(
    private val activity: MultiWindowPreviewActivity,
    private val other: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        rebindOnEvent(value)
    }

    /**
     * 无论收到的值为何，都让 viewModel 以 [other] 显示多窗口引导。
     */
    suspend fun rebindOnEvent(enabled: Boolean) {
        activity.viewModel.showMultiWindowGuide(other)
    }
}
