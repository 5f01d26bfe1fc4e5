/*
 * A device's message switches, each "on" or "off": whether its alarm messages are recorded and
 * whether they are pushed to the phone.
 */
package com.ralrevel.bean

class MessageSwitchInfo(
    var deviceId: String? = null,
    var deviceMessageSwitch: String? = "on",
    var deviceMsgPushSwitch: String? = "on"
)
