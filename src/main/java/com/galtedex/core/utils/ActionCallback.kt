/*
 * A popup-list click listener that hands the picked item on as a message: a group item gives its
 * group id, and the tag is the item's position. The popup closes after the callback.
 */
package com.galtedex.core.utils

import com.talberel.huadesign.popup.ListPopup
import popitem.GroupItem
import ui.popup.Dismissible
import ui.popup.MenuItem2

abstract class ActionCallback : ListPopup.OnItemClickListener<MenuItem2> {

    abstract fun invoke(mCallBackMsg: String, mCallBackTag: String)

    override fun onItemClick(position: Int, item: MenuItem2, popup: Dismissible) {
        invoke(if (item is GroupItem) item.groupId else item.name, position.toString())
        popup.dismiss()
    }
}
