/*
 * Each emitted pair of index and menu item goes to the bottom toolbar's updateItem rather than
 * setItem. The index is not range-checked here.
 */
package com.ralrevel.play.ui.activity

import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 菜单项更新收集器。
 */
class MenuItemUpdateCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Pair<Int, MultiWindowBottomMenuItem>> {

    override suspend fun emit(value: Pair<Int, MultiWindowBottomMenuItem>) {
        updateMenuItemIcon(value)
    }

    /**
     * 更新菜单项
     */
    suspend fun updateMenuItemIcon(pair: Pair<Int, MultiWindowBottomMenuItem>) {
        (activity.actViewBinding.multiWindowBottomToolbar).updateLeftItem(pair.first, pair.second)
    }
}
