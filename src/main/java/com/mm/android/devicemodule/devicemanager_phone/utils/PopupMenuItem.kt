/*
 * Entry of a device card's action menu: MenuItem2's name and icon, the number that tells the
 * entry apart (HomePopupManager.buildDeviceMenu lists them) and the action a tap runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.graphics.drawable.Drawable
import ui.popup.MenuItem2

class PopupMenuItem(itemName: String, itemIcon: Drawable?, val type: Int, val action: () -> Unit) : MenuItem2(itemName, itemIcon)
