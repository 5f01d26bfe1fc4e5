/*
 * An immutable time-zone record whose optional id and UTC text both default to null.
 */
package app.devicecontrol

data class TimeZoneInfo(
    val id: Int? = null,
    val timeZoneUTC: String? = null
)
