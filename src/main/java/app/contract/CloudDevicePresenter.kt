/*
 * Presenter contract for a cloud device: it switches cloud and cloud-alarm on or off, refreshes
 * the device, and queries or sets fault configuration by device id and catalog.
 */
package app.contract

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface CloudDevicePresenter : IBasePresenter {

    fun setCloudEnabled(enable: Boolean, mDeviceEntity: DeviceEntity)

    fun setCloudAlarmEnabled(enable: Boolean, mDeviceEntity: DeviceEntity)

    fun refreshCloudDevice(mDeviceEntity: DeviceEntity)

    fun queryFaultStatus(deviceId: String)

    fun setFaultConfig(deviceId: String?, faultCfgCatalog: String, enable: Boolean)
}
