/*
 * A mutable holder for a local daylight-saving rule: a switch, start and end times, and a type.
 */
package app.devicecontrol

data class LocalDstRecord(
    var isOpen: Boolean,
    var startTime: String,
    var endTime: String,
    var summerTimeType: Int
)
