/*
 * Defines the cloud channel screen's helper: hiding the add-channel control, attaching the channel
 * adapter to its swipe list, and building the device's linked-channel list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.widget.TextView
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView

interface CloudChannelHelper {

    fun hideAddChannel(addChannel :TextView)

    fun setupChannelAdapter(recyclerView: SwipeRecyclerView, adapter: DeviceManagerLinedChannelAdapter,
                             swipeMenuCreator: SwipeMenuCreator, itemMenuClickListener: OnItemMenuClickListener)

    /**
     * The annotation exposes the checked BusinessException to Java callers, which must catch or
     * declare it.
     */
    @Throws(BusinessException::class)
    fun buildLinkedChannelList(device: Device) : List<LinkedChanelBeans>

}
