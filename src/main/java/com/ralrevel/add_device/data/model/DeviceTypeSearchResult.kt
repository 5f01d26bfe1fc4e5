/*
 * The result of a device model search: the keyword searched (null when none) and the models that
 * matched it, in catalog order.
 */
package com.ralrevel.add_device.data.model

data class DeviceTypeSearchResult(
    val keyword: String?,
    val typeList: ArrayList<DeviceType>,
)
