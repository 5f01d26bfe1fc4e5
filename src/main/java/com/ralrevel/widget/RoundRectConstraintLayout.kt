/*
 * Constraint layout whose rounded outline comes from a ViewShadowHelper: XML attributes are
 * applied on construction, and the public methods forward to the helper's clearShadow,
 * resetOutline and setOutlineRadius so callers can change it at runtime.
 */
package com.ralrevel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 圆角布局
 */

open class RoundRectConstraintLayout : ConstraintLayout {
    /**
     * 圆角工具类
     */
    private val roundRectHelper: ViewShadowHelper = ViewShadowHelper(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        roundRectHelper.applyAttributes(attrs)
    }

    fun clearRoundRect() {
        roundRectHelper.clearShadow()
    }

    fun applyRoundRect() {
        roundRectHelper.resetOutline()
    }

    fun setRadius(radius: Int) {
        roundRectHelper.setOutlineRadius(radius)
    }
}
