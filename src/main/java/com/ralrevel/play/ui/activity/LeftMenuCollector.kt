/*
 * Hands each emitted list of menu items to the left-hand side of the bottom toolbar. There is no
 * filtering or transformation on the way.
 */
package com.ralrevel.play.ui.activity

import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 左侧菜单项列表收集器。
 */
class LeftMenuCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<List<MultiWindowBottomMenuItem>> {

    override suspend fun emit(value: List<MultiWindowBottomMenuItem>) {
        updateLeftMenu(value)
    }

    /**
     * 更新左侧菜单项
     */
    suspend fun updateLeftMenu(items: List<MultiWindowBottomMenuItem>) {
        (activity.actViewBinding.multiWindowBottomToolbar).setLeftList(items)
    }
}
