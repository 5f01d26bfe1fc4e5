/*
 * Image view whose width comes from the parent's width spec and whose height follows the
 * drawable's intrinsic aspect ratio, with both forced EXACTLY.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FitWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d == null || d.intrinsicWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val dWidth = d.intrinsicWidth
        val dHeight = d.intrinsicHeight
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // This is integer arithmetic: a width of 1080 with a 200 x 100 drawable gives 1080 * 100 /
        // 200 = 540.
        val height = width * dHeight / dWidth * 1f
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
        )
    }
}
