/*
 * Builds the linked-channel list for a device's cloud settings screen and prepares its widgets.
 * Each real channel becomes an enabled entry with its name and number. If the device has a cloud
 * record, disabled blank entries pad the list up to that record's total channel count. The adapter
 * is made read-only before it is attached.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.view.View
import android.widget.TextView
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.ralrevel.bean.LinkedChanelEntity

class CloudChannelHelperImpl: CloudChannelHelper {
    /**
     * INVISIBLE keeps the button's layout space, so neighbouring views do not shift as they would
     * with GONE.
     */
    override fun hideAddChannel(addChannel: TextView) {
        addChannel.visibility = View.INVISIBLE
    }

    override fun buildLinkedChannelList(device: Device): MutableList<LinkedChanelBeans> {
        val resultList = mutableListOf<LinkedChanelBeans>()
        // A null or empty channel list returns an empty list, with no padding even when a cloud
        // record exists.
        if (device.channelList != null && device.channelList.size > 0) {
            for (channel in device.channelList) {
                val linkedChanelBeans = LinkedChanelBeans()
                val deviceInfoInfo = LinkedChanelEntity.DeviceInfoInfo()
                deviceInfoInfo.Name = channel.name
                deviceInfoInfo.Enable = true
                linkedChanelBeans.DeviceInfo = deviceInfoInfo
                // Both channel fields take the same channel number.
                linkedChanelBeans.UniqueChannel = channel.num
                linkedChanelBeans.Channel = channel.num
                resultList.add(linkedChanelBeans)
            }
            val cloudDevice = device.cloudDevice
            if (cloudDevice != null) {
                // fill up to the cloud device's total channel count with disabled entries
                val linkChannelCount = cloudDevice.channelAllCount - resultList.size
                // For example, two real channels and a channelAllCount of 5 add three disabled
                // entries with no name or number. A count at or below the list size adds none.
                if (linkChannelCount >= 1) {
                    for (i in 1..linkChannelCount) {
                        val linkedChanelBeans = LinkedChanelBeans()
                        val deviceInfoInfo = LinkedChanelEntity.DeviceInfoInfo()
                        deviceInfoInfo.Enable = false
                        linkedChanelBeans.DeviceInfo = deviceInfoInfo
                        resultList.add(linkedChanelBeans)
                    }
                }
            }
        }
        return resultList
    }

    override fun setupChannelAdapter(
        recyclerView: SwipeRecyclerView,
        adapter: DeviceManagerLinedChannelAdapter,
        swipeMenuCreator: SwipeMenuCreator,
        itemMenuClickListener: OnItemMenuClickListener
    ) {
        adapter.setEditable(false)
        recyclerView.adapter = adapter
    }
}
