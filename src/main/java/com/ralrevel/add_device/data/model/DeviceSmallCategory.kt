/*
 * Serializable small category: optional name plus its device types.
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

data class DeviceSmallCategory(
    val smallCategoryName: String?,//名称
    val modelList: List<DeviceType>//small category dto
) : Serializable
