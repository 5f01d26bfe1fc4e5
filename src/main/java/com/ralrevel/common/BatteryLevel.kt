/*
 * The battery level a device reports, from full to empty; NO_BATTERY for mains-powered devices.
 */
package com.ralrevel.common

enum class BatteryLevel {
    NO_BATTERY,
    FULL,
    HIGH,
    MEDIUM,
    LOW,
    EMPTY
}
