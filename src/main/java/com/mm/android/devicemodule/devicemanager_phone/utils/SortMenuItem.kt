/*
 * Entry of a favorites channel list's "more" menu: MenuItem2's name and icon and the number the
 * caller maps to an action (HomePopupManager.buildSortMenu lists them).
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.graphics.drawable.Drawable
import ui.popup.MenuItem2

class SortMenuItem(itemName: String, itemIcon: Drawable?, val type: Int) : MenuItem2(itemName, itemIcon)
