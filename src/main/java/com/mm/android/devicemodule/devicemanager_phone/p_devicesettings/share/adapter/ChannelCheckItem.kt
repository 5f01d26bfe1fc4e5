/*
 * One channel offered in the channel picker, with whether it starts checked. Travels to the picker
 * as JSON.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

import com.ralrevel.bean.ChannelEntity

data class ChannelCheckItem(
    val channel: ChannelEntity,
    var isSelected: Boolean = false
)
