/*
 * The state of a door lock: NORMAL when it can be opened from the app, else the reason it can't.
 */
package com.ralrevel.common

enum class DoorStatus {
    NORMAL,
    OPENING,
    ABNORMAL
}
