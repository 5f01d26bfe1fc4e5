/*
 * Lets a menu item control its own selection state, text colours and text size. The defaults are
 * resolved from app resources each time they are read.
 */
package com.ui.pop

import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DimenRes as IStepOneView
import com.galtedex.core.utils.ActivityUtils.getAppContext
import ext.colorInt
import ext.dimenFloat

interface SelectableItem {
    /**
     * Each getter resolves the colour through the application context on every access, not once.
     */
    val selectedColor : Int
    get() = ColorIds.brand_fg_1_normal.colorInt(getAppContext())
    val normalColor : Int
    get() = ColorIds.neutral_fg_3_normal.colorInt(getAppContext())
    /**
     * The only member without a default, so every implementer must supply it.
     */
    val isSelected : Boolean
    /**
     * In pixels. The adapter applies it as a pixel size.
     */
    val textSize : Float
    get() = IStepOneView.font_size_body_m.dimenFloat()
}
