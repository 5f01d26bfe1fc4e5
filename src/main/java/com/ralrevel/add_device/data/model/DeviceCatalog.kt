/*
 * Device catalog names that give a device its default name prefix.
 */
package com.ralrevel.add_device.data.model

object DeviceCatalog {
    fun dapCatalog(): String = "DAP"

    fun alarmStationCatalog(): String = "AlarmStation"
}
