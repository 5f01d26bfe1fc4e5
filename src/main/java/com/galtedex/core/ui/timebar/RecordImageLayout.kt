/*
 * Card container whose height is always 56% of its width. onMeasure measures once to learn the
 * width, then measures again with both sides exact.
 */
package com.galtedex.core.ui.timebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

/**
 * 高度固定为宽度 56% 的卡片容器。
 */
class RecordImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        cardElevation = 0f
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Example: a width of 333 gives 333*56/100 = 186.48, truncated to 186.
        val height = (width * 56 / 100F).toInt()
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
