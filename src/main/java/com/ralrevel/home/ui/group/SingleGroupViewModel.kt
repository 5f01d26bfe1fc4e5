/*
 * Backs a single-group screen by loading either a group's devices or the pool of devices that can
 * be added, and by sending remove, move and add requests through GroupManager2. Every action runs
 * in viewModelScope and reports back only through the public shared flows. Lists go to
 * groupDeviceListFlow or allDeviceListFlow, load failures go to errorsFlow, and true/false
 * outcomes go to changeResultFlow or addResultFlow. The write methods turn GroupDeviceItem objects
 * into per-channel request beans, and on success pass the same items to DeviceManager.postIntent
 * before reporting true. These flows have no replay, so the screen must already be collecting when
 * it calls a method or the result is dropped.
 */
package com.ralrevel.home.ui.group

import androidx.lifecycle.viewModelScope
import com.talberel.base.business.BusinessException
import com.ralrevel.common.DeviceTypeResolver
import com.ralrevel.home.bean.GroupChannelItem
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.smbhomeandroid.bean.DeleteGroupChannelsParam
import com.ralrevel.smbhomeandroid.bean.GroupChangeParam
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.launchCatchFlow
import group.GroupManager2
import groupchange.GroupChangeIntent as ApiRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SingleGroupViewModel: BaseViewModel() {

    // 群组设备列表
    private val groupDeviceList = MutableSharedFlow<MutableList<GroupDeviceItem>>()
    val groupDeviceListFlow = groupDeviceList.asSharedFlow()

    // 全部设备列表
    private val allDeviceList = MutableSharedFlow<MutableList<GroupDeviceItem>>()
    val allDeviceListFlow = allDeviceList.asSharedFlow()

    // 异常
    private val errors = MutableSharedFlow<BusinessException>()
    val errorsFlow = errors.asSharedFlow()

    // 删/移设备结果
    private val changeResult = MutableSharedFlow<Boolean>()
    val changeResultFlow = changeResult.asSharedFlow()

    // 添加设备结果
    private val addResult = MutableSharedFlow<Boolean>()
    val addResultFlow = addResult.asSharedFlow()

    /**
     * 获取群组设备列表
     * @param groupId 查询群组
     * @param isAll true 查询全部设备，false 查询群组下设备
     */
    fun getDeviceList(groupId: String?, isAll:Boolean = false) {
        // Builds the list on Dispatchers.IO. Only a BusinessException is caught and routed to
        // errorsFlow.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val groupIds = mutableListOf<String>()
                // A null groupId leaves the id list empty, and the query is still sent with that
                // empty list.
                groupId?.let {
                    groupIds.add(it)
                }
                // If the manager instance or the response is null, an empty list is still emitted
                // below.
                val resp = GroupManager2.getInstance()?.queryGroupDevices(groupIds, isAll)
                val deviceItemList = mutableListOf<GroupDeviceItem>()
                resp?.data?.deviceList?.forEach { device ->
                    val devType = device.devType
                    val devSubType = device.devSubType
                    // 用 DeviceManager 的完整实体做 NVR 判断
                    val fullEntity = DeviceManager.getDevices().find { it.deviceId == device.deviceId }
                    val deviceType = DeviceTypeResolver.resolveDeviceType(devType, devSubType, fullEntity?.channels)
                    val isNvr = DeviceTypeResolver.isNvr(deviceType)
                    // 全部设备列表时，过滤掉已有群组的非NVR设备（NVR始终显示）
                    if (!isAll || device.groupIds.isNullOrEmpty() || isNvr) {
                        val deviceItem = GroupDeviceItem(
                            device.name,
                            device.deviceId,
                            deviceType
                        )
                        // transferAddDevice later reads this flag to decide whether a device is
                        // sent as its channels only.
                        deviceItem.showMultiChannels = isNvr
                        val deviceChannelList = mutableListOf<GroupChannelItem>()
                        device.deviceChannels?.forEach { channel ->
                            // 全部设备列表时，NVR通道过滤掉已绑定群组的
                            if (isAll && isNvr && !channel.groupId.isNullOrEmpty()) {
                                return@forEach
                            }
                            val deviceChannel = GroupChannelItem(
                                channel.channelId,
                                channel.channelName,
                                channel.channelCode,
                                channel.deviceId,
                                channel.unitType
                            )
                            deviceChannelList.add(deviceChannel)
                        }
                        // 全部设备列表时，NVR通道为空的跳过
                        if (isAll && isNvr && deviceChannelList.isEmpty()) {
                            return@forEach
                        }
                        deviceItem.channels = deviceChannelList
                        deviceItemList.add(deviceItem)
                    }
                }
                if (isAll) {
                    allDeviceList.emit(deviceItemList)
                } else {
                    groupDeviceList.emit(deviceItemList)
                }
            } catch (e: BusinessException) {
                errors.emit(e)
            }
        }
    }

    /**
     * 删除群组设备
     * @param groupId 群组id
     * @param groupDeviceItem 群组设备数据
     */
    fun removeGroupDevice(groupId: String?, groupDeviceItem: GroupDeviceItem) {
        viewModelScope.launch {
            // The request block and an onError callback are handed over together, and the
            // collected value is then checked against true.
            launchCatchFlow(
                requestBlock = {
                    val bean = ArrayList<DeleteGroupChannelsParam.DeviceChannelListBean>()
                    if (!groupDeviceItem.channels.isNullOrEmpty()) {
                        groupDeviceItem.channels?.forEach {
                            val item = DeleteGroupChannelsParam.DeviceChannelListBean()
                            item.deviceId = it.deviceId
                            item.channelId = it.channelId
                            bean.add(item)
                        }
                    } else {
                        val item = DeleteGroupChannelsParam.DeviceChannelListBean()
                        item.deviceId = groupDeviceItem.deviceId
                        bean.add(item)
                    }
                    GroupManager2.getInstance()?.deleteGroupChannels(bean, groupId?: "")
                },
                catchCallback = {
                    viewModelScope.launch {
                        changeResult.emit(false)
                    }
                }
            ).collect {
                // Any value other than true, such as false or null, reports false.
                if (it == true) {
                    // groupId goes in the second argument and null in the third, mirroring the
                    // (old, new) order in transferGroupDevice. DeviceManager is notified before
                    // changeResult emits.
                    val intentBean = ApiRequestManager(
                        mutableListOf(groupDeviceItem),
                        groupId, null
                    )
                    DeviceManager.postIntent(intentBean)
                    changeResult.emit(true)
                } else {
                    changeResult.emit(false)
                }
            }
        }

    }

    /**
     * 转移单设备
     * @param oldGroupId 旧群组id
     * @param newGroupId 新群组id
     * @param groupDeviceItem 群组设备数据
     */
    fun transferGroupDevice(
        oldGroupId: String,
        newGroupId: String,
        groupDeviceItem: GroupDeviceItem
    ) {
        viewModelScope.launch {
            launchCatchFlow(
                requestBlock = {
                    val bean = ArrayList<GroupChangeParam.DeviceChannelListBean>()
                    if (!groupDeviceItem.channels.isNullOrEmpty()) {
                        // This is the same mapping as removal, except that unitType is also copied
                        // onto each channel bean.
                        groupDeviceItem.channels?.forEach {
                            val item = GroupChangeParam.DeviceChannelListBean()
                            item.deviceId = it.deviceId
                            item.channelId = it.channelId
                            item.unitType = it.unitType
                            bean.add(item)
                        }
                    } else {
                        val item = GroupChangeParam.DeviceChannelListBean()
                        item.deviceId = groupDeviceItem.deviceId
                        bean.add(item)
                    }
                    GroupManager2.getInstance()?.changeGroup(bean, newGroupId)
                },
                catchCallback = {
                    viewModelScope.launch {
                        changeResult.emit(false)
                    }
                }
            ).collect {
                if (it == true) {
                    DeviceManager.postIntent(
                        ApiRequestManager(
                            mutableListOf(groupDeviceItem),
                            oldGroupId, newGroupId
                        )
                    )
                    changeResult.emit(true)
                } else {
                    changeResult.emit(false)
                }
            }
        }
    }

    /**
     * 添加设备
     * @param groupId 新群组id
     * @param deviceChannelList 群组设备数据
     */
    fun transferAddDevice(deviceChannelList: MutableList<GroupDeviceItem>, groupId: String) {
        viewModelScope.launch {
            launchCatchFlow(
                requestBlock = {
                    val bean = mutableListOf<GroupChangeParam.DeviceChannelListBean>()
                    deviceChannelList.forEach { device ->
                        if (device.showMultiChannels) {
                            device.channels?.forEach {
                                val item = GroupChangeParam.DeviceChannelListBean()
                                item.deviceId = it.deviceId
                                item.channelId = it.channelId
                                item.unitType = it.unitType
                                bean.add(item)
                            }
                        } else {
                            // Other devices send per-channel beans when they have channels, and
                            // one device-only bean otherwise. For example, an NVR with two
                            // channels plus a camera without channels yields three beans.
                            if (!device.channels.isNullOrEmpty()) {
                                device.channels?.forEach {
                                    val item = GroupChangeParam.DeviceChannelListBean()
                                    item.deviceId = it.deviceId
                                    item.channelId = it.channelId
                                    item.unitType = it.unitType
                                    bean.add(item)
                                }
                            } else {
                                val item = GroupChangeParam.DeviceChannelListBean()
                                item.deviceId = device.deviceId
                                bean.add(item)
                            }
                        }
                    }
                    GroupManager2.getInstance()?.changeGroup(bean, groupId)
                },
                catchCallback = {
                    viewModelScope.launch {
                        // Add outcomes use addResult, kept apart from the remove and move results
                        // on changeResult.
                        addResult.emit(false)
                    }
                }
            ).collect {
                if (it == true) {
                    // The whole selected list is posted with null as the old group and groupId as
                    // the new one.
                    DeviceManager.postIntent(
                        ApiRequestManager(
                            deviceChannelList,
                            null, groupId
                        )
                    )
                    addResult.emit(true)
                } else {
                    addResult.emit(false)
                }
            }
        }
    }

}
