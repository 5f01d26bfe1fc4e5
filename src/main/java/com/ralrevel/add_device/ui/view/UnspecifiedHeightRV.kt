/*
 * Lets a RecyclerView ignore the height limit its parent offers and measure as tall as its
 * content, which suits a list placed inside another scrolling container. The draw and layout
 * overrides only call through to the base class.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UnspecifiedHeightRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Measure with an effectively unbounded height so every item is laid out
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.UNSPECIFIED)
        // Int.MAX_VALUE shr 1 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode; the width spec is passed through unchanged.
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
