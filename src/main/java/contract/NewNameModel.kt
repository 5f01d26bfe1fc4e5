/*
 * The favorites model the new-name (favorite folder) screens use: adding channels to a favorite
 * group, and reading the account's favorite groups.
 */
package contract

import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group

interface NewNameModel {

    /**
     * Adds the channels among data to the group; true when the group was saved.
     */
    fun updateGroupChannels(groupId: Int, data: MutableList<ListElement>?): Boolean

    fun loadAllGroups(): List<Group>
}
