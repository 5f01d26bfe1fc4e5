/*
 * Keeps the in-memory group list and the selection mark on its entities, and posts a bus event for
 * each add, rename, remove or full replace. Reads return copies of the list, but the entities are
 * shared, so marking or renaming one changes what every caller holds.
 */
package com.ralrevel.home.manager

import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.ui.defaultGroup

object GroupManager2 {

    private val groups: MutableList<GroupEntity> = mutableListOf()

    fun addGroup(group: GroupEntity) {
        groups.add(0, group)

        FlowEventBus.post(RouterEvent.GroupAdded(group))
    }

    fun clearGroups() {
        groups.clear()
    }

    fun getSelectedGroup(): GroupEntity? {
        return groups.firstOrNull { it.isMarkSelect }
    }

    /**
     * defaultGroup is put only at the front of the copy and is never stored in groups.
     */
    fun getGroupsWithAll(): MutableList<GroupEntity> {
        return getGroups().apply {
            add(0, defaultGroup)
        }
    }

    fun findGroup(id: String): GroupEntity? {
        return groups.firstOrNull { it.groupId == id }
    }

    fun getGroups(): MutableList<GroupEntity> {
        return groups.toMutableList()
    }

    fun isEmpty(): Boolean {
        return groups.isEmpty()
    }

    /**
     * Clears the current mark first; "-1" marks defaultGroup, and an unknown id leaves no group
     * marked.
     */
    fun selectGroup(groupId: String?) {
        if (groupId == null) {
            return
        }
        getSelectedGroup()?.clearMark()
        defaultGroup.clearMark()
        if (groupId == "-1") {
            defaultGroup.markSelect()
        } else {
            findGroup(groupId)?.markSelect()
        }
    }

    fun renameGroup(id: String, name: String) {
        groups.firstOrNull { it.groupId == id }?.let {
            it.groupName = name

            FlowEventBus.post(RouterEvent.GroupRenamed(id, name))
        }
    }

    fun removeGroup(group: GroupEntity) {
        if (groups.remove(group)) {
            FlowEventBus.post(RouterEvent.GroupRemoved(group))
        }
    }

    fun removeGroupById(groupId: String) {
        groups.firstOrNull {
            it.groupId == groupId
        }?.let { group ->
            removeGroup(group)
        }
    }

    /**
     * The old selection is read from the current list before it is cleared and is carried over by
     * id to the new entity; if the new list lacks that id, defaultGroup is marked instead.
     */
    fun setGroups(newGroups: List<GroupEntity>, triggerType: Int = 1) {
        val selectedGroupId = getSelectedGroup()?.groupId
        newGroups.firstOrNull {
            it.groupId == selectedGroupId
        }?.let {
            it.markSelect()
        } ?: run {
            defaultGroup.markSelect()
        }
        groups.clear()
        groups.addAll(newGroups)

        FlowEventBus.post(RouterEvent.GroupEvent(triggerType))
    }
}
