/*
 * The DMSS app's source of the home device list, set on DeviceManager2 by the application at
 * start in place of the cloud group manager. It serves the whole device list, read again from the
 * database, or the devices of the given groups that the app holds in DeviceManager. It keeps the
 * list mode chosen for the home and hands it to a group page that has none yet.
 */
package com.mm.android.strategy

import api.GroupApi
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel3
import com.mm.android.utils.RecordConverter
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.viewmodel.HomeShareViewModel
import group.DeviceListProvider
import group.GroupManager2

class DMSSHomeAdapterImpl : DeviceListProvider {

    private var remoteApi: GroupApi? = null
    private var listMode: HomeListMode? = null

    override fun setRemoteApi(api: GroupApi) {
        remoteApi = api
    }

    override fun setListMode(homeListMode: HomeListMode) {
        listMode = homeListMode
    }

    override fun bindGroup(groupId: String, shareViewModel: HomeShareViewModel, groupDevices: List<DeviceEntity>) {
        // Until a mode is chosen, the group manager picks one for the default group.
        val mode = listMode ?: return GroupManager2.getInstance().bindGroup(groupId, shareViewModel, groupDevices)
        if (shareViewModel.getModeLiveData().value == null) {
            shareViewModel.setListMode(mode)
        }
    }

    /**
     * Every device the app holds, read again as the start reads them: the phone's devices and the
     * account's cloud devices from the database, pinned ones first, so a device added meanwhile is
     * in the list. Each keeps the groups the list gave it. With needSort the list is ordered by
     * device name.
     */
    override fun getDevices(needSort: Boolean): List<DeviceEntity> {
        val held = DeviceManager.getDevicesByTag()
        val model = DeviceModel3(false)
        model.setTopDevices(null)
        val devices = model.sortTopDevicesFirst(model.getDevicesByType2(DeviceConstantHelper.DeviceType.all, false, true))
            .map { device -> RecordConverter.toDeviceEntity(device).also { keepGroups(it, held) } }
        return if (needSort) devices.sortedBy { it.deviceName ?: "" } else devices
    }

    private fun keepGroups(entity: DeviceEntity, held: List<DeviceEntity>) {
        val before = held.find { it.sqlId == entity.sqlId && it.isFromCloud == entity.isFromCloud } ?: return
        entity.orgs = before.orgs
        entity.channels.forEach { channel -> before.channels.find { it.channelId == channel.channelId }?.let { channel.orgs = it.orgs } }
    }

    /**
     * The devices of each group in turn, each device once.
     */
    override fun getDevicesByGroups(groupIds: List<Long>): List<DeviceEntity> {
        return groupIds.flatMap { DeviceManager.getDevicesByGroup(it.toString()) }.distinct()
    }

    /**
     * The devices the app holds that are online.
     */
    override fun getOnlineCount(): Int {
        return DeviceManager.getDevices().count { it.isOnline }
    }

    /**
     * The home shows the devices the app already holds on first entry.
     */
    override fun observeDevices(onShow: (List<DeviceEntity>) -> Unit) {
        onShow(DeviceManager.getDevices())
    }

    /**
     * Unread counts per message type come from the cloud group service; the DMSS home has none.
     */
    override fun getStatusMap(): Map<String, Int> {
        return emptyMap()
    }
}
