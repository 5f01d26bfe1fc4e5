package com.mm.android.base.mvp.model

import android.content.Context
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import contract.NewNameDialogModel
import session.AppManager2

/**
 * Adds a favorite group through GroupManager with the application context and the user name
 * AppManager2 returns for argument 3. The add counts as successful unless the returned id is -1.
 */
class FavoriteNewNameDialogModel(private val mContext: Context) : NewNameDialogModel {
    override fun addGroup(mDatas: List<ListElement>, group: Group): Boolean {
        val result = GroupManager.instance().addGroupBackId(
            group,
            mContext.applicationContext, AppManager2.getInstance().getUsername(3)
        )
        return result != -1
    }

}
