/*
 * Each emitted pair holds an index and a menu item, and both are passed to the bottom toolbar's
 * setItem. The index is used as given, with no range check here.
 */
package com.ralrevel.play.ui.activity

import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 菜单项设置收集器。
 */
class MenuItemSetCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Pair<Int, MultiWindowBottomMenuItem>> {

    override suspend fun emit(value: Pair<Int, MultiWindowBottomMenuItem>) {
        updateMenuItem(value)
    }

    /**
     * 更新菜单项
     */
    suspend fun updateMenuItem(pair: Pair<Int, MultiWindowBottomMenuItem>) {
        (activity.actViewBinding.multiWindowBottomToolbar).updateLeftItem(pair.first, pair.second)
    }
}
