/*
 * The extras of a device push message: which device and channel, the message type, the event and
 * its time, the company it belongs to and, for offline events, when the device went offline.
 */
package com.ralrevel.bean.play

class PushMsgInfo {
    var deviceId: String? = null
    var channelId: String? = null
    var msgType: String? = null
    var event: String? = null
    var time: Long? = null
    var companyId: String? = null
    var offlineTime: String? = null

    override fun toString(): String =
        "PushMsgInfo(deviceId=$deviceId, channelId=$channelId, msgType=$msgType, event=$event, time=$time, companyId=$companyId)"
}
