/*
 * Remembers in memory which devices are expanded, keyed by the logged-in user id, the group id,
 * the device serial and its source, so a device can be expanded in one group and collapsed in
 * another. Keys never set read as collapsed.
 */
package com.ralrevel.home.manager

import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity

object DeviceExpandState {
    private val expandStates = mutableMapOf<String, Boolean>()

    /**
     * Parts are joined with a separator, so user "1" with group "23" and user "12" with group "3"
     * build different prefixes.
     */
    private fun buildKey(device: IDeviceEntity, groupId: String?): String {
        return if (RouterProviders.loginProvider.isLoggedIn()) {
            (RouterProviders.loginProvider.getAccount().getUserId() ?: "") + "|" + (groupId ?: "") + "|" + device.sn + (if (device.fromCloud()) "_1" else "_2")
        } else {
            (groupId ?: "") + "|" + device.sn + (if (device.fromCloud()) "_1" else "_2")
        }
    }

    fun isExpanded(device: IDeviceEntity, groupId: String?): Boolean {
        return expandStates[buildKey(device, groupId)] ?: false
    }

    fun setExpanded(device: IDeviceEntity, groupId: String?, expanded: Boolean) {
        expandStates[buildKey(device, groupId)] = expanded
    }

    fun clear() {
        expandStates.clear()
    }
}
