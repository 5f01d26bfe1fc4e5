/*
 * Builds the channel list from the device's stored channels without any network call and shows it
 * read-only, with the add-channel view hidden and swipe off. Each stored channel becomes an
 * enabled entry. The list is then padded with disabled placeholders up to the cloud device's total
 * channel count.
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

class LocalChannelStrategy : CloudChannelHelper{
    override fun buildLinkedChannelList(device: Device): List<LinkedChanelBeans>{
        // Returns an empty list when the device has no channels, and padding happens only when at
        // least one channel exists.
        val list = ArrayList<LinkedChanelBeans>()
        if (device.channelList != null && device.channelList.size > 0) {
            for (channel in device.channelList) {
                val linkedChanelEntity = LinkedChanelBeans()
                val deviceInfoInfo = LinkedChanelEntity.DeviceInfoInfo()
                linkedChanelEntity.DeviceInfo = deviceInfoInfo
                linkedChanelEntity.DeviceInfo.Name = channel.name
                linkedChanelEntity.DeviceInfo.Enable = true
                // The unique channel number and the plain channel number both take channel.num.
                linkedChanelEntity.UniqueChannel = channel.num
                linkedChanelEntity.Channel = channel.num
                list.add(linkedChanelEntity)
            }
            // Fill the remaining channel slots with disabled entries
            if (device.cloudDevice != null) {
                // Adds channelAllCount minus the real entries. With 4 total and 1 stored channel,
                // 3 disabled placeholders follow; if the total is not larger than the list, the
                // range is empty and nothing is added.
                for (i in 1..(device.cloudDevice.channelAllCount - list.size)) {
                    val linkedChanelEntity = LinkedChanelBeans()
                    val deviceInfoInfo = LinkedChanelEntity.DeviceInfoInfo()
                    linkedChanelEntity.DeviceInfo = deviceInfoInfo
                    // Placeholders have no name or channel number, only Enable set to false.
                    linkedChanelEntity.DeviceInfo.Enable = false
                    list.add(linkedChanelEntity)
                }
            }
        }
        return list
    }

    override fun hideAddChannel(addChannel: TextView) {
        // INVISIBLE hides the view but keeps its layout space.
        addChannel.visibility = View.INVISIBLE
    }

    override fun setupChannelAdapter(
        recyclerView: SwipeRecyclerView,
        adapter: DeviceManagerLinedChannelAdapter,
        swipeMenuCreator: SwipeMenuCreator,
        itemMenuClickListener: OnItemMenuClickListener
    ){
        // Only the adapter is attached, with swipe turned off, and no swipe menu is set up.
        adapter.setSwipeEnabled(false)
        recyclerView.adapter = adapter
    }
}
