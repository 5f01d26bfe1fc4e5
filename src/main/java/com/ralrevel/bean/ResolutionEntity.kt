/*
 * One stream resolution a channel offers: the stream type it plays on, its display name, the
 * image size (-1 when the stream type is switched on the player), the encode mode, whether
 * choosing it needs a permission check, and whether it is the one in use.
 */
package com.ralrevel.bean

class ResolutionEntity(
    var streamType: Int = 0,
    var name: String = "",
    var imageSize: Int = -1,
    var mode: String? = null,
    var needPermission: Boolean = false,
    var enable: Boolean = false
)
