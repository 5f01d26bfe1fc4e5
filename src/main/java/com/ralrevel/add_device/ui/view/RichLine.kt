/*
 * One line of rich text: its text and the parts of it that are clickable (each marked at the
 * first place its text appears in the line).
 */
package com.ralrevel.add_device.ui.view

data class RichLine(
    val text: String,
    val parts: List<ClickablePart> = emptyList(),
) {
    val content: String
        get() = text

    val clickableRanges: List<ClickablePart>
        get() = parts
}
