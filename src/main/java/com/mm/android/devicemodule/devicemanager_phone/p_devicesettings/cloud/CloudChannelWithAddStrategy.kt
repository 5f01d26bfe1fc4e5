/*
 * Gives the channel-list behaviour for cloud devices whose linked channels can be edited. The list
 * is fetched from the device provider, the add-channel view is shown, and swipe menus are wired to
 * the list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.view.View
import android.widget.TextView
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import session.AppManager

class CloudChannelWithAddStrategy : CloudChannelHelper{
    /**
     * Fetches with the device's stored credentials, its cloud serial number and a timeout argument
     * of 30000; a BusinessException from the provider reaches the caller.
     */
    @Throws(BusinessException::class)
    override fun buildLinkedChannelList(device: Device): List<LinkedChanelBeans>
    = AppManager.getDeviceProvider().queryLinkedChannels(device.userName, device.passWord, device.cloudDevice.sn, 30000)


    /**
     * Makes the add-channel view visible; of the three strategies, this is the only one that shows
     * it.
     */
    override fun hideAddChannel(addChannel: TextView) {
        addChannel.visibility = View.VISIBLE
    }

    override fun setupChannelAdapter(
        recyclerView: SwipeRecyclerView,
        adapter: DeviceManagerLinedChannelAdapter,
        swipeMenuCreator: SwipeMenuCreator,
        itemMenuClickListener: OnItemMenuClickListener
    ) {
        // Turns swipe on for the adapter and installs the menu creator and the menu click handler
        // before the adapter is attached.
        adapter.setSwipeEnabled(true)
        recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        recyclerView.setOnItemMenuClickListener(itemMenuClickListener)
        recyclerView.adapter = adapter
    }
}
