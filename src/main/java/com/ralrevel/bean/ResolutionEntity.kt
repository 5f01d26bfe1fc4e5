/*
 * One stream resolution a channel offers: the stream type it plays on, its display name, the
 * image size ("1920*1080"), the encode mode, whether choosing it needs a permission check, and
 * whether it is the one in use.
 */
package com.ralrevel.bean

class ResolutionEntity(
    var streamType: Int = 0,
    var name: String = "",
    var imageSize: String? = null,
    var mode: Int = 0,
    var needPermission: Boolean = false,
    var enable: Boolean = false
)
