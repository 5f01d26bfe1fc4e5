/*
 * The channel switches of cloud devices that the play screens set, reached as
 * RouterProviders.providers.getDeviceService(): a switch (such as "closeCamera" for privacy mode)
 * is written to the platform as the channel's ability switch.
 */
package com.fendarel

import android.util.SparseArray
import app.api.legacy.DeviceCommands
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo

object DeviceChannelService {

    /**
     * Sets the channel's switch type to enable ("true"/"false"); answers "true" when the platform
     * took it and "false" otherwise.
     */
    @JvmStatic
    fun setChannelConfig(deviceId: String?, channelId: String, type: String, enable: String): String {
        val info = AbilityStatusInfo()
        info.channelArray = SparseArray<HashMap<String, String>>().apply {
            put(channelId.toInt(), hashMapOf(type to enable))
        }
        return DeviceCommands.configDeviceAbilityEnable(deviceId, channelId, info).toString()
    }
}
