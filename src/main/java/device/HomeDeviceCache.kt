/*
 * Holds the devices the home page currently lists for its selected group, replaced each time the
 * page reloads its list.
 */
package device

import com.ralrevel.bean.DeviceEntity

class HomeDeviceCache private constructor() {
    @Volatile
    private var devices: List<DeviceEntity> = emptyList()

    fun updateDevices(devices: List<DeviceEntity>) {
        this.devices = ArrayList(devices)
    }

    companion object {
        private val INSTANCE = HomeDeviceCache()

        @JvmStatic
        fun getInstance(): HomeDeviceCache = INSTANCE
    }
}
