/*
 * Contract of the "save to a favourite group" page (FavoriteNewNameActivity2) and of its
 * "new group" dialog (FavoriteNewFileDialogFragment): what each view shows and what each presenter
 * does for it.
 */
package com.mm.android.base.mvp.constract

import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mvp.IBaseView

interface FavoriteNewNameContract {

    interface View : IBaseView {
        /** The favourite groups of the requested device type. */
        fun onGroupsLoaded(favoriteFile: MutableList<Group>)

        /** Whether the items were saved into the chosen group. */
        fun onChannelResult(result: Boolean)
    }

    interface Presenter {
        fun getFavoriteList(devType: Int)

        fun addChannel2FavoriteFile(groupId: Int, data: MutableList<ListElement>)
    }

    interface DialogView : IBaseView {
        /** Whether the new group was created. */
        fun onLocalFilesDeleted(result: Boolean)
    }

    interface DialogPresenter {
        fun addFavoriteFile(mDatas: List<ListElement>, group: Group)
    }
}
