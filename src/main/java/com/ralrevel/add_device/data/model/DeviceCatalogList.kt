/*
 * Wraps the whole device catalog as a list of large categories.
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

data class DeviceCatalogList(
    val catalogList: List<DeviceLargeCategory>
) : Serializable
