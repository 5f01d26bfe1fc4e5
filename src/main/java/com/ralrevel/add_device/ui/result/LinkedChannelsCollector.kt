/*
 * Collects lists of linked channels and binds each list to the current device's entity through the
 * add-device master, one list at a time.
 */
package com.ralrevel.add_device.ui.result

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.bean.LinkedChanelEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds each collected list of linked channels to the current device entity.
 */
private class LinkedChannelsCollector(
    private val activity: SmbLinkResultActivity,
) : FlowCollector<List<LinkedChanelEntity>> {
    override suspend fun emit(childList: List<LinkedChanelEntity>) {
        applyLinkedChannels(childList)
    }

    private suspend fun applyLinkedChannels(channelList: List<LinkedChanelEntity>) {
        // The device entity must exist when a list arrives; if getDeviceEntity returns null, the
        // !! throws and collection stops.
        AddDeviceContext
            .addDeviceMaster
            .bindChannels(
                activity.viewModel.getDeviceModel().getDeviceEntity()!!,
                channelList,
            )
    }
}
