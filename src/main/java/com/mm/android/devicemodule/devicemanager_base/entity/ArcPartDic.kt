/*
 * Describes a device model by its type and several image URLs; every field is nullable with a
 * default, so an instance can be built with no arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import androidx.annotation.Keep

@Keep
data class ArcPartDic(
        var id: Int? = 0,
        var model: String? = "",
        var deviceType: String? = "",
        var frontUrl: String? = "",
        var backUrl: String? = "",
        var wiredUrl: String? = "",
        var exitApUrl: String? = ""
)
