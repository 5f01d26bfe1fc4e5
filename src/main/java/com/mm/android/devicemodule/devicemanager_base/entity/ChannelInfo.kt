/*
 * Channel entity that passes _id and channelName to Item; data-class equality, hashing and copy
 * cover only those two, not the mutable fields in the body.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import androidx.annotation.Keep

@Keep
data class ChannelInfo(
    private val _id: String,
    val channelName: String,
) : Item(_id, channelName) {
    var onlineStatus = 0
    var ip = ""
    var mac = ""
    var channelAbility = ""
    var channelId = ""
    var deviceId = ""
    var channelCatalog = ""
}
