/*
 * ScrollView that caps its measured height at a maxHeight read from XML and scrolls its content
 * once it grows taller than that cap.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.mm.android.mobilecommon.R

class MaxHeightScrollView : ScrollView {
    private var mMaxHeight = 0

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and no cap applies.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, mMaxHeight)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Modify Height Measure Spec
        var newHeightMeasureSpec = heightMeasureSpec
        // Only positive pixel values set a cap; 0 and the negative codes getLayoutDimension
        // returns for match_parent or wrap_content keep the parent's spec. With a 300 px cap, 500
        // px of content measures 300 and 200 px measures 200, whatever the parent offered.
        if (mMaxHeight > 0) {
            val maxHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
            newHeightMeasureSpec = maxHeightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

}
