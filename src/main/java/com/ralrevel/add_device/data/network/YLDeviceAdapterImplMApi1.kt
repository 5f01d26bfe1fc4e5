/*
 * Supplies an AddDeviceMenuItem Retrofit service from the shared ApiClient2 Retrofit instance on
 * each invocation.
 */
package com.ralrevel.add_device.data.network

import com.talberel.retrofitlib.api.ApiClient2

internal object YLDeviceAdapterImplMApi1 : (() -> AddDeviceMenuItem) by {
    ApiClient2.getInstance().getRetrofit().create(AddDeviceMenuItem::class.java)
}
