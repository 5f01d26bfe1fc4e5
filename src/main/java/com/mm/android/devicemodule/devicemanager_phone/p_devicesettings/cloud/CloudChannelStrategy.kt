/*
 * Gives the channel list for cloud devices as a read-only view. Channels are fetched from the
 * device provider, the add-channel view is hidden, and swipe is turned off.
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

class CloudChannelStrategy : CloudChannelHelper {

    /**
     * Uses the stored credentials, the cloud serial number and a timeout argument of 30000. It
     * reads device.cloudDevice.sn, so the device needs a cloud record, and a BusinessException
     * reaches the caller.
     */
    @Throws(BusinessException::class)
    override fun buildLinkedChannelList(device: Device): List<LinkedChanelBeans> {
        return AppManager.getDeviceProvider().queryLinkedChannels(
            device.userName,
            device.passWord,
            device.cloudDevice.sn,
            30000
        )
    }

    override fun hideAddChannel(addChannel: TextView) {
        // Hidden with INVISIBLE, so the view keeps its layout space.
        addChannel.visibility = View.INVISIBLE
    }

    override fun setupChannelAdapter(
        recyclerView: SwipeRecyclerView,
        adapter: DeviceManagerLinedChannelAdapter,
        swipeMenuCreator: SwipeMenuCreator,
        itemMenuClickListener: OnItemMenuClickListener
    ) {
        // Neither the swipe menu creator nor the item menu listener is attached, unlike the
        // editable cloud strategy.
        adapter.setSwipeEnabled(false)
        recyclerView.adapter = adapter
    }
}
