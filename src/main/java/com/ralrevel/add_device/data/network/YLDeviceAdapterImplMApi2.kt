/*
 * Supplies a DeviceApi built from the shared ApiClient2 Retrofit instance, calling create each
 * time it is invoked.
 */
package com.ralrevel.add_device.data.network

import com.talberel.retrofitlib.api.ApiClient2
import app.device.api2.DeviceApi

internal object YLDeviceAdapterImplMApi2 : (() -> DeviceApi) by {
    ApiClient2.getInstance().getRetrofit().create(DeviceApi::class.java)
}
