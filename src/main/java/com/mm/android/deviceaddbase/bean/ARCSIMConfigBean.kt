/*
 * An ARC device's cellular config as read over Bluetooth: the raw reply, kept so that a save can
 * edit it, and the parsed settings of its two SIM slots.
 */
package com.mm.android.deviceaddbase.bean

data class ARCSIMConfigBean(
    var jsonContent: String?,
    var sim1: ARCSIMBean?,
    var sim2: ARCSIMBean?,
)
