/*
 * Declares the lookups for device groups and devices; only getLocalDevices has a body, which
 * returns a new empty list unless an implementation overrides it.
 */
package app.device3

import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity

interface DeviceRepository {
    fun getGroupsByType(type: Int): List<GroupEntity>
    fun getLocalDevices(needAddP2P: Boolean = false): List<DeviceEntity> = arrayListOf()
    fun findDevicesInGroup(groupId: String): List<DeviceEntity>
    fun getAllVideoDevices(tag: String? = null): List<DeviceEntity>
    fun getDeviceStatusList(groupId: String): List<Triple<String, String, Boolean>>
}
