/*
 * Rebuilds the group tab strip from each emitted group list. It then selects the tab whose group
 * id matches the view model's selected group.
 */
package com.ralrevel.play.ui.activity

import com.ralrevel.bean.GroupEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tabs 列表收集器。
 */
class TabListCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<List<GroupEntity>> {

    override suspend fun emit(value: List<GroupEntity>) {
        updateTabs(value)
    }

    /**
     * 更新tab列表
     */
    suspend fun updateTabs(groups: List<GroupEntity>) {
        activity.actViewBinding.tabGroup.removeAllTabs()
        // This defaults to 0, so the first tab is picked when no group matches. If several groups
        // match, the last one wins.
        var selectIndex = 0
        groups.forEachIndexed { index, entity ->
            val selected = entity.groupId == activity.viewModel.getSelectedGroupId()
            if (selected) {
                selectIndex = index
            }
            // Tabs are added with false so that none is selected while the strip is being filled.
            activity.actViewBinding.tabGroup.addTab(activity.createGroupTab(entity, selected), false)
        }
        // Selection is posted to the view's queue so it runs after this rebuild. On an empty list
        // getTabAt returns null and nothing is selected.
        activity.actViewBinding.tabGroup.post {
            val tab = activity.actViewBinding.tabGroup.getTabAt(selectIndex)
            tab?.select()
        }
    }
}
