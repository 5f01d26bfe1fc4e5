/*
 * The second lens of a dual-lens camera as the player needs it: channel id, abilities, name and
 * the device state copied from the main channel's play info.
 */
package com.ralrevel.bean.play

class ChannelInfo {
    var channelId: Int = 0
    var channelAbility: String? = null
    var channelName: String? = null
    var devAbility: String? = null
    var isSleeped: Boolean = false
    var onlineStatus: String? = null
    var csStatus: String? = null
    var isPrivacy: Boolean = false
}
