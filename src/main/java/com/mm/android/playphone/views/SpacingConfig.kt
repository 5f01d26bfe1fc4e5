/*
 * Holds the pixel offsets and paddings used to lay out status icons. Start offset and paddings
 * default to values passed through dpToPxInt when the object is built, while the top, bottom and
 * end offsets start at 0.
 */
package com.mm.android.playphone.views

import com.galtedex.core.utils.dp

class SpacingConfig {
    /**
     * Only startOffset, iconPadding and innerPadding have setters, so the other values keep these
     * defaults for the object's lifetime.
     */
    private var topOffset: Int =0
    private var bottomOffset: Int =0
    private var endOffset: Int =0
    private var startOffset: Int =10.dp

    private var innerPadding = 12.dp
    private var outerPadding = 12.dp

    private var iconPadding = 12.dp
    private var labelPadding = 12.dp

    fun getEndOffset(): Int {
        return endOffset
    }

    fun getStartOffset(): Int {
        return startOffset
    }

    fun getTopOffset(): Int {
        return topOffset
    }

    fun getBottomOffset(): Int {
        return bottomOffset
    }

    fun getLabelPadding(): Int {
        return labelPadding
    }

    fun getIconPadding(): Int {
        return iconPadding
    }

    fun getInnerPadding(): Int {
        return innerPadding
    }

    fun getOuterPadding(): Int {
        return outerPadding
    }

    fun setStartOffset(value: Int) {
        startOffset = value
    }

    fun setIconPadding(value: Int) {
        iconPadding = value
    }

    fun setInnerPadding(value: Int) {
        innerPadding = value
    }

}
