/*
 * Device and player states a play window shows, with the key each is sent under in push
 * message events and kept under as a window's status, and the text a page shows for it (des).
 */
package com.ralrevel.constant

enum class DevicePlayerStatus(val key: String, val des: String) {
    ONLINE("online", "Device online"),
    OFFLINE("offline", "Device offline"),
    SLEEP("sleep", "Device asleep"),
    WILLWAKE("willWake", "Device waking up"),
    DELETE("delete", "Device deleted"),
    PLAYER_PLAYED("playerPlayed", "Playing"),
    PLAYER_FAILED("playerFailed", "Play failed"),
    PLAYER_TIME_OUT("playerTimeOut", "Play timed out"),
    PLAYER_KEY_ERROR("playerKeyError", "Wrong device password"),
    PLAYER_OVER("playerOver", "Play ended")
}
