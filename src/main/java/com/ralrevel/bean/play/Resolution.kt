/*
 * A resolution offered to the player: stream type, display name and image size.
 */
package com.ralrevel.bean.play

class Resolution(
    var streamType: Int = 0,
    var name: String? = null,
    var imageSize: Int = -1
)
