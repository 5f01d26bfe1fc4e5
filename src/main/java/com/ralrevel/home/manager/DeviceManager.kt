/*
 * Holds the in-memory device list and a second, separate device list, answers lookups and
 * group-filtered queries over them, and applies group-change requests to devices and their
 * channels. setDevices replaces the list and posts DevicesUpdated on the event bus, while
 * addDevice and removeDevice edit it in place and post nothing. Group changes go in through
 * postIntent, pass through a LiveData, and are handled by an observer registered when the object
 * is first used. That observer changes the shared entities and then posts DeviceGroupChanged with
 * a count.
 */
package com.ralrevel.home.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.defaultGroup
import groupchange.GroupChangeIntent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Collections

object DeviceManager {

    /** The one DeviceManager, as Java callers name it (DeviceManager.instance). */
    @JvmField
    val instance: DeviceManager = this

    /**
     * postIntent sets each value on the main thread in turn, so the observer sees every intent.
     */
    private val intentLiveData = MutableLiveData<GroupChangeIntent>()
    private val intentData: LiveData<GroupChangeIntent> = intentLiveData

    // 存储设备列表
    private var deviceList: MutableList<DeviceEntity> = mutableListOf()

    /**
     * Keeps the caller's list itself rather than a copy, so later edits by either side show up in
     * both.
     */
    fun setDevices(mutableList: MutableList<DeviceEntity>) {
        deviceList = mutableList

        FlowEventBus.post(RouterEvent.DevicesUpdated)
    }

    // 存储设备通道信息
    private val channelsByDeviceId: MutableMap<String, List<ChannelEntity>> = mutableMapOf()

    /**
     * Runs on first access to the object; MainScope puts observeForever on the main thread, as
     * LiveData requires, and the observer stays registered for the life of the object.
     */
    init {
        MainScope().launch {
            intentData.observeForever {
                var count = 0
                // Each item names one device; an item whose device is not in the current list is
                // skipped and adds nothing to count.
                it.items.forEach { intent ->
                    // 查找触发分组变更的设备
                    val device = deviceList.firstOrNull { either ->
                        either.deviceId == intent.deviceId
                    }
                    device?.let { deviceEntity ->
                        val channels = deviceEntity.channels
                        // Only the listed channels move to toGroupId, and count grows by one per
                        // listed node, e.g. a request listing 3 channels adds 3.
                        if (intent.showMultiChannels) {
                            intent.channels?.forEach { node ->
                                // 查找触发分组变更的通道
                                val current =
                                    channels.firstOrNull { either -> either.channelId == node.channelId }
                                current?.changeGroup(it.toGroupId)
                                count++
                            }
                            // 原分组ID
                            val groupId = it.fromGroupId
                            // With no source group, the whole device is moved with changeGroup.
                            if (groupId == null) { // 从未分组到某个分组
                                deviceEntity.changeGroup(it.toGroupId)
                            } else { // 从一个分组变更到另一个分组
                                // Counts channels still in the old group after the moves above,
                                // e.g. 4 channels with 1 moved leaves 3, so the device keeps the
                                // old group id.
                                val count1 = channels.count { channel ->
                                    channel.orgs.any { orgNode ->
                                        orgNode.isBelongGroupId(
                                            groupId
                                        )
                                    }
                                }
                                if (count1 == 0) { // 设备的所有通道不在原分组，则需移除原分组
                                    deviceEntity.removeGroupId(groupId)
                                }
                                // The target is added next to any kept group, so a device whose
                                // channels are split belongs to both groups.
                                deviceEntity.addGroupId(it.toGroupId)
                            }
                        } else {
                            // The device and every channel move to the target group, and the whole
                            // device counts as one.
                            deviceEntity.changeGroup(it.toGroupId)
                            channels.forEach { channel ->
                                channel.changeGroup(it.toGroupId)
                            }
                            count++
                        }
                    }
                }
                // Posted once per intent, after all items are applied, even when count is zero.
                FlowEventBus.post(RouterEvent.DeviceGroupChanged(count, it.fromGroupId, it.toGroupId))
            }
        }
    }

    /**
     * 获取设备的通道列表
     * @param entity 设备实体
     * @param groupId 分组ID（如为默认分组则返回设备的所有通道，否则返回绑定该分组的通道）
     */
    fun getDeviceChannels(
        entity: IDeviceEntity?,
        groupId: String
    ): List<IDeviceEntity> {
        if (entity == null) {
            return arrayListOf()
        }
        // The default group returns every channel; any other id keeps only channels with an org
        // belonging to it.
        val isAllGroup = groupId == defaultGroup.groupId
        // Cloud devices match on serial and source only, while local devices also need the same
        // port, e.g. two local entries with one serial on ports 80 and 81 stay distinct.
        val findDevice = deviceList.firstOrNull {
            it.deviceId == entity.sn &&
                    it.isFromCloud == entity.fromCloud() &&
                    (it.isFromCloud || it.devPort == entity.devicePort)

        }
        // Both branches return a fresh list, which is empty when no device matches.
        return if (isAllGroup) {
            findDevice?.channels?.toMutableList() ?: arrayListOf()
        } else {
            findDevice?.channels?.filter {
                it.orgs.any { group -> group.isBelongGroupId(groupId) }
            }?.toMutableList() ?: arrayListOf()
        }
    }

