/*
 * An entry of the home group popup: shows the group's name and carries its id back to the click
 * listener, which switches the home page to that group.
 */
package popitem

import com.ralrevel.bean.GroupEntity
import ui.popup.MenuItem2

class GroupItem(group: GroupEntity) : MenuItem2(group.groupName ?: "", null) {
    val groupId: String = group.groupId ?: ""
}
