/*
 * Image view that always shows the common_body_switch drawable and measures itself at a fixed 52
 * by 32 dp, converted with DensityUtils.dp2px.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mm.android.mobilecommon.R
import density.DensityUtils

class SwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setImageResource(R.drawable.common_body_switch)
    }

    /**
     * super.onMeasure is not called, so neither the parent's constraints nor the drawable size
     * change this size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(52), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(32), MeasureSpec.EXACTLY)
        )
    }
}
