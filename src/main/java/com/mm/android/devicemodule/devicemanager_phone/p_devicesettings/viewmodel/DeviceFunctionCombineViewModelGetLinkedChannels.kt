/*
 * Builds a device's linked channel list on the IO dispatcher, then reports it to the callback on
 * the main thread. Devices passing supportPaasDevice fetch channels by serial number and get
 * padded; others use the given CloudChannelHelper.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceCommands
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudChannelHelper
import com.ralrevel.bean.LinkedChanelEntity as LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.supportPaasDevice
import com.ralrevel.bean.LinkedChanelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DeviceFunctionCombineViewModel.getLinkedChannels(device: Device,
                                                             showChannelStrategy: CloudChannelHelper,
                                                             callback: ((List<LinkedChanelBeans>, isSuccess: Boolean) -> Unit)?) {
    withContext(Dispatchers.IO) {
        try {
            val linkedChanOlist: List<LinkedChanelBeans>?
            if (device.supportPaasDevice()) {
                val channelList = DeviceCommands.getDeviceChannelList(device.cloudDevice?.sn)
                // Both names refer to the same list object, so the placeholders added below are
                // part of the reported result.
                linkedChanOlist = channelList
                // Pad the list with disabled placeholder channels up to the device's total channel count
                val count = device.cloudDevice.channelAllCount - channelList.size
                // When the fetched list already has the total count or more, count is zero or
                // negative and the range is empty; e.g. total 4 with 1 fetched adds 3.
                for (i in 1..count) {
                    val linkedChanelBeans = LinkedChanelBeans()
                    val d: LinkedChanelEntity.DeviceInfoInfo =
                        LinkedChanelEntity.DeviceInfoInfo().apply {
                            Enable = false
                        }
                    linkedChanelBeans.DeviceInfo = d
                    channelList.add(linkedChanelBeans)
                }
            } else {
                linkedChanOlist = showChannelStrategy.buildLinkedChannelList(device)
            }

            // A null list from the helper counts as failure: the callback gets an empty list and
            // false, and a toast message is posted.
            if (linkedChanOlist != null) {
                launch(Dispatchers.Main) {
                    callback?.invoke(linkedChanOlist, true)
                }
            } else {
                launch(Dispatchers.Main) {
                    callback?.invoke(java.util.ArrayList(), false)
                    toastTip.postValue(StringRes.common_msg_get_cfg_failed)
                }
            }
        } catch (e: Exception) {
            launch(Dispatchers.Main) {
                callback?.invoke(java.util.ArrayList(), false)
            }
        }
    }
}
