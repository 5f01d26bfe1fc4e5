/*
 * Image view that always measures itself as a fixed 48 dp square, ignores the parent's size
 * limits, and fits the image inside with FIT_CENTER.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import density.DensityUtils

/**
 * 设备缩略图-自适应布局
 */
open class DeviceThumbnailView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        def: Int = 0
) : AppCompatImageView(context, set, def) {

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 图片宽高
        val width = DensityUtils.dpToPx(48)
        // The same EXACTLY spec is used for both axes, which keeps the view square.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        super.onMeasure(measureSpec, measureSpec)
    }
}
