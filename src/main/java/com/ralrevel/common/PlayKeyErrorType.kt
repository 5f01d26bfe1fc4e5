/*
 * Which key a failed play attempt asks for: none, the device password, or a custom stream
 * password.
 */
package com.ralrevel.common

enum class PlayKeyErrorType {
    NONE,
    DEVICE_PWD,
    CUSTOM_PWD
}
