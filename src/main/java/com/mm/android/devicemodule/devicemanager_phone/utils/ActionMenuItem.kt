/*
 * Menu entry that pairs MenuItem2's name and icon with a click action.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.graphics.drawable.Drawable
import ui.popup.MenuItem2

class ActionMenuItem(itemName: String, itemIcon: Drawable?, val onClick: () -> Unit) : MenuItem2(itemName, itemIcon) {

}
