/*
 * What a section of the channel picker groups: all channels, a user group, a favourites group, the
 * channels of one device, of an NVR or of a dual-lens camera.
 */
package com.ralrevel.play.bean

enum class ChannelSelectGroupType {
    GROUP_WHOLE,
    GROUP,
    FAVORITE,
    DEVICE,
    NVR,
    DOUBLE_CAMERA
}
