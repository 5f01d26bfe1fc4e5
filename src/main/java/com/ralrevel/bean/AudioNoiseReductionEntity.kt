/*
 * A channel's audio noise reduction setting: enable is "on" or "off", gear the strength level
 * (empty when the device reports none).
 */
package com.ralrevel.bean

class AudioNoiseReductionEntity(
    var enable: String?,
    var gear: String?
)
