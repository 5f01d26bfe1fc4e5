/*
 * Holds the fields of one push message. Every field is nullable and mutable, and defaults to an
 * empty string, zero, one, false, -1 or null, so a partly filled payload still builds.
 */
package com.galtedex.core.push

/**
 * PushMessageUtil reads these fields to choose an action and to build player or message
 * parameters.
 */
data class PushMessageBean (
    var companyId: String? = "",
    var messageId: String? = "",
    var deviceId: String? = "",
    var channelId: String? = "0",
    var jumpTowards: String? = "",
    var deviceModel: String? = "",
    var msgType: String? = "",
    var triggerTime: Long? = 0,
    var poolId: String? = "",
    var userName: String? = "",
    var callId: String? = "",
    var deviceName : String? = "",
    var devType :Int? = 1,
    var multiFlag :Boolean? = false,
    var notifyId :String? = "",
    var alarmType :Int ? = -1,
    var channelIds :ArrayList<String>? = null,

    )
