/*
 * Reads and updates favorite groups through GroupManager, always scoped to the user name
 * AppManager2 returns for argument 3. updateGroupChannels loads a group by id, adds entries to its
 * channel map and saves it, while renameGroup looks a group up by name and saves it under a new
 * name.
 */
package com.mm.android.base.mvp.model

import android.content.Context
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import contract.NewNameModel
import session.AppManager2

/**
 * 新建收藏夹 MODEL
 */
internal class FavoriteNewNameModel(private val mContext: Context) : NewNameModel {
    override fun updateGroupChannels(groupId: Int, data: MutableList<ListElement>?): Boolean {
        val targetGroup = GroupManager.instance().getGroupById(
            groupId,
            mContext,
            AppManager2.getInstance().getUsername(3)
        )
        // data must not be null, or !! throws. Only elements without children are added, keyed by
        // id with the value "name-parentName", so id 5 with name Cam1 and parent NVR maps to
        // "Cam1-NVR"; put replaces any existing entry for that id.
        data!!.forEach {
            if (!it.isMhasChild) {
                targetGroup.channelMap.put(it.id, "${it.name}-${it.parentName}")
            }
        }
        return GroupManager.instance().updateGroup(targetGroup)
    }

    override fun loadAllGroups(): List<Group> {
        return GroupManager.instance().getAllGroups(mContext, AppManager2.getInstance().getUsername(3))
    }

    fun renameGroup(oldName: String, newName: String) {
        val targetGroup = GroupManager.instance().getGroupByName(
            oldName,
            mContext,
            AppManager2.getInstance().getUsername(3)
        )
        // If no group is named oldName, the function returns before updateGroup is called.
        targetGroup?.run {
            groupName = newName
        } ?: return

        GroupManager.instance().updateGroup(targetGroup)
    }
}
