/*
 * What a row of the channel picker stands for: a whole device, one channel, a dual-lens device
 * shown as one channel, or an NVR's zero channel.
 */
package com.ralrevel.play.bean

enum class ChannelSelectItemType {
    DEVICE,
    CHANNEL,
    DEVICE_AND_CHANNEL,
    ZERO_CHANNEL
}