    /**
     * A copy of the whole device list.
     */
    fun getDevices(): List<DeviceEntity> = getDevicesByTag()

    fun getDevicesByGroupId(groupId: String): List<DeviceEntity> = getDevicesByGroup(groupId)

    /**
     * 根据分组ID获取设备列表
     */
    fun getDevicesByGroup(groupId: String): List<DeviceEntity> {
        // 返回默认分组的所有设备
        if (groupId == "-1") {
            // The id "-1" returns a copy of the whole list instead of filtering by org membership.
            return getDevicesByTag()
        }
        return deviceList.filter {
            it.orgs.any { device -> device.isBelongGroupId(groupId) }
        } as MutableList<DeviceEntity>
    }

    /**
     * 根据设备ID查找设备
     */
    fun findDevice(deviceId: String?): DeviceEntity? {
        val find = deviceList.find {
            it.deviceId == deviceId
        }
        return find
    }

    /**
     * The first device in list order wins; it may match on id and source, or, whatever its source,
     * through a bluetooth card whose cardNo "A1" and cardId "7" equal the id "a1_7" ignoring case.
     */
    fun findDeviceWithCard(deviceId: String, isFromCloud: Boolean): DeviceEntity? {
        val find = deviceList.find {
            if (it.deviceId == deviceId && it.isFromCloud == isFromCloud) {
                true
            } else {
                it.bluetoothCard?.let { card ->
                    deviceId.equals(card.cardNo + "_" + card.cardId, true)
                } ?: false
            }
        }
        return find
    }

    /**
     * 获取设备索引
     */
    fun indexOfDevice(deviceId: String?, fromCloud: Boolean = true): Int {
        // Indexes into the full untagged list, in the order set by setDevices and addDevice, and
        // gives -1 when nothing matches.
        return getDevicesByTag().indexOfFirst { it.deviceId == deviceId && it.fromCloud() == fromCloud }
    }

    /**
     * 根据标签获取设备
     */
    fun getDevicesByTag(tag: String? = null): List<DeviceEntity> {
        // A null or empty tag gives a copy of the whole list, "HongDun" gives a copy of the second
        // list, and any other tag gives an empty list that cannot be modified.
        return if (!tag.isNullOrEmpty()) {
            if (tag == "HongDun") {
                getHongDunDevices()
            } else {
                Collections.emptyList()
            }
        } else {
            deviceList.toMutableList()
        }
    }

    /**
     * Kept apart from deviceList: clearDevices leaves it alone and the lookups here search only
     * deviceList.
     */
    private var hongDunDevices: MutableList<DeviceEntity> = mutableListOf()

    fun setHongDunDevices(mutableList: MutableList<DeviceEntity>) {
        hongDunDevices = mutableList
    }

    fun getHongDunDevices(): MutableList<DeviceEntity> = hongDunDevices.toMutableList()
    /**
     * Clears in place, so the list last passed to setDevices is emptied as well.
     */
    fun clearDevices() {
        deviceList.clear()
        channelsByDeviceId.clear()
        deviceList.clear()
    }

    fun clearHongDunDevices(){
        hongDunDevices.clear()
    }

    fun isEmpty2(): Boolean = deviceList.isEmpty()

    fun addDevice(deviceEntity: DeviceEntity) {
        // New devices go to the front, which moves every index from indexOfDevice up by one.
        deviceList.add(0, deviceEntity)
    }

    /**
     * Removes only the first device with that id and source; action runs after the removal and
     * only when a device was found, and a null id does nothing.
     */
    fun removeDevice(deviceId: String?, fromCloud: Boolean, action: ((DeviceEntity) -> Unit)?) {
        deviceId?.let {
            deviceList.firstOrNull { device ->
                device.deviceId == deviceId && device.fromCloud() == fromCloud
            }?.let { find ->
                deviceList.remove(find)
                action?.invoke(find)
            }
        }
    }

    fun postIntent(intent: GroupChangeIntent) {
        // The value is set on the main thread, so this can be called from any thread; the
        // observer in init does the work.
        MainScope().launch { intentLiveData.value = intent }
    }
}
