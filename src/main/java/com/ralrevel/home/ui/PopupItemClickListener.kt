/*
 * Handles a tap on an add-popup entry by running that item's own action, then closing the popup.
 */
package com.ralrevel.home.ui

import com.talberel.huadesign.popup.ListPopup.OnItemClickListener
import popitem.AddPopItem
import ui.popup.Dismissible

class PopupItemClickListener : OnItemClickListener<AddPopItem> {
    override fun onItemClick(position: Int, item: AddPopItem, popup: Dismissible) {
        item.action()
        popup.dismiss()
    }
}
