/*
 * Suspending entry point that moves the blocking common-switch request off the caller's thread
 * onto the IO dispatcher.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Configures the device-level message-push common switch.
 * The request and the result/error dispatch to the caller are performed by
 * [requestCommonSwitch] on [Dispatchers.IO].
 */
internal suspend fun setCommonSwitchConfigCoroutine(
    device: Device,
    onOff: Int,
    callback: ((Boolean, Boolean) -> Unit)?,
    isOpen: Boolean,
    viewModel: MessagePushViewModel
) = withContext(Dispatchers.IO) {
    // The withContext block is the receiver scope here, so it completes only after the callback
    // launched on Main inside it has run.
    requestCommonSwitch(viewModel, device, onOff, callback, isOpen)
}
