/*
 * Immutable gateway record in which every field except status may be null.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import androidx.annotation.Keep

@Keep
data class GateWayInfo(
    val deviceId: String?,
    val deviceName: String?,
    val deviceCatalog: String?,
    val version: String?,
    val status: Int,
)
