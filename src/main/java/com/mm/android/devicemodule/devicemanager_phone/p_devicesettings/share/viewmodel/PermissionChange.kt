/*
 * One toggle in a share-permission list: the item as it now stands and its position in the
 * shown list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem

data class PermissionChange(val item: SharePermissionItem, val position: Int) {
    val isChecked: Boolean
        get() = item.isSelected()
}
