/*
 * The devices the home list has loaded, looked up for other modules.
 */
package repository

import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.manager.DeviceManager

object DeviceRepository {

    /**
     * The device with this id and source (cloud or local), null when the home list lacks it.
     */
    fun getDeviceEntity(deviceId: String, isFromCloud: Boolean): DeviceEntity? {
        return DeviceManager.findDeviceWithCard(deviceId, isFromCloud)
    }

    /** A recorder, or any device that has more than one channel; false when there is no device. */
    fun isMultiChannelDevice(device: DeviceEntity?): Boolean =
        device != null && (device.deviceType == DeviceType.NVR || device.channels.size > 1)
}
