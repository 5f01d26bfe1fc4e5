/*
 * Serializable search history of device type strings kept in a mutable list.
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

/**
 * Device Type Search History Model
 */

data class DeviceTypeSearchHistory(
    val typeList: MutableList<String>,
) : Serializable {
    companion object {
        /**
         * Returns a new history with its own empty list.
         */
        fun createEmpty(): DeviceTypeSearchHistory {
            val mutableList = mutableListOf<String>()
            return DeviceTypeSearchHistory(mutableList)
        }
    }
}
