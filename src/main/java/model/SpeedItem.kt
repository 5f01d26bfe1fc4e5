/*
 * One playback speed the speed picker offers: the speed factor, its label and whether it is the
 * chosen one.
 */
package model

class SpeedItem(
    val speed: Float,
    val label: String,
    var isSelected: Boolean,
)
