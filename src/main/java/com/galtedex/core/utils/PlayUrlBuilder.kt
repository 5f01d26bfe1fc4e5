/*
 * Builds two play URLs for a device: one for the given channel ID and one for a switched ID.
 */
package com.galtedex.core.utils

import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity

object PlayUrlBuilder {
    fun buildPlayUrls(item: IDeviceEntity, deviceId: String?, channelId: String): Array<String> {
        // Channel "0" pairs with "1", and any other ID pairs with "0". A null deviceId is sent as
        // an empty string.
        val switchStreamId = if (channelId == "0") "1" else "0"
        return arrayOf(
            RouterProviders.appBridge.buildDeviceUrl(item, deviceId ?: "", channelId),
            RouterProviders.appBridge.buildDeviceUrl(item, deviceId ?: "", switchStreamId)
        )
    }
}
