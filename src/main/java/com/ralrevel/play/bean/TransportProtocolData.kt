/*
 * The transport protocol a device's stream was last switched to, and when.
 */
package com.ralrevel.play.bean

class TransportProtocolData(
    val protocol: Int,
    val time: Long
)
