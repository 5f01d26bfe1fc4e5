/*
 * What a home card shows for a device: working normally, offline, in privacy mode, asleep,
 * reachable only by a call (door stations), or in an abnormal state.
 */
package com.ralrevel.common

enum class DeviceStatus {
    NORMAL,
    OFFLINE,
    PRIVACY,
    SLEEPING,
    ONLY_CALLING,
    ABNORAML
}
