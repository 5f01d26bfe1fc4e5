/*
 * Describes one clickable keyword inside a RichLine, with the text to find, its color, its
 * underline and its tap action, all read by toSpannableString.
 */
package com.ralrevel.add_device.ui.view

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ralrevel.add_device.AddDeviceContext
import com.mm.android.qrscan.ColorRes
import kotlin.jvm.functions.Function0 as ActionCallback
data class ClickablePart(
    val startKeyword: String,
    @ColorInt
    val color: Int = ContextCompat.getColor(AddDeviceContext.getInstance().app, ColorRes.brand_fg_2_normal),
    val underline: Boolean = false,
    val onClick: ActionCallback<Unit>? = null,
)
