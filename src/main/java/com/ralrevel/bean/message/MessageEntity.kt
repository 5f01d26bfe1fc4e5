/*
 * The alarm message a device page is opened for: its id and channel, when it happened and what
 * kind it is, its picture and record, and whether the account is an estate (property) account.
 */
package com.ralrevel.bean.message

class MessageEntity(
    val messageId: String,
    val channelId: String?,
    val time: String?,
    val msgType: String?,
    val picUrl: String?,
    val recordId: String?,
    val token: String?,
    val isEstate: Boolean
)
