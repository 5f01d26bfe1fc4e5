/*
 * An open, immutable menu entry that pairs a display name with an optional icon.
 */
package ui.popup

import android.graphics.drawable.Drawable

open class MenuItem2(
    val name: String,
    val icon: Drawable?,
)
