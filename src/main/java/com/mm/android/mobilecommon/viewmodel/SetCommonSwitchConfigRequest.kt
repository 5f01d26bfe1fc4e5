/*
 * Runs the common-switch request directly in the calling scope, then switches to the main
 * dispatcher to report either the returned flag or a business error. The serial number and
 * credentials come from the device's cloud record.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

/**
 * Performs the common-switch configuration request and hands the outcome to
 * [notifySwitchResult] / [reportSwitchError] on the main dispatcher.
 */
internal fun CoroutineScope.requestCommonSwitch(
    viewModel: MessagePushViewModel,
    device: Device,
    onOff: Int,
    callback: ((Boolean, Boolean) -> Unit)?,
    isOpen: Boolean
) {
    // Only BusinessException is caught here; any other exception escapes to the caller of
    // setCommonSwitchConfig.
    try {
        val result =
            AppManager2.getDeviceService().setCommonSwitchConfig(
                device.cloudDevice.sn,
                device.cloudDevice.userName,
                device.cloudDevice.passWord,
                onOff,
                15000
            )
        // This is launched as a child of the receiver scope, so an enclosing withContext waits for
        // the callback before it returns.
        launch(Dispatchers.Main) { notifySwitchResult(callback, result, isOpen) }
    } catch (e: BusinessException) {
        launch(Dispatchers.Main) { reportSwitchError(viewModel, e, callback) }
    }
}
