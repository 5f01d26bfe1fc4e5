/*
 * One row of the resolution picker: the stream type, name, image size and mode of a resolution the
 * channel offers, and whether it is the one in use.
 */
package com.ralrevel.play.bean

import com.ralrevel.bean.ResolutionEntity

class ResolutionItem(
    var streamType: Int = 0,
    var name: String = "",
    var imageSize: Int = -1,
    var mode: String? = null,
    isSelect: Boolean = false
) {
    var isChecked: Boolean = isSelect

    fun toResolutionEntity(): ResolutionEntity =
        ResolutionEntity(streamType, name, imageSize, mode, false, isChecked)
}
