/*
 * The devices the home list has loaded, looked up for other modules.
 */
package repository

import com.ralrevel.bean.ChannelEntity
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

    /** The device as a player binds it; null when the home list lacks it. */
    @JvmStatic
    fun getDeviceSource(deviceId: String, isFromCloud: Boolean): DeviceEntity? = getDeviceEntity(deviceId, isFromCloud)

    /** The device's channel with this id, as a player binds it; null when the device or channel is missing. */
    @JvmStatic
    fun getChannelSource(deviceId: String, channelId: String, isFromCloud: Boolean): ChannelEntity? =
        getDeviceEntity(deviceId, isFromCloud)?.channels?.firstOrNull { it.id == channelId }

    /** A recorder, or any device that has more than one channel; false when there is no device. */
    fun isMultiChannelDevice(device: DeviceEntity?): Boolean =
        device != null && (device.deviceType == DeviceType.NVR || device.channels.size > 1)
}
