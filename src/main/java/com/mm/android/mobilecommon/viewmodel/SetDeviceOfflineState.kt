/*
 * Suspending entry point for the offline-state switch. It runs the blocking request on the IO
 * dispatcher. Because the launches inside withContext are its children, it returns only after the
 * main-thread callback or error tip has been delivered.
 */
package com.mm.android.mobilecommon.viewmodel

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Configures the offline-state push switch of the given device.
 * The request and the result/error dispatch to the caller are both performed by
 * [requestOfflineState] on [Dispatchers.IO].
 */
internal suspend fun setDeviceOfflineStateCoroutine(
    deviceEntity: DeviceEntity?,
    channelId: String?,
    isOpen: Boolean,
    callback: ((Boolean, Boolean) -> Unit)?,
    viewModel: MessagePushViewModel
) = withContext(Dispatchers.IO) {
    // The arguments are reordered: requestOfflineState takes viewModel first and callback last.
    requestOfflineState(viewModel, deviceEntity, channelId, isOpen, callback)
}
