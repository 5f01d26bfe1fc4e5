/*
 * One shared channel (or device) with the comma-separated permission tokens it is shared with.
 * isSelected marks the row picked in a channel list; swipeOpen shows the row's delete button.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

data class ItemShareChannelPermissionData(
    val channelName: String,
    val channelId: String,
    var sharePermission: String,
    var isSelected: Boolean = false,
    var swipeOpen: Boolean = false
)
