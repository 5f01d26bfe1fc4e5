/*
 * Linear layout that hands its XML attributes to a ViewShadowHelper once at construction and
 * offers no methods to change the outline later.
 */
package com.ralrevel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 圆角布局
 */

class RoundRectLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * 圆角工具类
     */
    private val roundRectHelper: ViewShadowHelper = ViewShadowHelper(this)

    init {
        roundRectHelper.applyAttributes(attrs)
    }
}
