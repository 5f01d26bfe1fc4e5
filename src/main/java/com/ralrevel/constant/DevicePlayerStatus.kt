/*
 * Device and player states a play window shows, with the key each is sent under in push
 * message events and kept under as a window's status.
 */
package com.ralrevel.constant

enum class DevicePlayerStatus(val key: String) {
    ONLINE("online"),
    OFFLINE("offline"),
    SLEEP("sleep"),
    WILLWAKE("willWake"),
    DELETE("delete"),
    PLAYER_PLAYED("playerPlayed"),
    PLAYER_FAILED("playerFailed"),
    PLAYER_TIME_OUT("playerTimeOut"),
    PLAYER_KEY_ERROR("playerKeyError"),
    PLAYER_OVER("playerOver")
}
