/*
 * Fixed 48 dp square thumbnail like DeviceThumbnailView, but cropped to fill.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 设备缩略图适配-充满布局
 */
class HomeDeviceThumbnailView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        def: Int = 0
) : DeviceThumbnailView(context, set, def) {

    init {
        // This runs after the superclass init, so it replaces FIT_CENTER.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

}
