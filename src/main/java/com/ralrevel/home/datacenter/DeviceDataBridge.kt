/*
 * Implements DeviceRepository by forwarding to DeviceManager and GroupManager2. It shapes their
 * results into the lists the interface returns.
 */
package com.ralrevel.home.datacenter

import app.device3.DeviceRepository
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.manager.GroupManager2
import java.util.Collections

class DeviceDataBridge : DeviceRepository {

    /**
     * Keeps only those devices for this tag whose supportVideoPlay is true, and preserves their
     * order.
     */
    override fun getAllVideoDevices(tag: String?): List<DeviceEntity> {
        val result = mutableListOf<DeviceEntity>()
        DeviceManager.getDevicesByTag(tag).forEach {
            if (it.supportVideoPlay()) {
                result.add(it)
            }
        }

        return result
    }

    override fun getDeviceStatusList(groupId: String): List<Triple<String, String, Boolean>> {
        return Collections.emptyList()
    }

    /**
     * The results are copied into a new ArrayList, so callers can modify the returned list without
     * touching the list DeviceManager returned.
     */
    override fun findDevicesInGroup(groupId: String): List<DeviceEntity> {
        val result = ArrayList<DeviceEntity>()
        result.addAll(DeviceManager.getDevicesByGroup(groupId))
        return result
    }

    override fun getGroupsByType(type: Int): List<GroupEntity> {
        return GroupManager2.getGroups()
    }
}
