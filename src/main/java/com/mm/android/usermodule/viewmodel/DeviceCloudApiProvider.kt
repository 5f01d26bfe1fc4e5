/*
 * Supplies the device cloud API from AppManager2 as a no-argument callback object, fetching it
 * again on every call.
 */
package com.mm.android.usermodule.viewmodel

import app.api.DeviceCloudApi
import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda
import session.AppManager2

// Initializer of VerifyCodeViewModel.sassProvider.
internal object DeviceCloudApiProvider : Lambda<DeviceCloudApi>(0), ActionCallback<DeviceCloudApi> {
    override fun invoke(): DeviceCloudApi = AppManager2.getDeviceCloudApi()
}
