/*
 * Fetches a device's channel list by serial number inside runLoadingBackground, showing loading
 * around the repository call.
 */
package com.ralrevel.add_device.ui.nvr

import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.bean.LinkedChanelEntity

class SmbChannelBindViewModel : BaseAddViewModel() {
    fun loadSmbDeviceChannelList(
        sn: String,
        callback: (List<LinkedChanelEntity>) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        runLoadingBackground(
            {
                showLoading()
                val asr = DeviceAddBizRepository.getSmbDeviceChannelList(sn)
                // A null result skips the callback without an error, but loading is still hidden.
                if (asr != null) {
                    callback.invoke(asr)
                }
                hideLoading()
            },
            {
                hideLoading()
                error.invoke(it)
            }
        )
    }
}
