/*
 * What a RefreshItemEvent asks of a device list: the action ("refresh_whole_device",
 * "refresh_only_home_device", "delete_channel" ...), the device or channel it concerns, and that
 * item's position in the list, -1 when the sender does not know it.
 */
package com.fendarel

import com.ralrevel.bean.IDeviceEntity

data class RefreshItemIntent(val action: String, val device: IDeviceEntity, val position: Int)
