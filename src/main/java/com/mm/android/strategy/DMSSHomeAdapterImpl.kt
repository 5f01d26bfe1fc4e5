/*
 * The DMSS app's source of the home device list, set on DeviceManager2 by the application at
 * start in place of the cloud group manager. It serves the devices the app already holds in
 * DeviceManager: the whole list, or the devices of the given groups. It keeps the list mode
 * chosen for the home and hands it to a group page that has none yet.
 */
package com.mm.android.strategy

import api.GroupApi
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
     * A copy of every device the app holds; with needSort the copy is ordered by device name.
     */
    override fun getDevices(needSort: Boolean): List<DeviceEntity> {
        val devices = DeviceManager.getDevicesByTag()
        return if (needSort) devices.sortedBy { it.deviceName ?: "" } else devices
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
