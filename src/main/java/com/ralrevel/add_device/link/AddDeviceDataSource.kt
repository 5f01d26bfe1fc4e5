/*
 * Declares the suspending operations that a device-adding flow depends on. Each one receives the
 * hosting activity and reports its outcome as a Boolean.
 */
package com.ralrevel.add_device.link

import com.ralrevel.add_device.data.model.DeviceModel
import com.galtedex.core.base.BaseActivity

interface AddDeviceDataSource {
    /**
     * The password and device code default to null, so callers may pass only sn.
     */
    suspend fun addDevicePreData(
        baseActivity: BaseActivity<*>,
        sn : String,
        devPwd: String? = null,
        deviceCodeModel: String? = null,
    ): Boolean

    suspend fun checkDeviceBinding(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean

    suspend fun pushDeviceConfig(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean

    suspend fun saveDevice(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean

}
