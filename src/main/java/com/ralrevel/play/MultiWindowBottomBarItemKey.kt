/*
 * The buttons of the multi-window preview's bottom bar.
 */
package com.ralrevel.play

enum class MultiWindowBottomBarItemKey {
    AUDIO,
    OPEN_DOOR,
    PTZ,
    RECORD,
    SNAPSHOT,
    TALK,
    PLAYBACK,
    RESOLUTION,
    SWITCH_MODE,
    SELECT_CHANNELS,
    SPLIT_SCREEN,
    MORE
}
