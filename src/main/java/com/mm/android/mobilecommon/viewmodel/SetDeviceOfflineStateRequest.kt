/*
 * Builds the offline-state request from a device entity that may be null, sends it in the current
 * scope, and reports the outcome on the main dispatcher. Only BusinessException is caught and
 * reported; any other exception propagates.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

/**
 * Performs the offline-state request and forwards the outcome via
 * [notifyOfflineStateResult] / [reportOfflineStateError].
 */
internal fun CoroutineScope.requestOfflineState(
    viewModel: MessagePushViewModel,
    deviceEntity: DeviceEntity?,
    channelId: String?,
    isOpen: Boolean,
    callback: ((Boolean, Boolean) -> Unit)?
) {
    try {
        // A null entity still sends a request, with an empty serial and an empty channel.
        val serialNo = deviceEntity?.sn ?: ""
        // Only NVR and VTH devices send a channel; "-1" means no channel
        val channelNo =
            when {
                // Example: an NVR with channelId "3" sends "3", and with "-1" sends "". A device
                // that is neither NVR nor VTH always sends "", whatever channelId is.
                deviceEntity?.isNVRDevice == true ->
                    if (channelId != "-1") channelId else ""
                deviceEntity?.isVTHDevice == true ->
                    if (channelId != "-1") channelId else ""
                else -> ""
            }
        // The requested state is encoded as 1 for open and 0 for closed.
        val onOff = if (isOpen) 1 else 0
        val result =
            AppManager2.getDeviceService().setDeviceOfflineState(serialNo, channelNo, onOff, 15000)
        // The callback receives the requested isOpen, not the encoded onOff value.
        launch(Dispatchers.Main) { notifyOfflineStateResult(callback, result, isOpen) }
    } catch (e: BusinessException) {
        launch(Dispatchers.Main) { reportOfflineStateError(viewModel, e, callback) }
    }
}
