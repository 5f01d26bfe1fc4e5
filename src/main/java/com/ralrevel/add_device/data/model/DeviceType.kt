package com.ralrevel.add_device.data.model

import java.io.Serializable

/**
 * Device Type Model
 */
data class DeviceType(
    val deviceModel: String,
    val deviceImageUrl: String? = null,//图片地址
    val deviceType: Int,
) : Serializable
