/*
 * Holds the channel permission items found added, removed and modified by a comparison. hasChanges
 * is true when any of the three lists is non-empty.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData

data class DiffResult(
    val added: List<ItemShareChannelPermissionData>,
    val removed: List<ItemShareChannelPermissionData>,
    val modified: List<ItemShareChannelPermissionData>
) {

    /**
     * 检查是否有变化
     */
    fun hasChanges(): Boolean {
        return added.isNotEmpty() || removed.isNotEmpty() || modified.isNotEmpty()
    }

}
