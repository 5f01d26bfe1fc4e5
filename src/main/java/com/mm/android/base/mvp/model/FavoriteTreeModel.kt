/*
 * The device tree of the favorite channel picker: the stored devices of the favorite's kind (door
 * devices for door favorites, common devices otherwise), each followed by its channels, with the
 * channels already in the favorite marked. Saving puts the picked channels into the favorite.
 */
package com.mm.android.base.mvp.model

import android.content.Context
import android.content.Intent
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import session.AppManager2

class FavoriteTreeModel(private val mContext: Context) {

    private var group: Group? = null
    private val allElements = ArrayList<ListElement>()

    /**
     * Reads the favorite named by the intent's groupId and builds the tree; returns the device
     * rows, the channels stay folded.
     */
    fun loadDeviceTree(intent: Intent): List<ListElement> {
        val username = AppManager2.getAccountProvider().getUsername(3)
        val targetGroup = GroupManager.instance().getGroupById(intent.getIntExtra("groupId", -1), mContext, username)
        group = targetGroup
        val devType = intent.getIntExtra("devType", targetGroup?.devType ?: 0)
        val favorites = targetGroup?.channelMap?.keys ?: emptySet<Int>()
        allElements.clear()
        val deviceRows = ArrayList<ListElement>()
        for (device in DeviceManager.instance().getAllDevice(if (devType == 1) 1 else 0)) {
            val deviceRow = ListElement(device.id, -1, device.deviceName, false, true, -2, device.deviceName, 0, false, 2, 0, -1)
            deviceRow.device = device
            deviceRow.selectState = ListElement.SELECT_STATE.NO_SELECTED
            deviceRows.add(deviceRow)
            allElements.add(deviceRow)
            for (channel in ChannelManager.instance().getChannelsByDid(device.id)) {
                val favorite = if (favorites.contains(channel.id)) 1 else 0
                val channelRow = ListElement(channel.id, channel.num, channel.name, true, false, device.id, device.deviceName, 1, false, 2, favorite, -1)
                channelRow.device = device
                channelRow.selectState = ListElement.SELECT_STATE.NO_SELECTED
                allElements.add(channelRow)
            }
        }
        return deviceRows
    }

    /** Every row of the tree built by loadDeviceTree, devices and channels. */
    fun loadAllElements(): List<ListElement> = allElements

    /** Makes the picked channels the favorite's channels and stores it. */
    fun saveFavorites(list: List<ListElement>) {
        val targetGroup = group ?: return
        targetGroup.channelMap.clear()
        for (element in list) {
            if (!element.isMhasChild) {
                targetGroup.channelMap[element.id] = "${element.name}-${element.parentName}"
            }
        }
        GroupManager.instance().updateGroup(targetGroup)
    }
}
