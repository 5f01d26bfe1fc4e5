/*
 * Groups small device categories under one large category name.
 */
package com.ralrevel.add_device.data.model

import java.io.Serializable

/**
 * Only the name may be null here; the small-category list is declared non-null.
 */
data class DeviceLargeCategory(
    val largeCategoryName: String?,
    val deviceSmallCategoryList: List<DeviceSmallCategory>
) : Serializable
