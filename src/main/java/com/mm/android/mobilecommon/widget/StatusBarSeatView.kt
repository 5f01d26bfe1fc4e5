/*
 * Empty view that keeps the width offered by its parent but always takes the status bar height
 * reported by StatusBarUtils, so it occupies exactly that strip of a layout.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.mm.android.mobilecommon.utils.StatusBarUtils

class StatusBarSeatView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        context?:return
        // If the height lookup throws, the size already set by super.onMeasure is kept.
        try {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val statusBarHeight = StatusBarUtils.getViewStatusBarHeight(context)
            setMeasuredDimension(width, statusBarHeight)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
