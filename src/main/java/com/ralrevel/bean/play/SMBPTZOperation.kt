/*
 * A PTZ command sent to a channel: move in a direction, zoom, or stop.
 */
package com.ralrevel.bean.play

enum class SMBPTZOperation {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    ZOOM_IN,
    ZOOM_OUT,
    STOP
}
