/*
 * Model of the "new favourite group" dialog: creates the group.
 */
package contract

import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group

interface NewNameDialogModel {
    /** Saves the new group; true when it was stored. */
    fun addGroup(mDatas: List<ListElement>, group: Group): Boolean
}
