/*
 * Describes one clickable keyword inside a RichLine, with the text to find, its color, its
 * underline and its tap action, all read by toSpannableString.
 */
package com.ralrevel.add_device.ui.view

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ralrevel.add_device.AddDeviceContext
import com.mm.android.qrscan.ColorRes
data class ClickablePart(
    val text: String,
    @ColorInt
    val color: Int = ContextCompat.getColor(AddDeviceContext.instance.app, ColorRes.brand_fg_2_normal),
    val underline: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
