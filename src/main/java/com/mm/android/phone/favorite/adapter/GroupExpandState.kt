/*
 * In-memory record of which favorite groups are expanded, keyed by the current user key plus the
 * group id; a group never set reads as collapsed, and clear drops entries for every user.
 */
package com.mm.android.phone.favorite.adapter

import session.AppManager2

/**
 * 收藏列表分组展开状态记录
 */
object GroupExpandState {
    //key:用户标识_groupId val:展开状态
    private val expandStates = mutableMapOf<String,Boolean>()

    fun clear(){
        expandStates.clear()
    }

    fun isExpanded(groupId: Int): Boolean {
        val key = "${AppManager2.getInstance().userKey}_${groupId}}"
        return expandStates.getOrDefault(key, false)
    }

    fun setExpanded(groupId: Int, expand: Boolean) {
        val key = "${AppManager2.getInstance().userKey}_${groupId}}"
        expandStates[key] = expand
    }

}
