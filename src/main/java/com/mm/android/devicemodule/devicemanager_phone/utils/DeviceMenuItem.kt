/*
 * Entry of a favorites group's detail menu: MenuItem2's name and icon and the number the caller
 * maps to an action (HomePopupManager.buildDetailMenu lists them).
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.graphics.drawable.Drawable
import ui.popup.MenuItem2

class DeviceMenuItem(itemName: String, itemIcon: Drawable?, val menuId: Int) : MenuItem2(itemName, itemIcon)
