/*
 * Holds one line of text plus the keywords in it that should become clickable.
 */
package com.ralrevel.add_device.ui.view

data class RichLine(
    val content: String,
    val clickableRanges: List<ClickablePart> = emptyList()
)
